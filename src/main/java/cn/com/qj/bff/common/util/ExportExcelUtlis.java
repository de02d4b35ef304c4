/*
 * Writes lists of plain values into an existing HSSF sheet as text cells, one row per array, and
 * reads a whole file into a byte array; the two methods share no state.
 */
package cn.com.qj.bff.common.util;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/** 描述：Excel 导出工具（写数据行、读取文件字节） */
public class ExportExcelUtlis {

	/**
	 * Data rows begin one below index, so index is the row taken by the header. Example: index 0
	 * with three arrays fills rows 1, 2 and 3, and array element j goes to column j.
	 */
	public static void exportExcel(HSSFSheet sheet, HSSFRow headerRow, String[] headers, List<Object[]> dataList,
			String pattern, int index) throws Exception {
		// A null sheet or null list writes nothing and returns quietly instead of throwing.
		if (null == sheet || null == dataList) {
			return;
		}
		// A null pattern falls back to yyyy-MM-dd HH:mm:ss. One formatter is reused for every Date
		// cell in the call.
		SimpleDateFormat format = new SimpleDateFormat(null == pattern ? "yyyy-MM-dd HH:mm:ss" : pattern);
		for (int i = 0; i < dataList.size(); i++) {
			// The row is created before the null check, so a null array still uses its row number
			// and leaves that row empty.
			HSSFRow row = sheet.createRow(index + i + 1);
			Object[] values = dataList.get(i);
			if (null == values) {
				continue;
			}
			for (int j = 0; j < values.length; j++) {
				Object value = values[j];
				String text;
				// Null becomes an empty cell, a Date uses the pattern, and anything else uses its
				// String.valueOf text. Numbers therefore land in the sheet as text, not as numeric
				// cells.
				if (null == value) {
					text = "";
				} else if (value instanceof Date) {
					text = format.format((Date) value);
				} else {
					text = String.valueOf(value);
				}
				row.createCell(j).setCellValue(new HSSFRichTextString(text));
			}
		}
	}

	/**
	 * Reads the whole file into memory at once and throws if the path is missing or unreadable.
	 */
	public static byte[] InputStreamByteArray(String path) throws Exception {
		return Files.readAllBytes(Paths.get(path));
	}
}
