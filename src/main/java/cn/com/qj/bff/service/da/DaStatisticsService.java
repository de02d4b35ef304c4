/*
 * Pages statistics rows by copying the caller's filter map into a request with API code
 * da.statistics.queryStatisticsPage. It asks HtmlIBaseService for DaStatisticsReDomain results and
 * adds no parameters of its own.
 */
package cn.com.qj.bff.service.da;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.service.HtmlIBaseService;
import cn.com.qj.bff.domain.da.DaStatisticsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/** 描述：统计服务 */
@Service
public class DaStatisticsService {

	/**
	 * Spring injects this field, so it is null if the class is built with new outside the
	 * container.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	public SupQueryResult<DaStatisticsReDomain> queryStatisticsPage(Map<String, Object> map) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("da.statistics.queryStatisticsPage");
		postParamMap.putAll(map);
		return htmlIBaseService.senReSupObject(postParamMap, DaStatisticsReDomain.class);
	}
}
