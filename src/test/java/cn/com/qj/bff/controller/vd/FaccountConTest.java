/*
 * Drives the dealer account page of /web/vd/faccount through MockMvc against tables seeded with
 * load, and checks both the JSON rows and the xls export. Each dealer line comes from one
 * UserinfoQua row. Its pre-paid sum comes from 201 accounts and its rebate from points. Its credit
 * comes from the group company's CrpUrecharge line for the same brand when the company has a group
 * company, and otherwise from its own line. Lines are listed with the higher qualification id
 * first. The export writes a dated file under the tenant folder and records it in the File table.
 */
package cn.com.qj.bff.controller.vd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import cn.com.qj.bff.BffTest;

class FaccountConTest extends BffTest {

	private static final String URL = "/web/vd/faccount/";

	/** C1 (group company U1) and C2 hold brand B1; C2 has neither pre-paid accounts nor points */
	private static final String DATA = """
			{"UserinfoQua": [
				{"userinfoQuaId": 1, "userinfoCode": "C1", "userinfoQuaUrl": "B1", "userinfoQuaVaule2": "Brand1", "userinfoQuaVaule": "Theme1", "userinfoCompname": "Comp1"},
				{"userinfoQuaId": 2, "userinfoCode": "C2", "userinfoQuaUrl": "B1", "userinfoCompname": "Comp2"}],
			"FaccountOuter": [
				{"merchantCode": "C1", "memberCode": "B1", "faccountType": "201", "faccountAmount": 100},
				{"merchantCode": "C1", "memberCode": "B1", "faccountType": "201", "faccountAmount": 50},
				{"merchantCode": "C1", "memberCode": "B1", "faccountType": "202", "faccountAmount": 7}],
			"Upoints": [{"userinfoCode": "C1", "memberCode": "B1", "upointsNum": 30}],
			"Userinfo": [
				{"userinfoCode": "C1", "userinfoUcode": "U1", "userinfoOcode": "O1"},
				{"userinfoCode": "C2", "userinfoOcode": "O2"}],
			"CrpUrecharge": [
				{"userinfoCode": "U1", "memberCode": "B1", "rechargeAllmoney": 1000, "rechargeSmoney": 400},
				{"userinfoCode": "C1", "memberCode": "B1", "rechargeAllmoney": 1, "rechargeSmoney": 1},
				{"userinfoCode": "C2", "memberCode": "B1", "rechargeAllmoney": 500, "rechargeSmoney": 200}]}
			""";

	@Test
	void loadOuterCtrlProcessStartsTheProcess() throws Exception {
		// Empty tables and session are enough, and the single call must leave exactly one
		// OuterCtrlProcess row.
		load("{}", "{}");
		mvc.perform(get(URL + "loadOuterCtrlProcess.json"))
				.andExpect(jsonPath("$.sysRecode").value("success"))
				.andExpect(jsonPath("$.dataObj").value("success"));
		assertEquals(1, bus.getTable("OuterCtrlProcess").size());
	}

