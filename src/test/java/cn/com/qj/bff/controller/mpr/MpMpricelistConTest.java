/*
 * Drives the channel-price endpoints through MockMvc and checks what they write to the bus: batch
 * submit of drafts, change of one live price, deletion by state, and the plain save, get, page,
 * update, state and delete calls of the three flow-record kinds. Each test loads its own tables
 * plus SESSION, posts with token t1, then reads the MpMprice, MpMpricelist and OaMessage tables.
 * Flows carry mpricePro 1 for submit, 2 for change and 3 for delete, and mpriceType 5 for this
 * controller.
 */
package cn.com.qj.bff.controller.mpr;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import cn.com.qj.bff.BffTest;

/** 渠道价 /web/mpr/mpMpricelist: batch submit, change, delete and the three flow records. */
class MpMpricelistConTest extends BffTest {
	/**
	 * Session cache entry mapping token t1 to tenant T1; saved rows take T1 as their tenant from
	 * here, not from the request.
	 */
	static final String SESSION = """
			{"UserSession": {"t1": {"tenantCode": "T1"}}}""";

	/**
	 * Not final: flowRecordLife points it at either controller before calling.
	 */
	String base = "/web/mpr/mpMpricelist/";

	/**
	 * kv holds name-value pairs in turn, so call(p, "a", "1") sends a=1; with no pairs no
	 * parameter is sent, and an odd count throws ArrayIndexOutOfBoundsException on kv[i + 1].
	 */
	ResultActions call(String path, String... kv) throws Exception {
		MockHttpServletRequestBuilder r = post(base + path).header("token", "t1");
		for (int i = 0; i < kv.length; i += 2) {
			r.param(kv[i], kv[i + 1]);
		}
		return mvc.perform(r);
	}

	/**
	 * Fills code, state and brand (mpriceOpcode3) into a fixed row with channel C1, mpricePrice 12
	 * and mpriceMprice 15, so assertions can tell which of the two prices a flow copied.
	 */
	static String price(String code, String brand, int state) {
		return """
				{"mpriceCode": "%s", "mpriceSydate": "2026-01-01 00:00:00", "mpriceEydate": "2026-12-31 00:00:00", "channelCode": "C1",
				"channelName": "渠道1", "mpricePrice": 12, "mpriceMprice": 15, "dataState": %d, "mpriceOpcode3": "%s"}""".formatted(code, state, brand);
	}

	List<Map<String, Object>> table(String kind) {
		return bus.getTable(kind);
	}

