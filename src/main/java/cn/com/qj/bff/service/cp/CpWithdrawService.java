/*
 * Pages withdrawal records for callers. It copies the caller's filter map into a request tagged
 * with the API code cp.withdraw.queryWithdrawPage and sends it through the injected
 * HtmlIBaseService, asking for CpWithdrawReDomain results.
 */
package cn.com.qj.bff.service.cp;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：提现服务 */
@Service
public class CpWithdrawService {

	/**
	 * Spring injects this field, so an instance created with new outside the container has it
	 * null.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public SupQueryResult<CpWithdrawReDomain> queryWithdrawPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cp.withdraw.queryWithdrawPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, CpWithdrawReDomain.class);
	}
}
