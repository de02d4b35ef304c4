/*
 * Wraps the user recharge API codes. The two page queries copy the caller's filter map into a
 * request and ask HtmlIBaseService for CrpUrechargeReDomain pages. The state update passes a whole
 * CrpUrechargeDomain under the key crpUrechargeDomain.
 */
package cn.com.qj.bff.service.crp;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：用户充值服务 */
@Service
public class CrpUrechargeService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Builds exactly the same request as queryCrpUrechargePage below, with the same API code and
	 * the same copied parameters, so both names reach the same endpoint.
	 */
	public SupQueryResult<CrpUrechargeReDomain> queryCrpURechargePageNew(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("crp.crpUrecharge.queryCrpUrechargePage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, CrpUrechargeReDomain.class);
	}

	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("crp.crpUrecharge.queryCrpUrechargePage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, CrpUrechargeReDomain.class);
	}

	/**
	 * The new state travels inside the domain object rather than as separate dataState arguments.
	 * The whole object goes through putParamToJson to the general updateCrpUrecharge code.
	 */
	public HtmlJsonReBean updateCrpUrechargeState(CrpUrechargeDomain crpUrechargeDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("crp.crpUrecharge.updateCrpUrecharge");
		postParamMap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
