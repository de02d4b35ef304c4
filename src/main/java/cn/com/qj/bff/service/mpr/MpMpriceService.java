package cn.com.qj.bff.service.mpr;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;

/** 描述：价格服务 */
@Service
public class MpMpriceService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public MpMpriceReDomain getMpMpriceByCode(String tenantCode, String mpriceCode) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceByCode");
		p.put("tenantCode", tenantCode);
		p.put("mpriceCode", mpriceCode);
		return htmlIBaseService.senReObject(p, MpMpriceReDomain.class);
	}

	public HtmlJsonReBean updateMpMprice(MpMpriceReDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMprice");
		p.putParamToJson("mpMpriceDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceState");
		p.put("mpriceId", mpriceId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteMpMpriceByCode(String tenantCode, String mpriceCode) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceByCode");
		p.put("tenantCode", tenantCode);
		p.put("mpriceCode", mpriceCode);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteMpMprice(Integer mpriceId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMprice");
		p.put("mpriceId", mpriceId);
		return htmlIBaseService.sendMesReBean(p);
	}
}
