/*
 * Exercises the flow (FaccountOuterDt) endpoints of /web/vd/vdfaccountouter: queries by account
 * type, fund type, account number, merchant, phone, amount and period, the audit of recharge and
 * repayment flows, monthly and period sums, the ERP cash flow page and the xls exports. Each test
 * seeds tables, and a session or settings, through load and sends GET requests built by call. It
 * then reads the result either from the JSON reply or from the stored tables through bus and row.
 * Exports are checked by deleting the dated file with file before the request and reading it back
 * with xls, which retries while a background export is still writing. An empty body is what these
 * endpoints return both when a required parameter is missing and when an export is handed off.
 */
package cn.com.qj.bff.controller.vd;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import cn.com.qj.bff.BffTest;

class VdfaccountouterFlowTest extends BffTest {
	/**
	 * Token tk maps to user U1, whose userPcode M1 is the merchant of the seeded accounts. Its
	 * tenantCode is the folder the exports are written to.
	 */
	private static final String SESSION = """
			{"UserSession": {"tk": {"userCode": "U1", "userPcode": "M1", "tenantCode": "00000000"}}}""";

	private static MockHttpServletRequestBuilder call(String job, String... params) {
		MockHttpServletRequestBuilder request = get("/web/vd/vdfaccountouter/" + job + ".json");
		// Params are name/value pairs, and the i + 1 bound skips a trailing name without a value
		// instead of failing.
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return request;
	}

