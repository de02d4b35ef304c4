/*
 * Exercises the sales-forecast endpoints against seeded bus tables: save with its refusals, get
 * with and without detail lines, update, state change, delete and paging. It also checks the
 * salesperson performance report, which links session user, employee, customer relations,
 * qualifications and statistics, and the per-month "doing" sums, which match this year's forecast
 * lines to signed contracts. The final test captures what the controller's main method prints.
 */
package cn.com.qj.bff.controller.st;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.JsonPath;

import cn.com.qj.bff.BffTest;

class SaleforecastConTest extends BffTest {
	private static final String URL = "/web/st/saleforecast/";

	/**
	 * Token T1 maps to user U1 named Ann; the report reads the name and the doing sums read the
	 * code from here.
	 */
	private static final String SESSION = """
			{"UserSession": {"T1": {"userCode": "U1", "userName": "Ann"}}}""";

	/**
	 * SF1 and SF2 belong to tenant 00000000 and employee E1; SF3 has the same employee and a year
	 * not yet used, but tenant other. SF1 has two detail lines, SF2 one.
	 */
	private static final String FORECASTS = """
			{"Saleforecast": [
				{"saleforecastId": 1, "saleforecastCode": "SF1", "tenantCode": "00000000", "saleforecastName": "2025", "employeeCode": "E1", "dataState": 0},
				{"saleforecastId": 2, "saleforecastCode": "SF2", "tenantCode": "00000000", "saleforecastName": "2024", "employeeCode": "E1", "dataState": 0},
				{"saleforecastId": 3, "saleforecastCode": "SF3", "tenantCode": "other", "saleforecastName": "2026", "employeeCode": "E1"}],
			"SaleforecastList": [
				{"saleforecastCode": "SF1", "saleforecastListName": "1"},
				{"saleforecastCode": "SF1", "saleforecastListName": "2"},
				{"saleforecastCode": "SF2", "saleforecastListName": "1"}]}""";

