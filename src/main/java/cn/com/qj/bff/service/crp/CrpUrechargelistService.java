/*
 * Saves one user recharge detail line. It passes the CrpUrechargelistDomain through putParamToJson
 * under the key crpUrechargelistDomain, sends it with the
 * crp.crpUrechargelist.saveCrpUrechargelist API code, and returns the HtmlJsonReBean result as is.
 */
package cn.com.qj.bff.service.crp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;

/** 描述：用户充值明细服务 */
@Service
public class CrpUrechargelistService {

	/**
	 * Spring injects this field, so the class works only as a container-managed bean.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public HtmlJsonReBean saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("crp.crpUrechargelist.saveCrpUrechargelist");
		postParamMap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
