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

	public HtmlJsonReBean saveMpMpricelistBatch(List<MpMpricelistDomain> list) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.saveMpMpricelistBatch");
		p.putParamToJson("mpMpricelistDomainList", list);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean sendOASaveChannelGoodsPriceList(List<MpMpricelistDomain> list, String mpricePro) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.oa.sendChannelGoodsPrice");
		p.putParamToJson("mpMpricelistDomainList", list);
		p.put("mpricePro", mpricePro);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean saveMpMpricelist(MpMpricelistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.saveMpMpricelist");
		p.putParamToJson("mpMpricelistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public MpMpricelistReDomain getMpMpricelist(Integer mpricelistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.getMpMpricelist");
		p.put("mpricelistId", mpricelistId);
		return htmlIBaseService.senReObject(p, MpMpricelistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpricelist(MpMpricelistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.updateMpMpricelist");
		p.putParamToJson("mpMpricelistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteMpMpricelist(Integer mpricelistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.deleteMpMpricelist");
		p.put("mpricelistId", mpricelistId);
		return htmlIBaseService.sendMesReBean(p);
	}

	public SupQueryResult<MpMpricelistReDomain> queryMpMpricelistPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.queryMpMpricelistPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, MpMpricelistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpricelistState(Integer mpricelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpricelist.updateMpMpricelistState");
		p.put("mpricelistId", mpricelistId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean saveMpMpriceMemlist(MpMpriceMemlistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.saveMpMpriceMemlist");
		p.putParamToJson("mpMpriceMemlistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public MpMpriceMemlistReDomain getMpMpriceMemlist(Integer mpriceMemlistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.getMpMpriceMemlist");
		p.put("mpriceMemlistId", mpriceMemlistId);
		return htmlIBaseService.senReObject(p, MpMpriceMemlistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceMemlist(MpMpriceMemlistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.updateMpMpriceMemlist");
		p.putParamToJson("mpMpriceMemlistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteMpMpriceMemlist(Integer mpriceMemlistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.deleteMpMpriceMemlist");
		p.put("mpriceMemlistId", mpriceMemlistId);
		return htmlIBaseService.sendMesReBean(p);
	}

	public SupQueryResult<MpMpriceMemlistReDomain> queryMpMpriceMemlistPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.queryMpMpriceMemlistPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, MpMpriceMemlistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceMemlistState(Integer mpriceMemlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceMemlist.updateMpMpriceMemlistState");
		p.put("mpriceMemlistId", mpriceMemlistId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean saveMpMpriceConflist(MpMpriceConflistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.saveMpMpriceConflist");
		p.putParamToJson("mpMpriceConflistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public MpMpriceConflistReDomain getMpMpriceConflist(Integer mpriceConflistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.getMpMpriceConflist");
		p.put("mpriceConflistId", mpriceConflistId);
		return htmlIBaseService.senReObject(p, MpMpriceConflistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceConflist(MpMpriceConflistDomain d) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.updateMpMpriceConflist");
		p.putParamToJson("mpMpriceConflistDomain", d);
		return htmlIBaseService.sendMesReBean(p);
	}

	public HtmlJsonReBean deleteMpMpriceConflist(Integer mpriceConflistId) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.deleteMpMpriceConflist");
		p.put("mpriceConflistId", mpriceConflistId);
		return htmlIBaseService.sendMesReBean(p);
	}

	public SupQueryResult<MpMpriceConflistReDomain> queryMpMpriceConflistPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.queryMpMpriceConflistPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, MpMpriceConflistReDomain.class);
	}

	public HtmlJsonReBean updateMpMpriceConflistState(Integer mpriceConflistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("mpr.mpMpriceConflist.updateMpMpriceConflistState");
		p.put("mpriceConflistId", mpriceConflistId);
		p.put("dataState", dataState);
		p.put("oldDataState", oldDataState);
		if (map != null) {
			p.putAll(map);
		}
		return htmlIBaseService.sendMesReBean(p);
	}
}
