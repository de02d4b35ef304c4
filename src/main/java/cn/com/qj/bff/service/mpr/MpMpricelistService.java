/*
 * Handles three related price-list resources (mpMpricelist, mpMpriceMemlist and mpMpriceConflist)
 * through the injected HtmlIBaseService. Each resource has the same six calls. Save and update
 * pass a domain object through putParamToJson, get and delete send one numeric id, page queries
 * copy the caller's filter map and ask for SupQueryResult pages, and state updates send the id
 * with dataState and oldDataState before any extra map entries. The price list also has a batch
 * save and an OA send. Every method builds a fresh PostParamMap, and the class keeps no state
 * beyond the injected service, so the calls can run in any order.
 */
package cn.com.qj.bff.service.mpr;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：价格清单服务 */
@Service
public class MpMpricelistService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * The whole list goes into one request under mpMpricelistDomainList, so a batch of any size,
	 * even an empty one, is a single call.
	 */
	public HtmlJsonReBean saveMpMpricelistBatch(List<MpMpricelistDomain> list) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.saveMpMpricelistBatch");
		postParamMap.putParamToJson("mpMpricelistDomainList", list);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Uses the mpr.oa.sendChannelGoodsPrice code rather than an mpMpricelist one. It sends the
	 * list under the same key as saveMpMpricelistBatch and adds mpricePro as a plain parameter
	 * instead of passing it through putParamToJson.
	 */
	public HtmlJsonReBean sendOASaveChannelGoodsPriceList(List<MpMpricelistDomain> list, String mpricePro) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.oa.sendChannelGoodsPrice");
		postParamMap.putParamToJson("mpMpricelistDomainList", list);
		postParamMap.put("mpricePro", mpricePro);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * This single-item save sends the object under mpMpricelistDomain, not wrapped in a list as
	 * the batch save does.
	 */
	public HtmlJsonReBean saveMpMpricelist(MpMpricelistDomain mpMpricelistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.saveMpMpricelist");
		postParamMap.putParamToJson("mpMpricelistDomain", mpMpricelistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Returns one MpMpricelistReDomain from senReObject, not a page.
	 */
	public MpMpricelistReDomain getMpMpricelist(Integer mpricelistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.getMpMpricelist");
		postParamMap.put("mpricelistId", mpricelistId);
		return htmlIBaseService.senReObject(postParamMap, MpMpricelistReDomain.class);
	}

	/**
	 * The update sends the input-side MpMpricelistDomain under the same key as the save and
	 * differs only in its API code.
	 */
	public HtmlJsonReBean updateMpMpricelist(MpMpricelistDomain mpMpricelistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.updateMpMpricelist");
		postParamMap.putParamToJson("mpMpricelistDomain", mpMpricelistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Deletes by id only, since this service has no tenant-and-code delete for list rows.
	 */
	public HtmlJsonReBean deleteMpMpricelist(Integer mpricelistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.deleteMpMpricelist");
		postParamMap.put("mpricelistId", mpricelistId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * No null check comes before putAll, so callers pass an empty map when there are no filters.
	 */
	public SupQueryResult<MpMpricelistReDomain> queryMpMpricelistPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.queryMpMpricelistPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, MpMpricelistReDomain.class);
	}

	/**
	 * Example: updateMpMpricelistState(7, 2, 1, map) with map {k=v} sends mpricelistId=7,
	 * dataState=2, oldDataState=1 and k=v. If the map also held dataState=3, that entry would be
	 * put last and replace the 2.
	 */
	public HtmlJsonReBean updateMpMpricelistState(Integer mpricelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpricelist.updateMpMpricelistState");
		postParamMap.put("mpricelistId", mpricelistId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * The member-list calls mirror the price-list calls under the mpr.mpMpriceMemlist API codes,
	 * keyed by mpriceMemlistId and mpMpriceMemlistDomain.
	 */
	public HtmlJsonReBean saveMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.saveMpMpriceMemlist");
		postParamMap.putParamToJson("mpMpriceMemlistDomain", mpMpriceMemlistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * The get returns MpMpriceMemlistReDomain, while save and update take MpMpriceMemlistDomain,
	 * so one cannot be passed where the other is expected.
	 */
	public MpMpriceMemlistReDomain getMpMpriceMemlist(Integer mpriceMemlistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.getMpMpriceMemlist");
		postParamMap.put("mpriceMemlistId", mpriceMemlistId);
		return htmlIBaseService.senReObject(postParamMap, MpMpriceMemlistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.updateMpMpriceMemlist");
		postParamMap.putParamToJson("mpMpriceMemlistDomain", mpMpriceMemlistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteMpMpriceMemlist(Integer mpriceMemlistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.deleteMpMpriceMemlist");
		postParamMap.put("mpriceMemlistId", mpriceMemlistId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public SupQueryResult<MpMpriceMemlistReDomain> queryMpMpriceMemlistPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.queryMpMpriceMemlistPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, MpMpriceMemlistReDomain.class);
	}

	/**
	 * Uses the same put-then-merge order as the other state updates: the id and both states go in
	 * first, then the optional map.
	 */
	public HtmlJsonReBean updateMpMpriceMemlistState(Integer mpriceMemlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.updateMpMpriceMemlistState");
		postParamMap.put("mpriceMemlistId", mpriceMemlistId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * The conf-list calls follow the same pattern under the mpr.mpMpriceConflist API codes, keyed
	 * by mpriceConflistId and mpMpriceConflistDomain.
	 */
	public HtmlJsonReBean saveMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.saveMpMpriceConflist");
		postParamMap.putParamToJson("mpMpriceConflistDomain", mpMpriceConflistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public MpMpriceConflistReDomain getMpMpriceConflist(Integer mpriceConflistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.getMpMpriceConflist");
		postParamMap.put("mpriceConflistId", mpriceConflistId);
		return htmlIBaseService.senReObject(postParamMap, MpMpriceConflistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.updateMpMpriceConflist");
		postParamMap.putParamToJson("mpMpriceConflistDomain", mpMpriceConflistDomain);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	public HtmlJsonReBean deleteMpMpriceConflist(Integer mpriceConflistId) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.deleteMpMpriceConflist");
		postParamMap.put("mpriceConflistId", mpriceConflistId);
		return htmlIBaseService.sendMesReBean(postParamMap);
	}

	/**
	 * Pages come back as MpMpriceConflistReDomain. The caller's map supplies every parameter
	 * besides the API code, and none is added here.
	 */
	public SupQueryResult<MpMpriceConflistReDomain> queryMpMpriceConflistPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.queryMpMpriceConflistPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, MpMpriceConflistReDomain.class);
	}

	/**
	 * With a null map, only mpriceConflistId, dataState and oldDataState are sent.
	 */
	public HtmlJsonReBean updateMpMpriceConflistState(Integer mpriceConflistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("mpr.mpMpriceConflist.updateMpMpriceConflistState");
		postParamMap.put("mpriceConflistId", mpriceConflistId);
		postParamMap.put("dataState", dataState);
		postParamMap.put("oldDataState", oldDataState);
		if (map != null) {
			postParamMap.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(postParamMap);
	}
}
