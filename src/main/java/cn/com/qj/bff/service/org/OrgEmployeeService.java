/*
 * Pages through employee records by passing the caller's filter map to the backend route
 * org.employee.queryEmployeePage through the injected HtmlIBaseService.
 */
package cn.com.qj.bff.service.org;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：员工服务 */
@Service
public class OrgEmployeeService {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * The route is fixed first and all caller entries follow it. The paged SupQueryResult comes
	 * back typed as OrgEmployeeReDomain.
	 */
	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("org.employee.queryEmployeePage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, OrgEmployeeReDomain.class);
	}
}
