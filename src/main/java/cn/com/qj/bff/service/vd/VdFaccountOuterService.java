/*
 * Forwards calls for outer accounts to backend routes under vd.faccountOuter, vd.unionPay and
 * vd.erp: paged queries of accounts, account details, subsets and bills, single detail lookups,
 * state changes and saves, and ERP balance, credit, account and cash-flow queries. Each method
 * builds a PostParamMap named after its route, fills it from its arguments and the optional extra
 * map, and calls HtmlIBaseService. Paged queries decode typed SupQueryResult pages. Writes and
 * vd.erp calls return the HtmlJsonReBean from sendMesReBean. The order of put and putAll decides
 * which value wins when a map repeats a fixed key.
 */
package cn.com.qj.bff.service.vd;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.vd.UnionPayDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：外部账户服务 */
@Service
public class VdFaccountOuterService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Decodes each page item as VdFaccountInfo. queryFaccountOuterPageNew sends the same route but
	 * decodes VdFaccountOuterDomain, so the two differ only in result type.
	 */
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdFaccountInfo.class);
	}

	public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdFaccountOuterDomain.class);
	}

	/**
	 * putAll runs first, so the userPcode and tenantCode arguments replace any same-named entries
	 * in map. For example, map {tenantCode=x} with tenantCode y sends y. A null map is not guarded
	 * here.
	 */
	public SupQueryResult<WalletDillDomain> queryWalletBillInfo(String userPcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.unionPay.queryWalletDillPage");
		postParamMap.putAll(map);
		postParamMap.put("userPcode", userPcode);
		postParamMap.put("tenantCode", tenantCode);
		return htmlIBaseService.senReSupObject(postParamMap, WalletDillDomain.class);
	}

	/**
	 * As with queryWalletBillInfo, the tenantCode argument is put after the map and wins over a
	 * tenantCode entry in it.
	 */
	public SupQueryResult<UnionPayDomain> queryUnionPayBillInfo(String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.unionPay.queryUnionPayPage");
		postParamMap.putAll(map);
		postParamMap.put("tenantCode", tenantCode);
		return htmlIBaseService.senReSupObject(postParamMap, UnionPayDomain.class);
	}

	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterDtPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * Same result type as queryFaccountOuterDtPage, but a separate route,
	 * vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage.
	 */
	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdFaccountOuterDtReDomain.class);
	}

	/**
	 * The userInfoCode argument is sent under the key merchantCode.
	 * VdFaccountService.queryOuterFaccount sends the same route and keys and returns the same list
	 * type.
	 */
	public List<VdFaccountInfo> queryOuterFaccount(String userInfoCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterList");
		postParamMap.put("merchantCode", userInfoCode);
		postParamMap.put("faccountType", faccountType);
		postParamMap.put("tenantCode", tenantCode);
		return htmlIBaseService.senReList(postParamMap, VdFaccountInfo.class);
	}

	/**
	 * Fetches one detail row by id and decodes it as VdFaccountOuterDtReDomain.
	 */
	public VdFaccountOuterDtReDomain getFaccountOuterDt(Integer faccountOuterDtId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.getFaccountOuterDt");
		postParamMap.put("faccountOuterDtId", faccountOuterDtId);
		return htmlIBaseService.senReObject(postParamMap, VdFaccountOuterDtReDomain.class);
	}

	public HtmlJsonReBean updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.updateFaccountOuterDtState");
		postParamMap.put("faccountOuterDtId", faccountOuterDtId);
		postParamMap.put("dataState", dataState);
		// A null map is skipped. Otherwise map entries are added after faccountOuterDtId and
		// dataState and replace them if they share a key.
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterSubsetPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdFaccountOuterSubsetReDomain.class);
	}

	/**
	 * The subset is sent under the name vdFaccountOuterSubsetDomain, not under its Java type name
	 * VdFaccountOuterSubsetReDomain.
	 */
	public HtmlJsonReBean updateFaccountOuterSubset(VdFaccountOuterSubsetReDomain vdFaccountOuterSubsetReDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.updateFaccountOuterSubset");
		postParamMap.putParamToJson("vdFaccountOuterSubsetDomain", vdFaccountOuterSubsetReDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Likewise, the detail object is sent as vdFaccountOuterDtDomain.
	 */
	public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.saveFaccountOuterDt");
		postParamMap.putParamToJson("vdFaccountOuterDtDomain", vdFaccountOuterDtReDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Unlike the other queries, the reply is decoded straight to a String with senReObject rather
	 * than into a domain type.
	 */
	public String countOrderMountByMouth(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.countOrderMountByMouth");
		postParamMap.putAll(map);
		return htmlIBaseService.senReObject(postParamMap, String.class);
	}

	public HtmlJsonReBean updateUserAccount(String methodName, String custAccountId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.erp.updateUserAccount");
		// The key MethodName starts with a capital M, unlike every other key in this class, and is
		// sent exactly as written.
		postParamMap.put("MethodName", methodName);
		postParamMap.put("custAccountId", custAccountId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean queryUserByBalance(String userinfoOcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.erp.queryUserByBalance");
		postParamMap.put("userinfoOcode", userinfoOcode);
		postParamMap.put("tenantCode", tenantCode);
		// The caller's map is optional and, being added last, overrides userinfoOcode and
		// tenantCode if it repeats them. queryUserByCredit and queryUserAccount follow the same
		// order.
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean queryUserByCredit(String userinfoOcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.erp.queryUserByCredit");
		postParamMap.put("userinfoOcode", userinfoOcode);
		postParamMap.put("tenantCode", tenantCode);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * The json argument is passed through as a plain string value under the key json, without
	 * parsing.
	 */
	public HtmlJsonReBean queryUserAccount(String json, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.erp.queryUserAccount");
		postParamMap.put("json", json);
		postParamMap.put("tenantCode", tenantCode);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Here the map is required: there is no null check before putAll.
	 */
	public HtmlJsonReBean queryCashFlow(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.erp.queryCashFlow");
		postParamMap.putAll(map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
