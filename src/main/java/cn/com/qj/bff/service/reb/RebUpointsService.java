/*
 * Pages through points records by passing the caller's filter map to the backend route
 * reb.upoints.queryUpointsPage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.reb;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：积分服务 */
@Service
public class RebUpointsService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * The route is set in the constructor and all caller entries are copied after it. The paged
	 * answer is decoded as RebUpointsReDomain items.
	 */
	public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("reb.upoints.queryUpointsPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, RebUpointsReDomain.class);
	}
}
