/*
 * Pages through contract records by passing the caller's filter map to the backend route
 * oc.contract.queryContractPage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.oc;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：合同服务 */
@Service
public class OcContractService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * The route is fixed when the PostParamMap is built, and every entry of map is then copied in.
	 * The paged answer is decoded as OcContractReDomain items.
	 */
	public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, OcContractReDomain.class);
	}
}
