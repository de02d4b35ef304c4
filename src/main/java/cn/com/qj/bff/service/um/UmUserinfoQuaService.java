/*
 * Pages through user qualification records by passing the caller's filter map to the backend route
 * um.userinfoQua.queryUserinfoQuaPage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.um;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：用户资质服务 */
@Service
public class UmUserinfoQuaService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * The map is copied in after the route is set. The paged result is decoded as
	 * UmUserinfoQuaReDomain, the same type that UserService.queryUserinfoQuaList returns as a
	 * plain list.
	 */
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.userinfoQua.queryUserinfoQuaPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, UmUserinfoQuaReDomain.class);
	}
}
