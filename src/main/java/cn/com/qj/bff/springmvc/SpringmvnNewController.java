/*
 * Adds Excel export to the controller base. Records are collected either by paging a backend route
 * or from a ready list, written as one xls sheet with Apache POI, and stored through the file
 * service. exportComExcel and exportExcelAsy page through queryExcelData, and exportExcelByData
 * takes rows directly. All three end in saveExcel, which builds columns, encodes the workbook and
 * logs the file URL. Subclasses supply makeExcelData to shape each page, or return null to keep
 * the raw record fields.
 */
package cn.com.qj.bff.springmvc;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;

import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

/**
 * 描述：带 Excel 导出的控制类基类，导出的文件保存到文件服务
 */
public abstract class SpringmvnNewController extends SpringmvcController {
	/**
	 * Prefix for the log codes written by exportExcelAsy and saveExcel.
	 */
	private static String CODE = "springmvc.springmvnNew.con";

	/**
	 * Page size for each backend request made by queryExcelData. A page shorter than this ends the
	 * loop.
	 */
	private static final int EXPORT_ROWS = 100;

	/** 把 json 中的记录转为导出行，返回 null 时导出记录本身的字段 */
	protected abstract List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate);

	/**
	 * Delegates straight to assemMapParam, so it yields the request parameters plus the tenant
	 * code.
	 */
	protected Map<String, Object> assemMapParamMHMpMprice(HttpServletRequest request) {
		return assemMapParam(request);
	}

	/** 分页读取 apiRouter 的记录，按 infoMap 的 headMap 导出 */
	protected void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter,
			String excelTemplate) throws Exception {
		// The headMap value is turned into JSON and read back as a list of maps, so any
		// JSON-compatible shape in infoMap becomes the column list that saveExcel reads showName
		// and dataName from.
		List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(infoMap.get("headMap")),
				Object.class);
		// userCode and fileName are cast to String, so they must be strings or null in infoMap.
		saveExcel(getTenantCode(request), (String) infoMap.get("userCode"), (String) infoMap.get("fileName"), headMapList,
				queryExcelData(paramMap, apiRouter, excelTemplate));
	}

	/** 后台线程导出 apiCode 的全部记录，每个字段一列 */
	protected void exportExcelAsy(Map<String, Object> param, HttpServletRequest request, String fileName, String apiCode) {
		// The tenant and user are read on the request thread before the new thread starts, so the
		// background work uses only these captured values, not the request.
		String tenantCode = getTenantCode(request);
		UserSession userSession = getUserSession(request);
		String userCode = null == userSession ? "" : userSession.getUserCode();
		// The caller returns as soon as the thread starts and gets no result. Any failure during
		// query or save is only logged with the file name.
		new Thread(() -> {
			try {
				saveExcel(tenantCode, userCode, fileName, null, queryExcelData(param, apiCode, null));
			} catch (Exception e) {
				logger.error(CODE + ".exportExcelAsy", fileName, e);
			}
		}).start();
	}

	/** 导出给定的行，每个字段一列 */
	protected void exportExcelByData(HttpServletRequest request, String fileName, String excelTemplate, List<Map<String, Object>> dataList)
			throws Exception {
		UserSession userSession = getUserSession(request);
		// With no session, the user code logged after saving is an empty string.
		saveExcel(getTenantCode(request), null == userSession ? "" : userSession.getUserCode(), fileName, null, dataList);
	}

	private List<Map<String, Object>> queryExcelData(Map<String, Object> paramMap, String apiRouter, String excelTemplate) {
		List<Map<String, Object>> rows = new ArrayList<>();
		// Pages start at 1 and go on until a page is empty or short. For example, 250 records give
		// pages of 100, 100 and 50, so three requests are made. Exactly 200 records also take
		// three requests, the last one empty.
		for (int page = 1;; page++) {
			PostParamMap<String, Object> pmap = new PostParamMap<>(apiRouter);
			pmap.putAll(paramMap);
			// page and rows are put after the caller's map, so they replace any page or rows
			// entries it carries.
			pmap.put("page", page);
			pmap.put("rows", EXPORT_ROWS);
			List<Object> list = htmlIBaseService.senReSupObject(pmap, Object.class).getList();
			if (ListUtil.isEmpty(list)) {
				break;
			}
			// The page is turned into JSON so makeExcelData can build export rows from it. If that
			// returns null, the same JSON is read back into maps and the raw fields are used.
			String json = JsonUtil.buildNormalBinder().toJson(list);
			List<Map<String, Object>> data = makeExcelData(json, apiRouter, excelTemplate);
			rows.addAll(null == data ? JsonUtil.buildNormalBinder().getJsonToListByMap(json, Object.class) : data);
			if (list.size() < EXPORT_ROWS) {
				break;
			}
		}
		return rows;
	}

	/** 写 xls（headMapList 为空时每个字段一列）并保存到文件服务 fm.file.saveFile */
	private void saveExcel(String tenantCode, String userCode, String fileName, List<Map<String, Object>> headMapList,
			List<Map<String, Object>> dataList) throws Exception {
		// Without a given header list, one column is made for each field name. The order is first
		// seen across all rows, kept by the LinkedHashSet. For example, rows {a,b} and {b,c} give
		// columns a, b, c.
		if (null == headMapList) {
			Set<String> names = new LinkedHashSet<>();
			dataList.forEach(map -> names.addAll(map.keySet()));
			headMapList = names.stream().map(name -> Map.<String, Object> of("showName", name, "dataName", name)).collect(Collectors.toList());
		}
		// Copied into a variable that is not reassigned so the lambdas below can use it, since
		// headMapList itself may be reassigned above.
		List<Map<String, Object>> heads = headMapList;
		// Prefixes the name with the current date as yyyyMMdd and a hyphen. The same prefixed name
		// is used for the sheet and for the stored file.
		fileName = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + fileName;
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		// Header texts come from showName through String.valueOf, so a missing showName shows as
		// "null".
		String[] headers = heads.stream().map(map -> String.valueOf(map.get("showName"))).toArray(String[]::new);
		for (int i = 0; i < headers.length; i++) {
			row.createCell(i).setCellValue(new HSSFRichTextString(headers[i]));
		}
		// Each row is projected in column order by the dataName key. A row that lacks a key gets a
		// null cell in that position.
		List<Object[]> rows = dataList.stream().map(map -> heads.stream().map(head -> map.get(String.valueOf(head.get("dataName")))).toArray())
				.collect(Collectors.toList());
		// Date values in the rows are formatted with the pattern yyyy-MM-dd HH:mm:ss.
		ExportExcelUtlis.exportExcel(sheet, row, headers, rows, "yyyy-MM-dd HH:mm:ss", 0);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// The workbook is written fully into memory, and those bytes are sent to the file service
		// as Base64.
		workbook.write(outputStream);

		FileBean fileBean = new FileBean();
		fileBean.setBytes(Base64.encodeBase64(outputStream.toByteArray()));
		fileBean.setFileType("xls");
		fileBean.setOriginalFilename(fileName);
		FmFileDomainBean fmFileDomainBean = new FmFileReDomainBean();
		fmFileDomainBean.setFileType("0");
		fmFileDomainBean.setFileSort("FILE_11");
		fmFileDomainBean.setTenantCode(tenantCode);
		// Files are grouped under a root path made from the tenant code followed by a slash.
		fmFileDomainBean.setRootPath(tenantCode + "/");
		PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");
		pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
		pmap.putParamToJson("fileBeanList", List.of(fileBean));
		// The save result is used only for the log below. Its file URL is logged as null when no
		// result comes back.
		FmFileReDomainBean fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
		logger.info(CODE + ".saveExcel", userCode + "-" + (null == fmFileReDomainBean ? null : fmFileReDomainBean.getFileUrl()));
	}
}
