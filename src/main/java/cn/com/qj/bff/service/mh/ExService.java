/*
 * Passes an AmoutDomain through putParamToJson under the key amoutDomain and sends it with the
 * mh.sap.sendAmout API code, returning the HtmlJsonReBean reply as is.
 */
package cn.com.qj.bff.service.mh;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.mh.AmoutDomain;

/** 描述：金额同步服务 */
@Service
public class ExService {

	/**
	 * Spring injects this field, so it is null if the class is built without the container.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public HtmlJsonReBean sendAmountToSap(AmoutDomain amoutDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mh.sap.sendAmout");
		postParamMap.putParamToJson("amoutDomain", amoutDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