	/** The export's file, removed before the export runs. */
	private static File file(String name) {
		// The name is prefixed with today's date as yyyyMMdd, so the request and this lookup must
		// fall on the same day.
		File file = new File("target/test-files/00000000/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + name + ".xls");
		// delete returning false when no file exists is ignored. Removing the file makes xls wait
		// for a fresh export rather than read an old one.
		file.delete();
		return file;
	}

	/** The cells of the saved workbook, "|" after each cell and a line a row; waits briefly for a background export. */
	private static String xls(File file) throws Exception {
		// Any failure to open or read the file, whether it is missing, half written or unreadable,
		// is retried every 100 ms. Once the attempt with i = 51 fails, about five seconds in, the
		// exception is rethrown.
		for (int i = 0;; i++) {
			try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
				StringBuilder text = new StringBuilder();
				for (Row row : workbook.getSheetAt(0)) {
					// getStringCellValue throws on numeric cells, so every checked cell must be
					// text. The row iterator visits only cells that exist, so a cell never created
					// leaves no "|".
					row.forEach((Cell cell) -> text.append(cell.getStringCellValue()).append('|'));
					text.append('\n');
				}
				return text.toString();
			} catch (Exception e) {
				if (i > 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	private Map<String, Object> row(String kind, String field, Object value) {
		// Both sides go through String.valueOf, so an Integer 2 matches a stored 2L or "2", and a
		// missing field reads as "null". orElseThrow fails the test when no row matches.
		return bus.getTable(kind).stream().filter(r -> String.valueOf(value).equals(String.valueOf(r.get(field)))).findFirst().orElseThrow();
	}

	@Test
	void flowsOfTheUsers201DepositAndCreditAccountsAndTheirExport() throws Exception {
		load("""
				{"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1", "faccountType": "201"},
					{"faccountOuterNo": "A2", "merchantCode": "M1", "faccountType": "M02"}, {"faccountOuterNo": "A3", "merchantCode": "M1", "faccountType": "M03"}],
				"FaccountOuterDt": [{"faccountOuterDtId": 1, "faccountOuterNo": "A1", "faccountOuterDtSqeno": "S1", "orderDc": "1"},
					{"faccountOuterDtId": 2, "faccountOuterNo": "A2"}, {"faccountOuterDtId": 3, "faccountOuterNo": "A3"}],
				"Userinfo": [{"userinfoCode": "M1", "userinfoCompname": "商家一", "userinfoOcode": "O1"}]}""", SESSION);
		// With the same fundType M1, each query returns the flow of only one account: 201 gives
		// A1, the deposit query A2 (M02) and the credit query A3 (M03).
		mvc.perform(call("queryAccountOuterDtForUser", "fundType", "M1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtSqeno").value("S1"));
		// The deposit query also joins Userinfo, adding the merchant's company name and its
		// userinfoOcode as userOcode.
		mvc.perform(call("queryAccountOuterDtDeposit", "fundType", "M1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtId").value(2))
				.andExpect(jsonPath("$.list[0].userinfoCompname").value("商家一")).andExpect(jsonPath("$.list[0].userOcode").value("O1"));
		mvc.perform(call("queryAccountOuterDtCredit", "fundType", "M1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtId").value(3));
		// 导出：基类 5 个参数的 exportComExcel，未登录不导出
		File file = file("payBalanceDetailsPage");
		mvc.perform(call("queryAccountOuterDtForUser", "fundType", "M1", "exportFlag", "true")).andExpect(content().string(""));
		assertThat(file).doesNotExist();
		// With the token the reply is total 0. The file's data row starts with S1, then two empty
		// cells and the orderDc value 1.
		mvc.perform(call("queryAccountOuterDtForUser", "fundType", "M1", "exportFlag", "true").header("token", "tk")).andExpect(jsonPath("$.total").value(0));
		assertThat(xls(file)).startsWith("流水号|交易时间|业务单号|交易类型|").contains("\nS1|||1|");
	}

	@Test
	void flowsByAccountNumberSignedInUserMerchantAndAvailableWithFrozenAccount() throws Exception {
		load("""
				{"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1", "fundType": "01"},
					{"faccountOuterNo": "A2", "merchantCode": "M1", "fundType": "02"}, {"faccountOuterNo": "B1", "merchantCode": "M2", "fundType": "01"}],
				"FaccountOuterDt": [{"faccountOuterDtId": 1, "faccountOuterNo": "A1"}, {"faccountOuterDtId": 2, "faccountOuterNo": "A2"},
					{"faccountOuterDtId": 3, "faccountOuterNo": "B1"}]}""", SESSION);
		// No token is sent, because the filter is the account number alone, so only B1's flow 3
		// comes back.
		mvc.perform(call("queryOuterFaccountDtByUserCode", "faccountOuterNo", "B1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtId").value(3));
		// The signed-in user's userPcode M1 selects A1 (fund 01) but not A2 (fund 02), giving flow
		// 1 only.
		mvc.perform(call("queryOuterFaccountDtByUserCodeC").header("token", "tk"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtId").value(1));
		mvc.perform(call("queryOuterFaccountDtByAll", "merchantCode", "M2"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtId").value(3));
		// By userinfoCode both of M1's accounts count, so flows 1 and 2 come back in that order.
		mvc.perform(call("queryAccountOuterDtByPcode", "userinfoCode", "M1"))
				.andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].faccountOuterDtId").value(contains(1, 2)));
	}

	@Test
	void companyFlowsComeAPageAtATime() throws Exception {
		load("""
				{"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1"}],
				"FaccountOuterDt": [{"faccountOuterDtId": 1, "faccountOuterNo": "A1"}, {"faccountOuterDtId": 2, "faccountOuterNo": "A1"}]}""", "{}");
		// page and rows cut the list to the second one-row page, while total still counts both
		// flows.
		mvc.perform(call("queryOuterFaccountDtByAll", "merchantCode", "M1", "page", "2", "rows", "1"))
				.andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].faccountOuterDtId").value(contains(2)));
	}

	@Test
	void flowsByCompanyAndAmountNewestFirstWithMemosRemarkAndUserAndTheAsynchronousExport() throws Exception {
		// Each businessType is replaced in paymentOrderMemo by one of the four tenant-keyed
		// setting names: 20 takes type_one, 21 type_thre, 25 type_four and 28 type_two.
		load("""
				{"Userinfo": [{"userinfoCode": "M1", "userinfoPhone": "138", "userinfoCompname": "商家一"}, {"userinfoCode": "M2", "userinfoPhone": "139"}],
				"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1"}, {"faccountOuterNo": "B1", "merchantCode": "M2"}],
				"Recharge": [{"rechargeCode": "R1", "rechargeRemark": "备注一"}],
				"FaccountOuterDt": [
					{"faccountOuterDtId": 1, "faccountOuterNo": "A1", "tenantCode": "00000000", "businessType": "20", "paymentOrderMemo": "15-R1", "orderAmount": 11, "gmtCreate": "2026-01-01 00:00:00"},
					{"faccountOuterDtId": 2, "faccountOuterNo": "A1", "tenantCode": "00000000", "businessType": "21", "paymentOrderMemo": "11-R2", "orderAmount": 12, "gmtCreate": "2026-01-02 00:00:00"},
					{"faccountOuterDtId": 3, "faccountOuterNo": "A1", "tenantCode": "00000000", "businessType": "25", "paymentOrderMemo": "16-R3", "orderAmount": 13, "gmtCreate": "2026-01-03 00:00:00"},
					{"faccountOuterDtId": 4, "faccountOuterNo": "A1", "tenantCode": "00000000", "businessType": "28", "paymentOrderMemo": "R4", "orderAmount": 14, "gmtCreate": "2026-01-04 00:00:00"},
					{"faccountOuterDtId": 5, "faccountOuterNo": "A1", "tenantCode": "00000000", "orderAmount": 100, "gmtCreate": "2026-01-05 00:00:00"},
					{"faccountOuterDtId": 6, "faccountOuterNo": "B1", "tenantCode": "00000000", "orderAmount": 12, "gmtCreate": "2026-01-06 00:00:00"}]}""", """
				{"DdFalgSetting-key": {"00000000-1-transaction_type_one": "订单支付", "00000000-3-transaction_type_thre": "订单退款",
					"00000000-2-transaction_type_two": "订单取消", "00000000-4-transaction_type_four": "取消退款"}}""");
		// Phone 138 selects M1's account A1. Amounts 11 to 14 fall within 10..20, while 100 and
		// B1's 12 do not, leaving four flows listed newest first (4, 3, 2, 1). businessOrderno is
		// the memo's part after the "-", so 15-R1 gives R1 and R4 stays R4. Only R1 has a Recharge
		// row, so only the last flow carries its remark as memo.
		mvc.perform(call("queryOuterFaccountDtByOuterNo", "userinfoPhone", "138", "projectMinprice", "10", "projectMaxprice", "20"))
				.andExpect(jsonPath("$.total").value(4))
				.andExpect(jsonPath("$.list[*].paymentOrderMemo").value(contains("订单取消", "取消退款", "订单退款", "订单支付")))
				.andExpect(jsonPath("$.list[*].businessOrderno").value(contains("R4", "R3", "R2", "R1")))
				.andExpect(jsonPath("$.list[3].memo").value("备注一")).andExpect(jsonPath("$.list[1].memo").doesNotExist())
				.andExpect(jsonPath("$.list[0].umUserinfoReDomainBean.userinfoCompname").value("商家一"));
		File file = file("userBalanceDtList");
		// With excelTemplate the body is empty and the sheet is read back through xls's retry.
		// Phone 139 gives B1's single flow and no amount bounds are sent, so the sheet has a
		// header plus that one row.
		mvc.perform(call("queryOuterFaccountDtByOuterNo", "userinfoPhone", "139", "excelTemplate", "x")).andExpect(content().string(""));
		assertThat(xls(file)).startsWith("faccountOuterDtId|faccountOuterNo|").contains("\n6|B1|00000000|12|").hasLineCount(2);
	}

	@Test
	void dealerFlowsAndRechargeOrdersWithTheirExports() throws Exception {
		load("""
				{"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1", "faccountType": "201", "memberCode": "D01", "faccountReqno": "139", "merchantName": "账户商家"},
					{"faccountOuterNo": "A2", "merchantCode": "M1", "faccountType": "202"}],
				"FaccountOuterDt": [{"faccountOuterDtId": 1, "faccountOuterNo": "A1", "orderDc": "1", "orderAmount": 12.50, "businessType": "3", "dataState": 1},
					{"faccountOuterDtId": 2, "faccountOuterNo": "A2", "faccountOuterDtSqeno": "C2", "memberMname": "经销商二", "dataState": 0}]}""", SESSION);
		// The dealer query returns flow 1 and fills fields from the account and the request:
		// dicPaypdCode from memberCode D01, ptradpdeCode from the memberName sent,
		// faccountOuterDtSqeno from merchantCode, faccountOuterDtOsqeno from merchantName and
		// voucherNo from faccountReqno.
		mvc.perform(call("queryOuterFaccountDtForD", "memberName", "经销商一", "merchantCode", "M1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].dicPaypdCode").value("D01"))
				.andExpect(jsonPath("$.list[0].ptradpdeCode").value("经销商一")).andExpect(jsonPath("$.list[0].faccountOuterDtSqeno").value("M1"))
				.andExpect(jsonPath("$.list[0].faccountOuterDtOsqeno").value("账户商家")).andExpect(jsonPath("$.list[0].voucherNo").value("139"));
		// Without memberName the dealer query sends an empty body.
		mvc.perform(call("queryOuterFaccountDtForD", "merchantCode", "M1")).andExpect(content().string(""));
		// 导出：本类 6 个参数的 exportComExcel，符号与业务类型名
		File file = file("VdFaccountOuterDtExport");
		mvc.perform(call("queryOuterFaccountDtForD", "memberName", "经销商一", "merchantCode", "M1", "exportFlag", "true"));
		// orderDc 1 writes the amount 12.50 as -12.50, and the empty cell after 139 is a field
		// without a value.
		assertThat(xls(file)).startsWith("经销商编码|经销商名称|经销商代码|").contains("\nM1|经销商一|D01|账户商家|139||订单支付|-12.50|");
		// dataState 0 selects flow 2, whose sequence number C2 also leads its row in the recharge
		// export.
		mvc.perform(call("queryMhOuterFaccountDt", "dataState", "0"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].faccountOuterDtSqeno").value("C2"));
		file = file("vdFaccountOuterDtMhExport");
		mvc.perform(call("queryMhOuterFaccountDt", "dataState", "0", "exportFlag", "true"));
		// The recharge sheet holds a header and C2's row, with an empty dealer code before the
		// member name.
		assertThat(xls(file)).startsWith("充值单号|经销商代码|经销商名称|").contains("\nC2||经销商二|").hasLineCount(2);
	}

	/**
	 * Flow 1 is already audited. Flows 2 and 6 are txnType 2 repayments against M1's B1 credit,
	 * which stands at 50 of 100. Flows 3 and 4 are txnType 1 flows of M1 and of M2, and M2 lacks a
	 * userinfoOcode. Flow 5 is a txnType 1 flow on A1, whose fund 01 subset holds 100.
	 */
	private static final String AUDIT = """
			{"FaccountOuterDt": [{"faccountOuterDtId": 1, "dataState": 1},
				{"faccountOuterDtId": 2, "dataState": 0, "txnType": "2", "memberMcode": "M1", "memberCode": "B1", "orderAmount": 60.00},
				{"faccountOuterDtId": 3, "dataState": 0, "txnType": "1", "memberMcode": "M1"},
				{"faccountOuterDtId": 4, "dataState": 0, "txnType": "1", "memberMcode": "M2"},
				{"faccountOuterDtId": 5, "dataState": 0, "txnType": "1", "memberMcode": "M1", "faccountOuterNo": "A1", "orderAmount": 30.00, "faccountOuterDtSqeno": "S5"},
				{"faccountOuterDtId": 6, "dataState": 0, "txnType": "2", "memberMcode": "M1", "memberCode": "B1", "orderAmount": 20.00, "businessOrderno": "O1", "faccountOuterDtSqeno": "S6"}],
			"CrpUrecharge": [{"urechargeId": 1, "userinfoCode": "M1", "memberCode": "B1", "rechargeSmoney": 50.00, "rechargeAllmoney": 100.00}],
			"Userinfo": [{"userinfoCode": "M1", "userinfoOcode": "SAP1"}, {"userinfoCode": "M2"}],
			"FaccountOuter": [{"faccountOuterNo": "A1", "fundType": "01"}],
			"FaccountOuterSubset": [{"faccountOuterSubsetId": 1, "faccountOuterNo": "A1", "fundType": "01", "faccountAmount": 100.00}],
			"OrderTotal": [{"orderTotalId": 1, "orderTotalCode": "O1", "dataState": 0}]}""";

	@Test
	void auditRefusesAuditedFlowsAndRepaymentsBeyondTheCreditRejectsAndFailsWhenSapRefuses() throws Exception {
		load(AUDIT, "{}");
		// Flow 1 is already in state 1, so approving it again is refused.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "1", "dataState", "1"))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("此充值单已经审核过"));
		// Repaying 60 against the credit at 50 of 100 is refused and flow 2 stays in state 0. In a
		// later test, 20 is accepted and lifts the 50 to 70.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "2", "dataState", "1")).andExpect(jsonPath("$.msg").value("此充值单还款超出授信额度"));
		assertThat(row("FaccountOuterDt", "faccountOuterDtId", 2)).containsEntry("dataState", 0);
		// Rejecting with state 2 stores that state and writes no Amout row.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "3", "dataState", "2")).andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(row("FaccountOuterDt", "faccountOuterDtId", 3)).containsEntry("dataState", 2);
		assertThat(bus.getTable("Amout")).isEmpty();
		// M2 has no userinfoOcode, so the approval replies with the push error, while flow 4 is
		// left in state 1.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "4", "dataState", "1"))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("推送sap账户异常"));
		assertThat(row("FaccountOuterDt", "faccountOuterDtId", 4)).containsEntry("dataState", 1);
	}

	@Test
	void auditWithoutAFlowIdChangesNoFlow() throws Exception {
		load("""
				{"FaccountOuterDt": [{"faccountOuterDtId": 1, "dataState": 0, "txnType": "1"}, {"faccountOuterDtId": 2, "dataState": 0}]}""", "{}");
		// Without faccountOuterDtId the request fails with a ServletException passed up through
		// MockMvc, and both flows keep state 0.
		assertThrows(ServletException.class, () -> mvc.perform(call("auditOuterFaccountDt", "dataState", "2")));
		assertThat(bus.getTable("FaccountOuterDt")).extracting("dataState").containsOnly(0);
	}

	@Test
	void approvedPrepaymentGoesToSapAndTheAccountWithItsRechargeFlow() throws Exception {
		load(AUDIT, "{}");
		// Approving flow 5 writes an Amout row with sapCode SAP1 taken from M1's userinfoOcode,
		// the amount, and the flow's sequence number as grantNo. It raises the A1 subset from 100
		// to 130 and adds flow 7, recording before 100, after 130 and S5 as its business order.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "5", "dataState", "1")).andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(row("FaccountOuterDt", "faccountOuterDtId", 5)).containsEntry("dataState", 1);
		assertThat(bus.getTable("Amout").get(0).toString()).contains("sapCode=SAP1", "type=预存货款", "amount=30.00", "grantNo=S5");
		assertThat(row("FaccountOuterSubset", "faccountOuterSubsetId", 1).get("faccountAmount")).hasToString("130.00");
		assertThat(row("FaccountOuterDt", "faccountOuterDtId", 7).toString()).contains("businessType=2", "orderDc=2", "faccountBfamount=100.00",
				"faccountAfamount=130.00", "businessOrderno=S5", "orderAmount=30.00");
	}

	@Test
	void approvedCreditRepaymentGoesToSapTheCreditItsListAndTheOrder() throws Exception {
		load(AUDIT, "{}");
		// Approving flow 6 sends 20 and raises rechargeSmoney from 50 to 70. It records a
		// CrpUrechargelist row holding 50 as rechargeAllmoney and 70 as rechargeSmoney. It marks
		// order O1, named by businessOrderno, as state 1, and adds no flow, leaving six.
		mvc.perform(call("auditOuterFaccountDt", "faccountOuterDtId", "6", "dataState", "1")).andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(bus.getTable("Amout").get(0).toString()).contains("type=回款", "amount=20.00");
		assertThat(row("CrpUrecharge", "urechargeId", 1).get("rechargeSmoney")).hasToString("70.00");
		assertThat(row("CrpUrechargelist", "urechargelistId", 1).toString()).contains("rechargeAllmoney=50.00", "rechargeSmoney=70.00",
				"bankcardCode=Credit", "rechargeOpno=S6", "userinfoCode=M1");
		assertThat(row("OrderTotal", "orderTotalId", 1)).containsEntry("dataState", 1);
		assertThat(bus.getTable("FaccountOuterDt")).hasSize(6);
	}

	@Test
	void merchantFlowAmountsByMonth() throws Exception {
		load("""
				{"FaccountOuterDt": [{"merchantCode": "M1", "orderAmount": 1.50, "gmtCreate": "2026-01-05 00:00:00"},
					{"merchantCode": "M1", "orderAmount": 2.00, "gmtCreate": "2026-01-20 00:00:00"},
					{"merchantCode": "M1", "orderAmount": 3, "gmtCreate": "2026-02-01 00:00:00"},
					{"merchantCode": "M2", "orderAmount": 9, "gmtCreate": "2026-02-01 00:00:00"}]}""", "{}");
		// M1's flows are summed per yyyy-MM month, 1.50 + 2.00 = 3.50 and then 3, with M2's flow
		// excluded. dataObj holds the sums as a JSON string, and an empty merchantCode gives an
		// empty body.
		mvc.perform(call("countOrderMountByMouth", "merchantCode", "M1")).andExpect(jsonPath("$.dataObj").value("{\"2026-01\":3.50,\"2026-02\":3}"));
		mvc.perform(call("countOrderMountByMouth", "merchantCode", "")).andExpect(content().string(""));
	}

	@Test
	void openingAdditionsReductionsAndBalancesOfTheCompanysAccountsInThePeriod() throws Exception {
		load("""
				{"Userinfo": [{"userinfoCode": "M1"}, {"userinfoCode": "M2"}],
				"FaccountOuter": [{"faccountOuterNo": "A1", "merchantCode": "M1", "faccountType": "201"}, {"faccountOuterNo": "A2", "merchantCode": "M1", "faccountType": "202"}],
				"FaccountOuterDt": [{"faccountOuterNo": "A1", "orderDc": "1", "orderAmount": 30, "faccountBfamount": 110, "gmtCreate": "2026-01-03 00:00:00"},
					{"faccountOuterNo": "A1", "orderDc": "2", "orderAmount": 100, "faccountBfamount": 10, "gmtCreate": "2026-01-02 00:00:00"},
					{"faccountOuterNo": "A1", "orderDc": "2", "orderAmount": 1000, "faccountBfamount": 0, "gmtCreate": "2025-12-01 00:00:00"},
					{"faccountOuterNo": "A2", "orderDc": "2", "orderAmount": 50, "faccountBfamount": 5, "gmtCreate": "2026-01-05 00:00:00"}]}""", "{}");
		// Each account's start is the faccountBfamount of its earliest flow in the period: 10, not
		// the 110 of the later flow. orderDc 2 sums into addTo, orderDc 1 into reduce, and balance
		// = 10 + 100 − 30 = 80. A2, of type 202, fills the Str fields with 5 + 50 − 0 = 55. The
		// totals are 80 + 55 = 135, 100 + 50 = 150, 30 + 0 = 30 and 10 + 5 = 15. The flow before
		// the period is left out, and M2, which has no accounts, gets no sums.
		mvc.perform(call("queryOuterFaccountDtByOuterNoSum", "startSDate", "2026-01-01", "endSDate", "2026-01-31"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].start").value(10)).andExpect(jsonPath("$.list[0].addTo").value(100.0))
				.andExpect(jsonPath("$.list[0].reduce").value(30.0)).andExpect(jsonPath("$.list[0].balance").value(80.0))
				.andExpect(jsonPath("$.list[0].startStr").value(5)).andExpect(jsonPath("$.list[0].addToStr").value(50.0))
				.andExpect(jsonPath("$.list[0].reduceStr").value(0.0)).andExpect(jsonPath("$.list[0].balanceStr").value(55.0))
				.andExpect(jsonPath("$.list[0].vdSum").value(135.0)).andExpect(jsonPath("$.list[0].vdBasicSum").value(150.0))
				.andExpect(jsonPath("$.list[0].vdFrozenSum").value(30.0)).andExpect(jsonPath("$.list[0].vdjifenSum").value(15))
				.andExpect(jsonPath("$.list[1].vdSum").doesNotExist());
	}

	@Test
	void depositCashFlowPageFromTheErpAndItsExport() throws Exception {
		load("""
				{"ErpCashFlow": [{"BillNo": "B1", "flowDate": "2026-01-02"}, {"BillNo": "B2", "flowDate": "2026-01-03"},
					{"BillNo": "B3", "flowDate": "2026-02-01"}]}""", SESSION);
		// The date range keeps B1 and B2, and page 2 of one row returns B2 with recordCount 2.
		mvc.perform(call("queryDepositFlow", "sSDate", "2026-01-01", "sEDate", "2026-01-31", "page", "2", "rows", "1"))
				.andExpect(jsonPath("$.list.length()").value(1)).andExpect(jsonPath("$.list[0].BillNo").value("B2"))
				.andExpect(jsonPath("$.pageTools.recordCount").value(2));
		// Leaving out page and rows, or the dates, gives an empty body.
		mvc.perform(call("queryDepositFlow", "sSDate", "2026-01-01", "sEDate", "2026-01-31")).andExpect(content().string(""));
		mvc.perform(call("queryDepositFlow", "page", "1", "rows", "1")).andExpect(content().string(""));
		File file = file("marginBalance");
		// The export runs with the token and a page of ten rows. Each sheet row ends with a
		// Rowcount cell of 2, the number of rows in the range.
		mvc.perform(call("queryDepositFlow", "sSDate", "2026-01-01", "sEDate", "2026-01-31", "page", "1", "rows", "10", "exportFlag", "true").header("token", "tk"));
		assertThat(xls(file)).isEqualTo("BillNo|flowDate|Rowcount|\nB1|2026-01-02|2|\nB2|2026-01-03|2|\n");
	}
}
