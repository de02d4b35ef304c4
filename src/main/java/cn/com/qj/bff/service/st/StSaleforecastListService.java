/*
 * Pages through sales-forecast detail rows by passing the caller's filter map to the backend route
 * st.saleforecastList.querySaleforecastListPage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.st;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.st.StSaleforecastListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：销售预测明细服务 */
@Service
public class StSaleforecastListService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Nothing in the map is checked or changed here. Its entries travel as they are, and the page
	 * is decoded as StSaleforecastListReDomain.
	 */
	public SupQueryResult<StSaleforecastListReDomain> querySaleforecastListPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecastList.querySaleforecastListPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, StSaleforecastListReDomain.class);
	}
}
