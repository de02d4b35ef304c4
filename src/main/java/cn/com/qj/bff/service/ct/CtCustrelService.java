/*
 * Pages customer relation records. It copies the caller's filter map into a request with API code
 * ct.custrel.queryCustrelPage and sends it through HtmlIBaseService for CtCustrelReDomain results.
 */
package cn.com.qj.bff.service.ct;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：客户关系服务 */
@Service
public class CtCustrelService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("ct.custrel.queryCustrelPage");
		// The map is copied without a null check, so callers must pass a map, empty when there are
		// no filters.
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, CtCustrelReDomain.class);
	}
}
