/*
 * Checks one price-flow page request against seeded bus data: three flow rows are loaded, the page
 * endpoint is asked for a single row sorted by creation time, and the test expects both count and
 * row to reflect only tenant 00000000.
 */
package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class BffApplicationTest extends BffTest {

	@Test
	void pageOfPriceFlowsComesFromTheLoadedData() throws Exception {
		// The third row belongs to tenant other, so it must not be counted.
		load("""
				{"MpMpricelist": [
					{"mpricelistId": 1, "mpricelistCode": "L1", "tenantCode": "00000000", "mpricePro": "1", "gmtCreate": "2026-01-01 00:00:00"},
					{"mpricelistId": 2, "mpricelistCode": "L2", "tenantCode": "00000000", "mpricePro": "2", "gmtCreate": "2026-02-01 00:00:00"},
					{"mpricelistId": 3, "mpricelistCode": "L3", "tenantCode": "other", "mpricePro": "2", "gmtCreate": "2026-03-01 00:00:00"}]}
				""", "{}");
		// rows 1 on page 1 with GMT_CREATE desc: of the two 00000000 rows L2 was created after L1,
		// so total is 2 while the single listed row is L2.
		mvc.perform(get("/web/mpr/mpMpricelist/queryMpMpricelistPage.json").param("orderStr", "GMT_CREATE desc").param("page", "1").param("rows", "1"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list.length()").value(1))
				.andExpect(jsonPath("$.list[0].mpricelistCode").value("L2"));
	}
}
