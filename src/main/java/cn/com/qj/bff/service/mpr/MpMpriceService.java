/*
 * Reads, updates, changes the state of and deletes price records under the mpr.mpMprice API codes,
 * all through HtmlIBaseService. The lookup by code and the delete by code send both tenantCode and
 * mpriceCode. The other calls use the numeric mpriceId or a whole MpMpriceReDomain.
 */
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
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMprice.getMpMpriceByCode");
		postParamMap.put("tenantCode", tenantCode);
		postParamMap.put("mpriceCode", mpriceCode);
		// senReObject asks for a single MpMpriceReDomain rather than a SupQueryResult page.
		return htmlIBaseService.senReObject(postParamMap, MpMpriceReDomain.class);
	}

	public HtmlJsonReBean updateMpMprice(MpMpriceReDomain mpMpriceReDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMprice");
		// The update takes the same MpMpriceReDomain type that the lookup returns and sends it
		// under the key mpMpriceDomain.
		postParamMap.putParamToJson("mpMpriceDomain", mpMpriceReDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Sends mpriceId, dataState and oldDataState, then the entries of a non-null map, which
	 * replace those three if they share a key. A null map sends only the three.
	 */
	public HtmlJsonReBean updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMprice.updateMpMpriceState");
		postParamMap.put("mpriceId", mpriceId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteMpMpriceByCode(String tenantCode, String mpriceCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMpriceByCode");
		postParamMap.put("tenantCode", tenantCode);
		postParamMap.put("mpriceCode", mpriceCode);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Deletes by numeric id alone, with no tenantCode, while deleteMpMpriceByCode above is the
	 * tenant-and-code form.
	 */
	public HtmlJsonReBean deleteMpMprice(Integer mpriceId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMprice.deleteMpMprice");
		postParamMap.put("mpriceId", mpriceId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
