/*
 * Exercises the account (FaccountOuter) queries of /web/vd/vdfaccountouter. They cover pages and
 * balances by merchant, parent, user, phone and fund type, the signed-in user's account less
 * pending withdrawals, summed user accounts, ERP account updates, store account pages fed by ERP
 * tables, and bill queries over a period. Tests seed tables by splicing the ACCOUNTS or STORES
 * JSON into load. They close the open SESSION text themselves, adding extra tokens or settings
 * where needed. call adds the token header only when one is given, and exports are read back
 * through delete and savedSheet on the dated xls file.
 */
package cn.com.qj.bff.controller.vd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import cn.com.qj.bff.BffTest;

/** Account queries of /web/vd/vdfaccountouter. */
class VdfaccountouterQueryTest extends BffTest {

	/**
	 * Left unclosed on purpose: callers append "}}", or first add another token or a setting key,
	 * as the withdrawal and checkBmk tests do. tk's userPcode 2001 makes 2001 the signed-in
	 * merchant.
	 */
	private static final String SESSION = """
			{"UserSession": {"tk": {"userCode": "U1", "userPcode": "2001", "tenantCode": "00000000"}""";

	/** Accounts: 2001 its 201 and 202, 2002 its 201, 1003 and 1009 their 101 under 1000. */
	private static final String ACCOUNTS = """
			"FaccountOuter": [
				{"faccountOuterNo": "N1", "merchantCode": "2001", "faccountType": "201", "faccountAmount": 100, "faccountPortion": 90, "tenantCode": "00000000"},
				{"faccountOuterNo": "N2", "merchantCode": "2001", "faccountType": "202", "faccountAmount": 30, "faccountPortion": 30, "tenantCode": "00000000"},
				{"faccountOuterNo": "N3", "merchantCode": "2002", "faccountType": "201", "faccountAmount": 50, "faccountPortion": 50, "tenantCode": "00000000"},
				{"faccountOuterNo": "N4", "merchantCode": "1000", "memberCode": "1003", "faccountType": "101", "tenantCode": "00000000"},
				{"faccountOuterNo": "N5", "merchantCode": "1000", "memberCode": "1009", "faccountType": "101", "tenantCode": "00000000"}]""";

	/**
	 * params must come in name/value pairs, because an odd count makes params[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private ResultActions call(String token, String job, String... params) throws Exception {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get("/web/vd/vdfaccountouter/" + job + ".json");
		if (null != token) {
			request.header("token", token);
		}
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	private HSSFSheet savedSheet(String name) throws Exception {
		File file = new File("target/test-files/00000000/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + name + ".xls");
		// Waits up to 50 × 100 ms for the export to appear. If it never does, FileInputStream
		// throws FileNotFoundException.
		for (int i = 0; i < 50 && !file.exists(); i++) {
			Thread.sleep(100);
		}
		try (FileInputStream in = new FileInputStream(file)) {
			// HSSFWorkbook reads the whole stream when built, so the sheet stays readable after
			// the stream closes.
			return new HSSFWorkbook(in).getSheetAt(0);
		}
	}

	/**
	 * Removing the day's file first keeps savedSheet from returning one left by an earlier run.
	 */
	private static void delete(String name) {
		new File("target/test-files/00000000/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + name + ".xls").delete();
	}

	@Test
	void accountPagesCarryTheStateOfTheirMemberAccount() throws Exception {
		load("{" + ACCOUNTS + """
				, "MemberAccount": [{"accountId": "N2", "dataState": 2}],
				"Userinfo": [{"userinfoCode": "1003", "userinfoParentCode": "1000", "tenantCode": "00000000"},
					{"userinfoCode": "2001", "userinfoParentCode": "2000", "tenantCode": "00000000"}]}""", "{}");
		// Both of 2001's accounts come back, each taking its dataState from the MemberAccount row
		// whose accountId equals its number. N2 gets 2, and N1, which has none, gets 0. The
		// balance query for 1000 then keeps N4 but not N5, since only 1003 has a Userinfo row
		// under 1000.
		call(null, "queryFaccountOuterPage", "merchantCode", "2001").andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].dataState").value(0)).andExpect(jsonPath("$.list[1].dataState").value(2));
		// 商户 1000 与其下级 1003 的 101 账户
		call(null, "queryAccountBalance", "merchantCode", "1000").andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.list[0].faccountOuterNo").value("N4")).andExpect(jsonPath("$.list[0].dataState").value(0));
		// Parent 2000 selects the accounts of its child 2001, N1 and N2, and the reply carries the
		// page both as list and as rows.
		call(null, "queryFaccountOuterPageOnlyMy", "userinfoParentCode", "2000").andExpect(jsonPath("$.list.length()").value(2))
				.andExpect(jsonPath("$.list[0].faccountOuterNo").value("N1")).andExpect(jsonPath("$.list[0].dataState").value(0))
				.andExpect(jsonPath("$.rows[1].dataState").value(2));
	}

