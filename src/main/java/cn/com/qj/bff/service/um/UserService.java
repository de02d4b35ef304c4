/*
 * Reads user data from backend routes under um.user: a qualification list, user-info pages and
 * lists, a single user-info lookup, and a user page. Every method copies its arguments into a
 * PostParamMap named after the route. It returns what HtmlIBaseService decodes into the requested
 * type, either as a List from senReList, a paged SupQueryResult from senReSupObject, or one object
 * from senReObject.
 */
package cn.com.qj.bff.service.um;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：用户服务 */
@Service
public class UserService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Returns a plain List of UmUserinfoQuaReDomain rather than a paged result, so the caller gets
	 * no total count.
	 */
	public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.queryUserinfoQuaList");
		postParamMap.putAll(map);
		return htmlIBaseService.senReList(postParamMap, UmUserinfoQuaReDomain.class);
	}

	/**
	 * Sends the route um.user.queryUserinfoPage with UmUserinfoReDomainBean as the result type,
	 * the same route and type as queryUserinfoPage below.
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, UmUserinfoReDomainBean.class);
	}

	/**
	 * The parameters come in the order userinfoCode, tenantCode, the reverse of
	 * getSaleforecastByCode. Both are sent under named keys.
	 */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.getUserinfoByCode");
		postParamMap.put("userinfoCode", userinfoCode);
		postParamMap.put("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(postParamMap, UmUserinfoReDomainBean.class);
	}

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, UmUserinfoReDomainBean.class);
	}

	/**
	 * Same filter map and result type as queryUserinfoPage, but decoded through senReList into a
	 * flat list.
	 */
	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.queryUserinfoList");
		postParamMap.putAll(map);
		return htmlIBaseService.senReList(postParamMap, UmUserinfoReDomainBean.class);
	}

	/**
	 * Pages users rather than user info, decoded as UmUserReDomainBean.
	 */
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("um.user.queryUserPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, UmUserReDomainBean.class);
	}
}
