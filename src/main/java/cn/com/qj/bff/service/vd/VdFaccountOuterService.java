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

	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, VdFaccountInfo.class);
	}

	public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, VdFaccountOuterDomain.class);
	}

	public SupQueryResult<WalletDillDomain> queryWalletBillInfo(String userPcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.unionPay.queryWalletDillPage");
		p.putAll(map);
		p.put("userPcode", userPcode);
		p.put("tenantCode", tenantCode);
		return htmlIBaseService.senReSupObject(p, WalletDillDomain.class);
	}

	public SupQueryResult<UnionPayDomain> queryUnionPayBillInfo(String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.unionPay.queryUnionPayPage");
		p.putAll(map);
		p.put("tenantCode", tenantCode);
		return htmlIBaseService.senReSupObject(p, UnionPayDomain.class);
	}

	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterDtPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, VdFaccountOuterDtReDomain.class);
	}

	public SupQueryResult<VdFaccountOuterDtReDomain> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, VdFaccountOuterDtReDomain.class);
	}

	public List<VdFaccountInfo> queryOuterFaccount(String userInfoCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterList");
		p.put("merchantCode", userInfoCode);
		p.put("faccountType", faccountType);
		p.put("tenantCode", tenantCode);
		return htmlIBaseService.senReList(p, VdFaccountInfo.class);
	}

	public VdFaccountOuterDtReDomain getFaccountOuterDt(Integer faccountOuterDtId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.getFaccountOuterDt");
		p.put("faccountOuterDtId", faccountOuterDtId);
		return htmlIBaseService.senReObject(p, VdFaccountOuterDtReDomain.class);
	}

	public HtmlJsonReBean updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.updateFaccountOuterDtState");
		p.put("faccountOuterDtId", faccountOuterDtId);
		p.put("dataState", dataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterSubsetPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, VdFaccountOuterSubsetReDomain.class);
	}

	public HtmlJsonReBean updateFaccountOuterSubset(VdFaccountOuterSubsetReDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.updateFaccountOuterSubset");
		p.putParamToJson("vdFaccountOuterSubsetDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtReDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.saveFaccountOuterDt");
		p.putParamToJson("vdFaccountOuterDtDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public String countOrderMountByMouth(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.faccountOuter.countOrderMountByMouth");
		p.putAll(map);
		return htmlIBaseService.senReObject(p, String.class);
	}

	public HtmlJsonReBean updateUserAccount(String methodName, String custAccountId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.erp.updateUserAccount");
		p.put("MethodName", methodName);
		p.put("custAccountId", custAccountId);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean queryUserByBalance(String userinfoOcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.erp.queryUserByBalance");
		p.put("userinfoOcode", userinfoOcode);
		p.put("tenantCode", tenantCode);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean queryUserByCredit(String userinfoOcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.erp.queryUserByCredit");
		p.put("userinfoOcode", userinfoOcode);
		p.put("tenantCode", tenantCode);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean queryUserAccount(String json, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.erp.queryUserAccount");
		p.put("json", json);
		p.put("tenantCode", tenantCode);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean queryCashFlow(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("vd.erp.queryCashFlow");
		p.putAll(map);
		return htmlIBaseService.sendMesReBean(p);
	}
}
