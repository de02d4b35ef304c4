/*
 * Offers three account calls: loading the outer control process, listing outer accounts by
 * merchant, type and tenant, and counting accounts in detail. Each builds a PostParamMap for its
 * route and calls HtmlIBaseService. The list call decodes VdFaccountInfo items, and the other two
 * return HtmlJsonReBean.
 */
package cn.com.qj.bff.service.vd;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

/** 描述：账户服务 */
@Service
public class VdFaccountService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Sends only the route name, with no parameters, and returns the backend's reply bean.
	 */
	public HtmlJsonReBean loadOuterCtrlProcess() {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccount.loadOuterCtrlProcess");
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Same route and keys as VdFaccountOuterService.queryOuterFaccount. Here the first argument is
	 * already named merchantCode.
	 */
	public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterList");
		postParamMap.put("merchantCode", merchantCode);
		postParamMap.put("faccountType", faccountType);
		postParamMap.put("tenantCode", tenantCode);
		return htmlIBaseService.senReList(postParamMap, VdFaccountInfo.class);
	}

	/**
	 * Takes a String-valued map, which putAll accepts into the Object-valued PostParamMap. The
	 * route is under vd.faccountOuter even though the method lives in this class.
	 */
	public HtmlJsonReBean countFaccountInDt(Map<String, String> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.faccountOuter.countFaccountInDt");
		postParamMap.putAll(map);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
