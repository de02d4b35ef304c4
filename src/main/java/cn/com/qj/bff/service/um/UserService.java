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

	public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.queryUserinfoQuaList");
		p.putAll(map);
		return htmlIBaseService.senReList(p, UmUserinfoQuaReDomain.class);
	}

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, UmUserinfoReDomainBean.class);
	}

	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.getUserinfoByCode");
		p.put("userinfoCode", userinfoCode);
		p.put("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(p, UmUserinfoReDomainBean.class);
	}

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, UmUserinfoReDomainBean.class);
	}

	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.queryUserinfoList");
		p.putAll(map);
		return htmlIBaseService.senReList(p, UmUserinfoReDomainBean.class);
	}

	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		PostParamMap<String, Object> p = new PostParamMap<String, Object>("um.user.queryUserPage");
		p.putAll(map);
		return htmlIBaseService.senReSupObject(p, UmUserReDomainBean.class);
	}
}
