/*
 * Reaches order-total endpoints through HtmlIBaseService. The page query forwards the caller's
 * filter map, and the state change sends the id with the new and old dataState values plus
 * optional extra parameters.
 */
package cn.com.qj.bff.service.da;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.da.DaOrderTotalReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：订单汇总服务 */
@Service
public class DaOrderTotalService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("da.orderTotal.queryOrderTotalPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, DaOrderTotalReDomain.class);
	}

	/**
	 * Example: updateOrderTotalState(5, 1, 0, null) sends {orderTotalId=5, dataState=1,
	 * oldDataState=0}. A non-null map is added after these three, so any key in it with one of
	 * those names replaces the argument's value.
	 */
	public HtmlJsonReBean updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("da.orderTotal.updateOrderTotalState");
		postParamMap.put("orderTotalId", orderTotalId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
