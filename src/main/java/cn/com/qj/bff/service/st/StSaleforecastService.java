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
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.querySaleforecastPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, StSaleforecastReDomain.class);
	}

	public HtmlJsonReBean saveSaleforecast(StSaleforecastDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.saveSaleforecast");
		p.putParamToJson("stSaleforecastDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public StSaleforecastReDomain getSaleforecast(Integer saleforecastId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.getSaleforecast");
		p.put("saleforecastId", saleforecastId);
		return htmlIBaseService.senReObject(p, StSaleforecastReDomain.class);
	}

	public StSaleforecastReDomain getSaleforecastByCode(String tenantCode, String saleforecastCode) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.getSaleforecastByCode");
		p.put("tenantCode", tenantCode);
		p.put("saleforecastCode", saleforecastCode);
		return htmlIBaseService.senReObject(p, StSaleforecastReDomain.class);
	}

	public HtmlJsonReBean updateSaleforecast(StSaleforecastDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.updateSaleforecast");
		p.putParamToJson("stSaleforecastDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteSaleforecast(Integer saleforecastId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.deleteSaleforecast");
		p.put("saleforecastId", saleforecastId);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean updateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("st.saleforecast.updateSaleforecastState");
		p.put("saleforecastId", saleforecastId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}
}
