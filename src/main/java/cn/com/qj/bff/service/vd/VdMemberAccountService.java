/*
 * Pages through member-account records by passing the caller's filter map to the backend route
 * vd.memberAccount.queryMemberAccountPage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.vd;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：会员账户服务 */
@Service
public class VdMemberAccountService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * All entries of the map go to the backend unchanged, and each page item is decoded as
	 * VdMemberAccountReDomain.
	 */
	public SupQueryResult<VdMemberAccountReDomain> queryMemberAccountPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("vd.memberAccount.queryMemberAccountPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, VdMemberAccountReDomain.class);
	}
}