	@Test
	void batchSubmitSavesOneFlowEachAndSendsThemToOa() throws Exception {
		load("{}", SESSION);
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "B1", 4) + "," + price("P2", "B1", 4) + "]")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		List<Map<String, Object>> flows = table("MpMpricelist");
		// One flow per row, in request order, and mpriceMprice on the flow is 12, the row's
		// mpricePrice.
		assertThat(flows).extracting("mpriceCode", "mpricePro", "mpriceType", "tenantCode", "channelCode", "mpriceMprice")
				.containsExactly(tuple("P1", "1", "5", "T1", "C1", 12), tuple("P2", "1", "5", "T1", "C1", 12));
		// Each flow code is generated with a length of 18.
		assertThat(flows).allSatisfy(f -> assertThat((String) f.get("mpricelistCode")).hasSize(18));
		// The batch sends one OA message whose flow list repeats the flow codes in the same order
		// as the table.
		Map<String, Object> oa = table("OaMessage").get(0);
		assertThat(oa.get("mpricePro")).isEqualTo("1");
		assertThat((List<Map<String, Object>>) oa.get("mpMpricelistDomainList")).extracting("mpricelistCode")
				.containsExactly(flows.get(0).get("mpricelistCode"), flows.get(1).get("mpricelistCode"));
	}

	@Test
	void batchSubmitRefusals() throws Exception {
		load("{}", SESSION);
		// With no list parameter at all the reply msg is the text null.
		call("saveListMpMpricelistForU.json").andExpect(jsonPath("$.msg").value("null"));
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[]").andExpect(jsonPath("$.msg").value("字段类型错误"));
		// An array holding null fails differently from an empty array.
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[null]").andExpect(jsonPath("$.msg").value("数据发生错误"));
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "B1", 4) + "," + price("P2", "B2", 4) + "]")
				.andExpect(jsonPath("$.msg").value("请选择同一品牌"));
		// The missing channelCode is on the second row, and the message counts rows from 1.
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "B1", 4) + "," + price("P2", "B1", 4).replace("\"channelCode\": \"C1\",", "") + "]")
				.andExpect(jsonPath("$.msg").value("第2个渠道参数传送不全"));
		// State 2 is not a draft, so the batch is refused.
		call("saveListMpMpricelistForU.json", "mpMpriceDomainList", "[" + price("P1", "B1", 2) + "]")
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("存在非草稿状态，不能进行批量提交"));
		// None of the refusals above wrote a flow or an OA message.
		assertThat(table("MpMpricelist")).isEmpty();
		assertThat(table("OaMessage")).isEmpty();
	}

	@Test
	void changeOnePriceStoresItMovesItToPendingAndSendsTheFlow() throws Exception {
		// P2 belongs to tenant other, not the session's T1.
		load("""
				{"MpMprice": [{"mpriceId": 7, "mpriceCode": "P1", "tenantCode": "T1", "mpricePrice": 10, "dataState": 2},
					{"mpriceId": 8, "mpriceCode": "P2", "tenantCode": "other", "dataState": 2}]}""", SESSION);
		// The row sent has state 0, which is neither of the states a change is allowed from.
		call("saveMpMpricelistForU.json", "mpMpriceDomain", price("P1", "B1", 0)).andExpect(jsonPath("$.msg").value("只有已生效，已失效的时候可以修改"));
		// P2 exists only under tenant other, and the request is refused as if the code were
		// unknown.
		call("saveMpMpricelistForU.json", "mpMpriceDomain", price("P2", "B1", 2)).andExpect(jsonPath("$.msg").value("mpriceCode 有误"));
		assertThat(table("MpMpricelist")).isEmpty();
		call("saveMpMpricelistForU.json", "mpMpriceDomain", price("P1", "B1", 2)).andExpect(jsonPath("$.sysRecode").value("success"));
		// The stored row takes the request's price 12 over its old 10 and moves to state 0.
		assertThat(table("MpMprice").get(0)).containsEntry("mpricePrice", 12).containsEntry("dataState", 0);
		assertThat(table("MpMpricelist")).singleElement().extracting("mpriceCode", "mpricePro", "mpriceType", "mpriceMprice", "tenantCode")
				.containsExactly("P1", "2", "5", 12, "T1");
		assertThat(table("OaMessage").get(0)).containsEntry("mpricePro", "2");
	}

	@Test
	void deletePricesByState() throws Exception {
		load("""
				{"MpMprice": [{"mpriceId": 1, "mpriceCode": "P1", "tenantCode": "T1"}, {"mpriceId": 2, "mpriceCode": "P2", "tenantCode": "T1"},
					{"mpriceId": 3, "mpriceCode": "P3", "tenantCode": "T1"}, {"mpriceId": 4, "mpriceCode": "P4", "tenantCode": "T1"}]}""", SESSION);
		String d = "saveListMpMpricelistForD.json";
		// Deletion is refused for state 0 and for state 1.
		call(d, "mpMpriceDomainList", "[" + price("P1", "B1", 0) + "]").andExpect(jsonPath("$.msg").value("渠道中有处于待审核的，不能提交"));
		call(d, "mpMpriceDomainList", "[" + price("P1", "B1", 1) + "]").andExpect(jsonPath("$.msg").value("渠道中有处于待生效的，不能提交"));
		// A list mixing states 2 and -1 is refused as a whole, so nothing is deleted.
		call(d, "mpMpriceDomainList", "[" + price("P1", "B1", 2) + "," + price("P2", "B1", -1) + "]").andExpect(jsonPath("$.msg").value("请选择同一状态提交"));
		assertThat(table("MpMprice")).hasSize(4);
		// State 4 deletes without writing a flow, as the next assertion shows; P1 is gone by the
		// later check.
		call(d, "mpMpriceDomainList", "[" + price("P1", "B1", 4) + "]").andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(table("MpMpricelist")).isEmpty();
		// State 2 deletes P2 and P3 and writes a delete flow with mpricePro 3 for each, leaving
		// only P4.
		call(d, "mpMpriceDomainList", "[" + price("P2", "B1", 2) + "," + price("P3", "B1", 2) + "]").andExpect(jsonPath("$.sysRecode").value("success"));
		assertThat(table("MpMprice")).extracting("mpriceCode").containsExactly("P4");
		assertThat(table("MpMpricelist")).extracting("mpriceCode", "mpricePro", "mpriceType", "tenantCode")
				.containsExactly(tuple("P2", "3", "5", "T1"), tuple("P3", "3", "5", "T1"));
	}

	/** One record of each flow kind from save to delete, found by the id the controller receives, through both controllers. */
	@ParameterizedTest
	@CsvSource({ "mpMpricelist,Mpricelist", "mpMpricelist,MpriceMemlist", "mpMpricelist,MpriceConflist",
			"mpMpricelistForOCOP,Mpricelist", "mpMpricelistForOCOP,MpriceMemlist", "mpMpricelistForOCOP,MpriceConflist" })
	void flowRecordLife(String controller, String k) throws Exception {
		// Switches the base path so the same steps run against both controllers.
		base = "/web/mpr/" + controller + "/";
		// For k = MpriceMemlist this gives field mpriceMemlist, id mpriceMemlistId, code
		// mpriceMemlistCode and kind MpMpriceMemlist.
		String field = "m" + k.substring(1), id = field + "Id", code = field + "Code", kind = "Mp" + k;
		// The seeded row has id 1 and tenant other, so the saved row must get the next id and the
		// session tenant.
		load("""
				{"%s": [{"%s": 1, "%s": "X1", "mpriceCode": "P1", "tenantCode": "other"}]}""".formatted(kind, id, code), SESSION);
		// The save answers with the new id, 2.
		call("save" + kind + ".json", code, "L1", "mpriceCode", "P1", "dataState", "0").andExpect(jsonPath("$.dataObj").value(2));
		assertThat(table(kind).get(1)).containsEntry(id, 2L).containsEntry(code, "L1").containsEntry("mpriceCode", "P1").containsEntry("tenantCode", "T1");
		// get, updateState and delete take the id under the parameter name mpM plus the rest of k,
		// such as mpMpricelistId, while update takes the field name.
		call("get" + kind + ".json", "mpM" + k.substring(1) + "Id", "2").andExpect(jsonPath("$." + code).value("L1"));
		// X1 also has mpriceCode P1 but belongs to tenant other, so only L1 is counted.
		call("query" + kind + "Page.json", "mpriceCode", "P1").andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0]." + code).value("L1"));
		call("update" + kind + ".json", id, "2", "mpriceCode", "P9").andExpect(jsonPath("$.sysRecode").value("success"));
		// oldDataState 3 does not match the stored 0, so the state change is refused.
		call("update" + kind + "State.json", "mpM" + k.substring(1) + "Id", "2", "dataState", "1", "oldDataState", "3").andExpect(jsonPath("$.sysRecode").value("error"));
		call("update" + kind + "State.json", "mpM" + k.substring(1) + "Id", "2", "dataState", "1", "oldDataState", "0").andExpect(jsonPath("$.sysRecode").value("success"));
		// The update changed only mpriceCode; the code L1 set at save is kept.
		assertThat(table(kind).get(1)).containsEntry("mpriceCode", "P9").containsEntry("dataState", 1).containsEntry(code, "L1");
		call("delete" + kind + ".json", "mpM" + k.substring(1) + "Id", "2").andExpect(jsonPath("$.sysRecode").value("success"));
		// Only the seeded row X1 remains after the delete.
		assertThat(table(kind)).extracting(code).containsExactly("X1");
	}
}
