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
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("da.orderTotal.queryOrderTotalPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, DaOrderTotalReDomain.class);
	}

	public HtmlJsonReBean updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("da.orderTotal.updateOrderTotalState");
		p.put("orderTotalId", orderTotalId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}
}