	@Test
	void saveRefusesEmptyUnparseableOrSameYearAndSavesWithRequestCodes() throws Exception {
		load(FORECASTS, "{}");
		// Blank text, an empty array and unparseable text all end in error with msg null.
		for (String bad : new String[] { "", "[]", "not json" }) {
			mvc.perform(get(URL + "saveSaleforecast.json").param("paramStr", bad))
					.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("null"));
		}
		// Year 2025 already exists for E1, and the message begins with the request's employeeName.
		mvc.perform(get(URL + "saveSaleforecast.json").param("paramStr", """
				[{"saleforecastName": "2025", "employeeCode": "E1", "employeeName": "Bob"}]"""))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("Bob已存在相同年份的数据"));
		// 2026 is accepted although SF3 already has it, since SF3 is under tenant other.
		mvc.perform(get(URL + "saveSaleforecast.json").param("paramStr", """
				[{"saleforecastName": "2026", "employeeCode": "E1", "employeeName": "Bob",
				"stSaleforecastListDomainList": [{"saleforecastListName": "1", "saleforecastListDes": "1000"}, {"saleforecastListName": "2"}]}]"""))
				.andExpect(jsonPath("$.sysRecode").value("success"));
		Map<String, Object> saved = bus.getTable("Saleforecast").get(3);
		// The new row gets id 4, state 0 and channel and tenant 00000000, with no session token
		// sent, and the detail list is not stored as a column of the forecast itself.
		assertThat(saved).containsEntry("saleforecastId", 4L).containsEntry("saleforecastName", "2026").containsEntry("dataState", 0)
				.containsEntry("employeeCode", "E1").containsEntry("channelCode", "00000000").containsEntry("tenantCode", "00000000")
				.doesNotContainKey("stSaleforecastListDomainList");
		// The detail lines come back in request order with their descriptions kept.
		mvc.perform(get(URL + "getSaleforecastDetails.json").param("saleforecastCode", (String) saved.get("saleforecastCode")))
				.andExpect(jsonPath("$.stSaleforecastListDomainList[*].saleforecastListName", contains("1", "2")))
				.andExpect(jsonPath("$.stSaleforecastListDomainList[0].saleforecastListDes").value("1000"));
	}

	@Test
	void getsForecastAndItsDetails() throws Exception {
		load(FORECASTS, "{}");
		mvc.perform(get(URL + "getSaleforecast.json").param("saleforecastId", "2"))
				.andExpect(jsonPath("$.saleforecastCode").value("SF2")).andExpect(jsonPath("$.saleforecastName").value("2024"));
		mvc.perform(get(URL + "getSaleforecastDetails.json").param("saleforecastCode", "SF1"))
				.andExpect(jsonPath("$.saleforecastId").value(1))
				.andExpect(jsonPath("$.stSaleforecastListDomainList[*].saleforecastListName", contains("1", "2")));
		// An unknown code yields an empty body, not an error reply.
		mvc.perform(get(URL + "getSaleforecastDetails.json").param("saleforecastCode", "SF9")).andExpect(content().string(""));
	}

	@Test
	void updatesChangesStateAndDeletes() throws Exception {
		load(FORECASTS, "{}");
		// The update replaces the detail lines with the one sent and changes only the fields
		// given, so the name stays 2025.
		mvc.perform(get(URL + "updateSaleforecast.json").param("paramStr", """
				{"saleforecastId": 1, "employeeName": "Bob", "stSaleforecastListDomainList": [{"saleforecastListName": "3"}]}"""))
				.andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(bus.getTable("Saleforecast").get(0)).containsEntry("employeeName", "Bob").containsEntry("saleforecastName", "2025");
		mvc.perform(get(URL + "getSaleforecastDetails.json").param("saleforecastCode", "SF1"))
				.andExpect(jsonPath("$.stSaleforecastListDomainList[*].saleforecastListName", contains("3")));
		// oldDataState 1 does not match the stored 0, so nothing changes.
		mvc.perform(get(URL + "updateSaleforecastState.json").param("saleforecastId", "1").param("dataState", "2").param("oldDataState", "1"))
				.andExpect(jsonPath("$.sysRecode").value("error"));
		mvc.perform(get(URL + "updateSaleforecastState.json").param("saleforecastId", "1").param("dataState", "2").param("oldDataState", "0"))
				.andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(bus.getTable("Saleforecast").get(0)).containsEntry("dataState", 2);
		mvc.perform(get(URL + "deleteSaleforecast.json").param("saleforecastId", "2")).andExpect(jsonPath("$.sysRecode").value("success"));
		// Deleting id 2 removes SF2 and keeps the other rows in order.
		assertThat(bus.getTable("Saleforecast")).extracting(r -> r.get("saleforecastCode")).containsExactly("SF1", "SF3");
	}

	@Test
	void pageOfForecastsCarriesTheirLines() throws Exception {
		load(FORECASTS, "{}");
		// SF3 is under tenant other, so total is 2; ordering by name puts 2024 (SF2, one line)
		// before 2025 (SF1, two lines).
		mvc.perform(get(URL + "querySaleforecastPage.json").param("employeeCode", "E1").param("orderStr", "SALEFORECAST_NAME"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].saleforecastCode").value("SF2"))
				.andExpect(jsonPath("$.list[0].stSaleforecastListDomainList.length()").value(1))
				.andExpect(jsonPath("$.list[1].stSaleforecastListDomainList.length()").value(2));
	}

	@Test
	void performanceReportSumsDealersAndDirectlyRunCompanies() throws Exception {
		// U1 maps to E1, whose relations cover C1 to C4; R5 belongs to E2 and is left out. C1 is a
		// dealer with paid-in 100 + 50 = 150, C2 a directly run company with 30, C3 a dealer with
		// no statistics and C4 has statistics but no qualification.
		load("""
				{"Employee": [{"userCode": "U1", "employeeCode": "E1"}],
				"Custrel": [
					{"employeeCode": "E1", "custrelCode": "R1", "custrelName": "Dealer", "userinfoCode": "C1"},
					{"employeeCode": "E1", "custrelCode": "R2", "custrelName": "Direct", "userinfoCode": "C2"},
					{"employeeCode": "E1", "custrelCode": "R3", "userinfoCode": "C3"},
					{"employeeCode": "E1", "custrelCode": "R4", "userinfoCode": "C4"},
					{"employeeCode": "E2", "custrelCode": "R5", "userinfoCode": "C1"}],
				"Statistics": [
					{"memberBcode": "C1", "paidIn": 100}, {"memberBcode": "C1", "paidIn": 50},
					{"memberBcode": "C2", "paidIn": 30}, {"memberBcode": "C4", "paidIn": 9}],
				"UserinfoQua": [
					{"userinfoCode": "C1", "userinfoQuaKey": "jingxiaoshang"},
					{"userinfoCode": "C2", "userinfoQuaKey": "zhiyingjigou"},
					{"userinfoCode": "C3", "userinfoQuaKey": "jingxiaoshang"}]}""", SESSION);
		// Expected: one dealer (C1) at 150 and one directly run company (C2) at 30, so two
		// companies at 180; C3 and C4 are left out, and the lines list R1 then R2 under Ann's
		// name.
		mvc.perform(get(URL + "querySalespersonPerformanceReport.json").header("token", "T1"))
				.andExpect(jsonPath("$.dataObj.distributorNum").value(1))
				.andExpect(jsonPath("$.dataObj.distributorSumMoney").value(150))
				.andExpect(jsonPath("$.dataObj.mechanismNum").value(1))
				.andExpect(jsonPath("$.dataObj.mechanismSumMoney").value(30))
				.andExpect(jsonPath("$.dataObj.corporateChannelsNum").value(2))
				.andExpect(jsonPath("$.dataObj.corporateChannelsSumMoney").value(180))
				.andExpect(jsonPath("$.dataObj.daStatisticsUserDomainList[*].corporateChannelCode", contains("R1", "R2")))
				.andExpect(jsonPath("$.dataObj.daStatisticsUserDomainList[0].salespersonName").value("Ann"))
				.andExpect(jsonPath("$.dataObj.daStatisticsUserDomainList[0].corporateChannelsType").value("jingxiaoshang"))
				.andExpect(jsonPath("$.dataObj.daStatisticsUserDomainList[1].corporateChannelsMoney").value(30));
	}

	@Test
	void performanceReportRefusesWithoutSessionEmployeeOrCompanies() throws Exception {
		load("""
				{"Employee": [{"userCode": "U1", "employeeCode": "E1"}, {"userCode": "U2", "employeeCode": "E2"}],
				"Custrel": [{"employeeCode": "E2", "custrelCode": "R1", "userinfoCode": "C1"}]}""", """
				{"UserSession": {"T1": {"userCode": "U1"}, "T3": {"userCode": "U3"}}}""");
		// Without a token the reply body is empty.
		mvc.perform(get(URL + "querySalespersonPerformanceReport.json")).andExpect(content().string(""));
		// Token T3 maps to U3, which has no employee row.
		mvc.perform(get(URL + "querySalespersonPerformanceReport.json").header("token", "T3"))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("员工不存在"));
		// U1 maps to E1, but the only relation belongs to E2.
		mvc.perform(get(URL + "querySalespersonPerformanceReport.json").header("token", "T1"))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("未有公司业绩"));
	}

	/**
	 * Replaces $Y with the current year and $L with the year before, so the data keeps matching
	 * the clock.
	 */
	private static String thisYear(String json) {
		int year = LocalDate.now().getYear();
		return json.replace("$Y", String.valueOf(year)).replace("$L", String.valueOf(year - 1));
	}

	private static final String DOING = """
			{"Saleforecast": [
				{"saleforecastCode": "SF1", "saleforecastName": "$Y", "employeeCode": "U1"},
				{"saleforecastCode": "SF0", "saleforecastName": "$L", "employeeCode": "U1"}],
			"SaleforecastList": [
				{"saleforecastCode": "SF1", "saleforecastListName": "2", "saleforecastListType": "月"},
				{"saleforecastCode": "SF1", "saleforecastListName": "10", "saleforecastListType": "月"},
				{"saleforecastCode": "SF1", "saleforecastListName": "1", "saleforecastListType": "月"},
				{"saleforecastCode": "SF0", "saleforecastListName": "3", "saleforecastListType": "月"}]""";

	@Test
	void doingSumsThisYearsContractsPerMonth() throws Exception {
		// January gets C1's 100 and C2's 20.5 = 120.5; October gets 7. In February the state-3
		// contract, the contract whose buyer name differs from C1's G1, C3's contract (its
		// qualification points to U9, not U1) and last year's contract all count nothing, so
		// February is 0.
		load(thisYear(DOING + """
				, "UserinfoQua": [
					{"userinfoCode": "C1", "userinfoQuaVaule2": "G1", "userinfoQuaVaule1": "1", "userinfoQuaUrl1": "U1"},
					{"userinfoCode": "C2", "userinfoQuaVaule2": "G2", "userinfoQuaVaule1": "1", "userinfoQuaUrl1": "U1"},
					{"userinfoCode": "C3", "userinfoQuaVaule2": "G3", "userinfoQuaVaule1": "1", "userinfoQuaUrl1": "U9"}],
				"Contract": [
					{"memberBcode": "C1", "memberGname": "G1", "dataState": 4, "dataBmoney": 100, "gmtCreate": "$Y-01-05 10:00:00"},
					{"memberBcode": "C2", "memberGname": "G2", "dataState": 4, "dataBmoney": 20.5, "gmtCreate": "$Y-01-31 23:00:00"},
					{"memberBcode": "C1", "memberGname": "G1", "dataState": 4, "dataBmoney": 7, "gmtCreate": "$Y-10-10 10:00:00"},
					{"memberBcode": "C1", "memberGname": "G1", "dataState": 3, "dataBmoney": 1, "gmtCreate": "$Y-02-10 10:00:00"},
					{"memberBcode": "C1", "memberGname": "G2", "dataState": 4, "dataBmoney": 1, "gmtCreate": "$Y-02-10 10:00:00"},
					{"memberBcode": "C3", "memberGname": "G3", "dataState": 4, "dataBmoney": 1, "gmtCreate": "$Y-02-10 10:00:00"},
					{"memberBcode": "C1", "memberGname": "G1", "dataState": 4, "dataBmoney": 1, "gmtCreate": "$L-02-10 10:00:00"}]}"""), SESSION);
		int y = LocalDate.now().getYear();
		// Months come out in numeric order 1, 2, 10 as labels like year年1月, and each sum as text.
		mvc.perform(get(URL + "querySaleforecastDoing.json").header("token", "T1"))
				.andExpect(jsonPath("$.list[*].saleforecastListName", contains(y + "年1月", y + "年2月", y + "年10月")))
				.andExpect(jsonPath("$.list[*].saleforecastListDes", contains("120.5", "0", "7")));
	}

	@Test
	void doingAnswersZerosWithoutQualificationsOrContracts() throws Exception {
		String zeros = "$.list[*].saleforecastListDes";
		int y = LocalDate.now().getYear();
		// Only the closing brace is added, so there are no qualifications or contracts and every
		// month sums to 0.
		load(thisYear(DOING + "}"), SESSION);
		mvc.perform(get(URL + "querySaleforecastDoing.json").header("token", "T1"))
				.andExpect(jsonPath("$.list[*].saleforecastListName", contains(y + "年1月", y + "年2月", y + "年10月")))
				.andExpect(jsonPath(zeros, contains("0", "0", "0")));
		// The one contract is dated last year, so the sums stay 0.
		load(thisYear(DOING + """
				, "UserinfoQua": [{"userinfoCode": "C1", "userinfoQuaVaule1": "1", "userinfoQuaUrl1": "U1"}],
				"Contract": [{"memberBcode": "C1", "dataState": 4, "dataBmoney": 5, "gmtCreate": "$L-01-05 10:00:00"}]}"""), SESSION);
		mvc.perform(get(URL + "querySaleforecastDoing.json").header("token", "T1"))
				.andExpect(jsonPath("$.list[0].saleforecastListName").value(y + "年1月"))
				.andExpect(jsonPath(zeros, contains("0", "0", "0")));
		load("{}", SESSION);
		// With no forecast there are no month lines at all.
		mvc.perform(get(URL + "querySaleforecastDoing.json").header("token", "T1")).andExpect(jsonPath("$.list").isEmpty());
	}

	@Test
	void mainPrintsLinesSortedByName() throws Exception {
		// System.out is swapped for a UTF-8 buffer so main's output can be read, and restored in
		// finally so a failure does not leave later output redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			SaleforecastCon.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The printed text must be a JSON array of lines; their names have to come out sorted.
		List<String> names = JsonPath.read(buffer.toString("UTF-8"), "$[*].saleforecastListName");
		assertThat(names).containsExactly("1", "2", "3");
	}
}