	@Test
	void toyKAddsTheMerchantsInfoAndFiltersByTheirPhone() throws Exception {
		load("{" + ACCOUNTS + """
				, "Userinfo": [{"userinfoCode": "2001", "userinfoPhone": "138", "departName": "D1", "userinfoChannelname": "C1", "tenantCode": "00000000"},
					{"userinfoCode": "2002", "userinfoPhone": "139", "tenantCode": "00000000"}]}""", "{}");
		// userinfoOcode is matched against the merchant's phone, so 139 picks 2002's N3, and the
		// result's userinfoOcode holds that phone.
		call(null, "queryFaccountOuterPageToyK", "userinfoOcode", "139").andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.list[0].faccountOuterNo").value("N3")).andExpect(jsonPath("$.list[0].userinfoOcode").value("139"));
		// Type 202 gives 2001's N2, with its department, phone (as userinfoOcode) and channel name
		// copied from Userinfo.
		call(null, "queryFaccountOuterPageToyK", "faccountType", "202").andExpect(jsonPath("$.list[0].departName").value("D1"))
				.andExpect(jsonPath("$.list[0].userinfoOcode").value("138")).andExpect(jsonPath("$.list[0].userinfoChannelname").value("C1"));
	}

	@Test
	void toyKWithExcelTemplateExportsInTheBackground() throws Exception {
		load("{" + ACCOUNTS + "}", "{}");
		delete("userBalanceList");
		// With excelTemplate the reply is empty and the 201 accounts N1 and N3 go to
		// userBalanceList. lastRowNum 2 is the header plus two rows, with N3 second.
		call(null, "queryFaccountOuterPageToyK", "excelTemplate", "ykUserBalanceListExport", "faccountType", "201")
				.andExpect(content().string(""));
		HSSFSheet sheet = savedSheet("userBalanceList");
		assertEquals(2, sheet.getLastRowNum());
		assertEquals("faccountOuterNo", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("N3", sheet.getRow(2).getCell(0).getStringCellValue());
	}

	@Test
	void balancesByUserTypeAndFundType() throws Exception {
		load("{" + ACCOUNTS + "}", SESSION + "}}");
		// The signed-in 2001 gets only N1 here, and N2 when fundType 02 is sent. The public query
		// lists two accounts with N3 second, and the all query lists all five.
		call("tk", "queryAccountBalanceByEmp").andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterNo").value("N1"));
		call("tk", "queryAccountBalanceByEnterprise", "fundType", "02").andExpect(jsonPath("$.list[0].faccountOuterNo").value("N2"));
		call(null, "queryAccountBalanceByPublic").andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[1].faccountOuterNo").value("N3"));
		call(null, "queryAccountBalanceAll").andExpect(jsonPath("$.total").value(5));
		// By code the reply is a bare JSON array rather than a page, and an empty code gives an
		// empty body.
		call(null, "queryAccountBalanceByCode", "userInfoCode", "2002").andExpect(jsonPath("$[0].faccountOuterNo").value("N3"));
		call(null, "queryAccountBalanceByCode", "userInfoCode", "").andExpect(content().string(""));
		// merchantCode with fundType 02 picks N2's 30. An unknown merchant replies with the
		// empty-account error, and an empty merchantCode replies with dataObj error.
		call(null, "queryAccountOuterByCode", "merchantCode", "2001", "fundType", "02").andExpect(jsonPath("$.dataObj.faccountAmount").value(30));
		call(null, "queryAccountOuterByCode", "merchantCode", "2009").andExpect(jsonPath("$.sysRecode").value("error"))
				.andExpect(jsonPath("$.msg").value("账户信息为空"));
		call(null, "queryAccountOuterByCode", "merchantCode", "").andExpect(jsonPath("$.dataObj").value("error"));
	}

	@Test
	void accountOfTheSignedInUserLessPendingWithdrawals() throws Exception {
		load("{" + ACCOUNTS + """
				, "Withdraw": [{"userCode": "2001", "dataState": 0, "withdrawMoney": 10}, {"userCode": "2001", "dataState": 0, "withdrawMoney": 5},
					{"userCode": "2001", "dataState": 8, "withdrawMoney": 20}, {"userCode": "2002", "dataState": 0, "withdrawMoney": 40}]}""",
				SESSION + ", \"tk2\": {\"userPcode\": \"2005\"}}}");
		// N1 holds 100 with a portion of 90, and 2001's two withdrawals in state 0, 10 + 5, are
		// deducted to give 85 and 75. The state-8 withdrawal of 20 and 2002's 40 are not deducted.
		// The ForUser query returns the stored 100. tk2, whose 2005 has no account, gets the
		// empty-account message from both queries.
		call("tk", "queryAccountOuterByUser").andExpect(jsonPath("$.dataObj.faccountAmount").value(85))
				.andExpect(jsonPath("$.dataObj.faccountPortion").value(75));
		call("tk", "queryAccountOuterForUser").andExpect(jsonPath("$.dataObj.faccountAmount").value(100));
		call("tk2", "queryAccountOuterByUser").andExpect(jsonPath("$.msg").value("账户信息为空"));
		call("tk2", "queryAccountOuterForUser").andExpect(jsonPath("$.msg").value("账户信息为空"));
	}

	@Test
	void accountByPhoneWithTheEmployeesName() throws Exception {
		load("{" + ACCOUNTS + """
				, "User": [{"userPhone": "138", "userPcode": "2002", "tenantCode": "00000000"}],
				"Employee": [{"employeePhone": "138", "employeeName": "Li", "tenantCode": "00000000"}]}""", "{}");
		// Phone 138 finds the User with userPcode 2002, and so its account N3, while the Employee
		// with the same phone supplies employeeName. An unknown phone is put into the error
		// message.
		call(null, "queryAccountOuterByPhone", "phone", "138").andExpect(jsonPath("$.dataObj.faccountOuterNo").value("N3"))
				.andExpect(jsonPath("$.dataObj.employeeName").value("Li"));
		call(null, "queryAccountOuterByPhone", "phone", "139").andExpect(jsonPath("$.sysRecode").value("error"))
				.andExpect(jsonPath("$.msg").value("用户信息139为空"));
	}

	@Test
	void userAccountSumsBalancePointsAndCredit() throws Exception {
		load("{" + ACCOUNTS + """
				, "Userinfo": [{"userinfoCode": "2001", "userinfoOcode": "E1", "tenantCode": "00000000"}],
				"Upoints": [{"userinfoCode": "2001", "upointsNum": 7, "tenantCode": "00000000"}, {"userinfoCode": "2002", "upointsNum": 9, "tenantCode": "00000000"}],
				"CrpUrecharge": [{"userinfoCode": "2001", "rechargeBmoney": 300, "tenantCode": "00000000"}]}""", "{}");
		// vdAmout is N1's 100 alone, without N2's 30. rebAmout is 2001's 7 points, not 2002's 9,
		// and crpAmout is rechargeBmoney 300. An unknown id returns a message in dataObj, and a
		// missing id returns an error whose msg is the string null.
		call(null, "queryUserAccount", "custAccountId", "2001").andExpect(jsonPath("$.dataObj.vdAmout").value(100))
				.andExpect(jsonPath("$.dataObj.rebAmout").value(7)).andExpect(jsonPath("$.dataObj.crpAmout").value(300));
		call(null, "queryUserAccount", "custAccountId", "2009").andExpect(jsonPath("$.dataObj").value("用户不存在"));
		call(null, "queryUserAccount").andExpect(jsonPath("$.msg").value("null"));
	}

	@Test
	void updateUserAccountLetsTheErpOpenTheCreditAccount() throws Exception {
		load("{}", "{}");
		// init with a custAccountId writes one ErpAccount row. Leaving out either MethodName or
		// custAccountId fails with msg null and writes nothing, so the table still holds one row.
		call(null, "updateUserAccount", "MethodName", "init", "custAccountId", "E1").andExpect(jsonPath("$.dataObj").value("success"));
		assertEquals("E1", bus.getTable("ErpAccount").get(0).get("custAccountId"));
		call(null, "updateUserAccount", "custAccountId", "E2").andExpect(jsonPath("$.sysRecode").value("error"))
				.andExpect(jsonPath("$.msg").value("null"));
		call(null, "updateUserAccount", "MethodName", "init").andExpect(jsonPath("$.msg").value("null"));
		assertEquals(1, bus.getTable("ErpAccount").size());
	}

	/**
	 * Stores 2001 and 2002 have different quality type names, and 2003 is a dealer. Only 2001 has
	 * a 202 account (30), withdrawals in states -1, 8 and 0, and ERP account, balance and credit
	 * rows under E1.
	 */
	private static final String STORES = """
			{"Userinfo": [{"userinfoCode": "2001", "userinfoOcode": "E1", "userinfoQuality": "store", "qualityQtypeName": "加盟商", "tenantCode": "00000000"},
				{"userinfoCode": "2002", "userinfoOcode": "E2", "userinfoQuality": "store", "qualityQtypeName": "直营店", "tenantCode": "00000000"},
				{"userinfoCode": "2003", "userinfoQuality": "dealer", "tenantCode": "00000000"}],
			"FaccountOuter": [{"merchantCode": "2001", "faccountType": "202", "faccountAmount": 30, "tenantCode": "00000000"}],
			"Withdraw": [{"userCode": "2001", "dataState": -1, "withdrawMoney": 10}, {"userCode": "2001", "dataState": 8, "withdrawMoney": 5},
				{"userCode": "2001", "dataState": 0, "withdrawMoney": 40}],
			"ErpAccount": [{"custAccountId": "E1", "creditLimit": 1000, "CreditAccountBlance": 200, "expAccountBalance": 100}],
			"ErpBalance": [{"custAccountId": "E1", "expAccountBalance": 150}],
			"ErpCredit": [{"custAccountId": "E1", "creditAmount": 800, "routineCreditAmount": 300}]}""";

	@Test
	void storeAccountsWithoutCheckBmkTakeTheErpAccount() throws Exception {
		load(STORES, SESSION + "}}");
		// The dealer is left out, giving two stores. For 2001, 670 matches creditLimit 1000 less
		// CreditAccountBlance 200, expAccountBalance 100 and vdSum 30. 2002, with no ERP rows, has
		// vdSum 0 and no receivableAmount, and without the token there is no list.
		call("tk", "queryStoreAccountPage").andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].creditLimit").value(1000)).andExpect(jsonPath("$.list[0].vdSum").value(30))
				.andExpect(jsonPath("$.list[0].receivableAmount").value(670)).andExpect(jsonPath("$.list[0].availableAmount").value(270))
				.andExpect(jsonPath("$.list[1].vdSum").value(0)).andExpect(jsonPath("$.list[1].receivableAmount").doesNotExist());
		call(null, "queryStoreAccountPage").andExpect(jsonPath("$.list").doesNotExist());
	}

