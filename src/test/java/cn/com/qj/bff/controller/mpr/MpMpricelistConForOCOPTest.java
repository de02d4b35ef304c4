/*
 * Runs the one-customer-one-price endpoints against the bus and checks only where they differ from
 * channel price: flows get mpriceType 6, and a batch is refused when its rows differ in both brand
 * and user. Each test seeds the session so token t1 resolves to tenant T1, posts JSON through
 * call, then inspects the MpMprice, MpMpricelist and OaMessage tables.
 */
package cn.com.qj.bff.controller.mpr;

import static cn.com.qj.bff.controller.mpr.MpMpricelistConTest.SESSION;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

import cn.com.qj.bff.BffTest;

/** 一客一价 /web/mpr/mpMpricelistForOCOP: only what differs from 渠道价 (brand and user rule, mpriceType "6"). */
class MpMpricelistConForOCOPTest extends BffTest {

	/**
	 * Posts a single form parameter with header token t1, which the shared SESSION maps to tenant
	 * T1.
	 */
	ResultActions call(String path, String name, String value) throws Exception {
		return mvc.perform(post("/web/mpr/mpMpricelistForOCOP/" + path).header("token", "t1").param(name, value));
	}

	/**
	 * Reuses the channel-price row with brand B1 and appends the user as mpriceOpcode7 by
	 * replacing the template's closing brace; price("P1", "U1", 4) thus carries brand B1, user U1
	 * and state 4.
	 */
	static String price(String code, String user, int state) {
		return MpMpricelistConTest.price(code, "B1", state).replace("}", ", \"mpriceOpcode7\": \"" + user + "\"}");
	}

	@Test
	void batchSubmitTakesOneBrandAndOneUser() throws Exception {
		load("{}", SESSION);
		// The second row is switched to brand B2 as well as user U2, so the two rows share neither
		// and the batch is refused.
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "U1", 4) + "," + price("P2", "U2", 4).replace("B1", "B2") + "]")
				.andExpect(jsonPath("$.msg").value("请选择同一品牌或者同一用户"));
		// The refusal writes no flow.
		assertThat(bus.getTable("MpMpricelist")).isEmpty();
		// Same brand B1 with different users U1 and U2 is accepted.
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "U1", 4) + "," + price("P2", "U2", 4) + "]")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		// Each flow gets mpriceType 6, mpricePro 1 and the session tenant, and mpriceMprice takes
		// the row's mpricePrice 12, not its mpriceMprice 15.
		assertThat(bus.getTable("MpMpricelist")).extracting("mpriceCode", "mpriceType", "mpricePro", "tenantCode", "mpriceMprice")
				.containsExactly(tuple("P1", "6", "1", "T1", 12), tuple("P2", "6", "1", "T1", 12));
		// The whole batch sends a single OA message.
		assertThat(bus.getTable("OaMessage")).singleElement().extracting("mpricePro").isEqualTo("1");
	}

	@Test
	void changeAndDeleteKeepFlowsOfType6() throws Exception {
		// P1 starts at state -1 so it can be changed; P2 starts at 2 so it can be deleted.
		load("""
				{"MpMprice": [{"mpriceId": 1, "mpriceCode": "P1", "tenantCode": "T1", "dataState": -1},
					{"mpriceId": 2, "mpriceCode": "P2", "tenantCode": "T1", "dataState": 2}]}""", SESSION);
		// Changing P1 stores the new price 12 and moves the stored row to state 0.
		call("saveMpMpricelistForU.json", "mpMpriceDomain", price("P1", "U1", -1)).andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(bus.getTable("MpMprice").get(0)).containsEntry("mpricePrice", 12).containsEntry("dataState", 0);
		// P1 is now pending approval: the page's stale state does not let it change again
		call("saveMpMpricelistForU.json", "mpMpriceDomain", price("P1", "U1", -1).replace(": 12", ": 13"))
				.andExpect(jsonPath("$.msg").value("只有已生效，已失效的时候可以修改"));
		// The refused change leaves the stored price at 12, not 13.
		assertThat(bus.getTable("MpMprice").get(0)).containsEntry("mpricePrice", 12);
		// P9 has no stored row, so the whole list is refused and P2 survives.
		call("saveListMpMpricelistForD.json", "mpMpriceDomainList", "[" + price("P2", "U1", 2) + "," + price("P9", "U1", 2) + "]")
				.andExpect(jsonPath("$.msg").value("mpriceCode 有误"));
		assertThat(bus.getTable("MpMprice")).hasSize(2);
		call("saveListMpMpricelistForD.json", "mpMpriceDomainList", "[" + price("P2", "U1", 2) + "]").andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(bus.getTable("MpMprice")).extracting("mpriceCode").containsExactly("P1");
		// The change leaves a flow with mpricePro 2 and the delete one with 3, both typed 6, and
		// each sends its own OA message.
		assertThat(bus.getTable("MpMpricelist")).extracting("mpriceCode", "mpriceType", "mpricePro")
				.containsExactly(tuple("P1", "6", "2"), tuple("P2", "6", "3"));
		assertThat(bus.getTable("OaMessage")).extracting("mpricePro").containsExactly("2", "3");
	}
}