	/**
	 * C1's preAmount 150 is its two 201 accounts, 100 + 50, with the 202 account of 7 left out,
	 * and its rebAmount 30 is its points row. Its credit, 400 of 1000, comes from group U1's line,
	 * not from C1's own line of 1 and 1. C2 has no group company, so it keeps its own 200 of 500.
	 */
	@Test
	void dealerAccountsSumTheAccountsPointsAndCredit() throws Exception {
		load(DATA, "{}");
		mvc.perform(get(URL + "queryFaccountPage.json"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].userinfoCode").value("C2"))
				.andExpect(jsonPath("$.list[0].preAmount").value(0))
				.andExpect(jsonPath("$.list[0].rebAmount").value(0))
				.andExpect(jsonPath("$.list[0].crpAmount").value(200))
				.andExpect(jsonPath("$.list[0].crpLimitAmount").value(500))
				.andExpect(jsonPath("$.list[1].brandCode").value("B1"))
				.andExpect(jsonPath("$.list[1].brandName").value("Brand1"))
				.andExpect(jsonPath("$.list[1].companyTheme").value("Theme1"))
				.andExpect(jsonPath("$.list[1].userinfoCompname").value("Comp1"))
				.andExpect(jsonPath("$.list[1].userinfoOcode").value("O1"))
				.andExpect(jsonPath("$.list[1].preAmount").value(150))
				.andExpect(jsonPath("$.list[1].rebAmount").value(30))
				.andExpect(jsonPath("$.list[1].crpAmount").value(400))
				.andExpect(jsonPath("$.list[1].crpLimitAmount").value(1000));
	}

	@Test
	void aGroupCompanyWithCreditForSeveralBrandsGivesEachBrandItsOwn() throws Exception {
		// C1 also holds brand B2; group U1 has credit for B2 and a line for B3 without amounts
		load(DATA.replace("\"UserinfoQua\": [", "\"UserinfoQua\": [{\"userinfoQuaId\": 3, \"userinfoCode\": \"C1\", \"userinfoQuaUrl\": \"B2\"},")
				.replace("\"CrpUrecharge\": [", """
						"CrpUrecharge": [{"userinfoCode": "U1", "memberCode": "B2", "rechargeAllmoney": 2000, "rechargeSmoney": 900},
							{"userinfoCode": "U1", "memberCode": "B3"}, {"userinfoCode": "C1", "memberCode": "B2"},"""), "{}");
		// Three qualification rows give three lines. B2, with id 3, comes first and carries U1's
		// B2 credit of 900 of 2000. C1's empty B2 line and U1's B3 line change nothing, and B1
		// keeps 400 of 1000.
		mvc.perform(get(URL + "queryFaccountPage.json"))
				.andExpect(jsonPath("$.total").value(3))
				.andExpect(jsonPath("$.list[0].brandCode").value("B2"))
				.andExpect(jsonPath("$.list[0].crpAmount").value(900))
				.andExpect(jsonPath("$.list[0].crpLimitAmount").value(2000))
				.andExpect(jsonPath("$.list[2].brandCode").value("B1"))
				.andExpect(jsonPath("$.list[2].crpAmount").value(400))
				.andExpect(jsonPath("$.list[2].crpLimitAmount").value(1000));
	}

	@Test
	void anUnknownCompanyEmptiesThePage() throws Exception {
		// Only C2's Userinfo row is swapped for C9, yet the whole page comes back empty, C1's line
		// included.
		load(DATA.replace("{\"userinfoCode\": \"C2\", \"userinfoOcode\": \"O2\"}", "{\"userinfoCode\": \"C9\"}"), "{}");
		mvc.perform(get(URL + "queryFaccountPage.json"))
				.andExpect(jsonPath("$.total").value(0))
				.andExpect(jsonPath("$.list.length()").value(0));
	}

	@Test
	void exportSavesTheAccountsAsXls() throws Exception {
		// 11 brands of C1: the export writes them in two chunks of 10 and 1
		StringBuilder quas = new StringBuilder();
		for (int i = 1; i <= 11; i++) {
			// Builds a JSON array of eleven qualification rows, ids 1 to 11 for brands B1 to B11,
			// with a comma before every item but the first.
			quas.append(i > 1 ? "," : "").append("{\"userinfoQuaId\": " + i + ", \"userinfoCode\": \"C1\", \"userinfoQuaUrl\": \"B" + i + "\"}");
		}
		// (?s) lets the lazy .*? cross line breaks and stop at the first "],", which closes the
		// UserinfoQua array, so only that array is replaced.
		load(DATA.replaceFirst("(?s)\\{\"UserinfoQua\": \\[.*?\\],", "{\"UserinfoQua\": [" + quas + "],"), "{}");
		File file = new File("target/test-files/00000000/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-delaerAccountExport.xls");
		// Deleting first keeps a file left by an earlier run from passing the checks below.
		file.delete();
		// With exportFlag the reply holds total 0 and no list, and the lines go only to the file.
		mvc.perform(get(URL + "queryFaccountPage.json").param("exportFlag", "true"))
				.andExpect(jsonPath("$.total").value(0))
				.andExpect(jsonPath("$.list").doesNotExist());
		// The File table keeps the path relative to target/test-files.
		assertEquals("00000000/" + file.getName(), bus.getTable("File").get(0).get("fileUrl"));
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
			HSSFSheet sheet = workbook.getSheetAt(0);
			// getLastRowNum is zero-based, so 11 means a header row plus eleven data rows.
			assertEquals(11, sheet.getLastRowNum());
			assertEquals("品牌编码", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("授信总额度", sheet.getRow(0).getCell(9).getStringCellValue());
			// Higher ids come first, so B11 is the first data row and B1 the last. B1's pre-paid
			// cell 150 and credit limit cell 1000 are written as text.
			assertEquals("B11", sheet.getRow(1).getCell(0).getStringCellValue());
			assertEquals("B1", sheet.getRow(11).getCell(0).getStringCellValue());
			assertEquals("150", sheet.getRow(11).getCell(6).getStringCellValue());
			assertEquals("1000", sheet.getRow(11).getCell(9).getStringCellValue());
		}
		// the second page of the accounts exports that page's one line
		mvc.perform(get(URL + "queryFaccountPage.json").param("exportFlag", "true").param("page", "2").param("rows", "10"));
		// The same dated file is overwritten, and page 2 of 10 rows holds only the eleventh line,
		// B1, now the first data row.
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
			assertEquals("B1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
		}
	}

	@Test
	void mainRuns() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so that what main prints can be read. It is restored
		// in finally so a failing main cannot leave later tests writing into the buffer.
		System.setOut(new PrintStream(printed));
		try {
			FaccountCon.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops the trailing line break around the printed value.
		assertEquals("11", printed.toString().trim());
	}
}