	@Test
	void storeAccountsWithCheckBmkTakeErpBalanceAndCreditOfFranchisees() throws Exception {
		load(STORES, SESSION + "}, \"DdFalgSetting-key\": {\"00000000-checkBmk-checkBmk\": \"1\"}}");
		// The checkBmk setting of 1 switches 2001 to the ErpCredit and ErpBalance rows:
		// creditAmount 800, routineCreditAmount 300 as creditAccountBlance, and expAccountBalance
		// 150. 320 matches 800 − 300 − 150 − 30, and 2002 then gets no vdSum.
		call("tk", "queryStoreAccountPage").andExpect(jsonPath("$.list[0].creditAmount").value(800))
				.andExpect(jsonPath("$.list[0].creditAccountBlance").value(300)).andExpect(jsonPath("$.list[0].expAccountBalance").value(150))
				.andExpect(jsonPath("$.list[0].receivableAmount").value(320)).andExpect(jsonPath("$.list[0].availableAmount").value(435))
				.andExpect(jsonPath("$.list[0].vdSum").value(30)).andExpect(jsonPath("$.list[1].vdSum").doesNotExist());
	}

	@Test
	void storeAccountsExportAccountManagement() throws Exception {
		load(STORES, SESSION + "}}");
		delete("AccountManagement");
		// The export flag leaves the reply without a list and writes AccountManagement, a header
		// and the two stores, with 2002 last.
		call("tk", "queryStoreAccountPage", "exportFlag", "true").andExpect(jsonPath("$.list").doesNotExist());
		HSSFSheet sheet = savedSheet("AccountManagement");
		assertEquals(2, sheet.getLastRowNum());
		assertEquals("门店编码", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("2002", sheet.getRow(2).getCell(0).getStringCellValue());
	}

	@Test
	void walletAndUnionPayBillsOfThePeriod() throws Exception {
		load("""
				{"WalletDill": [{"billNo": "W1", "userPcode": "2001", "billTime": "2026-01-05 10:00:00", "billAmount": 12.5, "billType": "1"},
					{"billNo": "W2", "userPcode": "2001", "billTime": "2026-02-05 10:00:00"}, {"billNo": "W3", "userPcode": "2002", "billTime": "2026-01-06 10:00:00"}],
				"UnionPay": [{"billNo": "U1", "billTime": "2026-01-31 18:00:00", "billAmount": 3, "tenantCode": "00000000"},
					{"billNo": "U2", "billTime": "2026-02-01 00:00:00", "tenantCode": "00000000"}]}""", SESSION + "}}");
		// Wallet bills are those of tk's 2001 within the dates, so W2, after the end, and 2002's
		// W3 drop out, and the fields come back as stored.
		call("tk", "queryWalletBillInfo", "startDate", "2026-01-01", "endDate", "2026-01-31").andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.list[0].billNo").value("W1")).andExpect(jsonPath("$.list[0].billTime").value("2026-01-05 10:00:00"))
				.andExpect(jsonPath("$.list[0].billAmount").value(12.5)).andExpect(jsonPath("$.list[0].billType").value("1"));
		// U1, late on the end day, is kept, and U2, at midnight after it, is not, so the end date
		// covers its whole day.
		call("tk", "queryUnionPayBillInfo", "BeginTime", "2026-01-01", "EndTime", "2026-01-31").andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.list[0].billNo").value("U1"));
		// Without token and dates the wallet query returns an empty body.
		call(null, "queryWalletBillInfo").andExpect(content().string(""));
	}
}
