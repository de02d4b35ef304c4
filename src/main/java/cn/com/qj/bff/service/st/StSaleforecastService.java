/*
 * Wraps the backend sales-forecast routes under st.saleforecast: a paged query, lookups by id or
 * by tenant and code, save, update, delete and a state change. Each method builds a PostParamMap
 * named after its route, fills it and hands it to HtmlIBaseService. Queries and lookups decode
 * StSaleforecastReDomain results, while the four writing methods return the HtmlJsonReBean from
 * sendMesReBean. Nothing is kept between calls except the injected service.
 */
package cn.com.qj.bff.service.st;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.st.StSaleforecastDomain;
import cn.com.qj.bff.domain.st.StSaleforecastReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：销售预测服务 */
@Service
public class StSaleforecastService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public SupQueryResult<StSaleforecastReDomain> querySaleforecastPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.querySaleforecastPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, StSaleforecastReDomain.class);
	}

	/**
	 * The whole forecast object is sent as one parameter, stSaleforecastDomain, through
	 * putParamToJson. Methods that take an id put plain values instead.
	 */
	public HtmlJsonReBean saveSaleforecast(StSaleforecastDomain stSaleforecastDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.saveSaleforecast");
		postParamMap.putParamToJson("stSaleforecastDomain", stSaleforecastDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Only the id is sent, and it is not checked here, so a null id still reaches the backend. The
	 * single record is decoded with senReObject.
	 */
	public StSaleforecastReDomain getSaleforecast(Integer saleforecastId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.getSaleforecast");
		postParamMap.put("saleforecastId", saleforecastId);
		return htmlIBaseService.senReObject(postParamMap, StSaleforecastReDomain.class);
	}

	/**
	 * The tenant code and the forecast code are sent under separate keys. Neither is checked for
	 * null or blank before sending.
	 */
	public StSaleforecastReDomain getSaleforecastByCode(String tenantCode, String saleforecastCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.getSaleforecastByCode");
		postParamMap.put("tenantCode", tenantCode);
		postParamMap.put("saleforecastCode", saleforecastCode);
		return htmlIBaseService.senReObject(postParamMap, StSaleforecastReDomain.class);
	}

	/**
	 * Uses the same parameter name as saveSaleforecast, stSaleforecastDomain, so both routes get
	 * the forecast object in the same shape.
	 */
	public HtmlJsonReBean updateSaleforecast(StSaleforecastDomain stSaleforecastDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.updateSaleforecast");
		postParamMap.putParamToJson("stSaleforecastDomain", stSaleforecastDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteSaleforecast(Integer saleforecastId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.deleteSaleforecast");
		postParamMap.put("saleforecastId", saleforecastId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Both the target state (dataState) and the expected prior state (oldDataState) are sent,
	 * along with the id.
	 */
	public HtmlJsonReBean updateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("st.saleforecast.updateSaleforecastState");
		postParamMap.put("saleforecastId", saleforecastId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		// A null map is skipped. Otherwise its entries are added after the three fixed keys, so a
		// map key with the same name replaces the argument. For example, dataState 1 with map
		// {dataState=2} sends 2.
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
