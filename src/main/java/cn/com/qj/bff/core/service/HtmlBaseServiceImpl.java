/*
 * Calls backend services through the service bus and turns the JSON reply into Java objects. Every
 * public method goes through send, which flattens the parameter map to strings and invokes the
 * map's api code. The methods differ only in how they parse the returned text: as one object of
 * the given class, as a result bean, or as a page with list and total. senReList reuses the page
 * parsing and keeps only the list.
 */
package cn.com.qj.bff.core.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.esb.core.ServiceBus;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 描述：经服务总线调用后台服务，参数以字符串传送，返回的 JSON 转为所需类型
 */
@Service
public class HtmlBaseServiceImpl implements HtmlIBaseService {

	/**
	 * Spring injects the bus, and all outgoing calls pass through it.
	 */
	@Autowired
	private ServiceBus serviceBus;

	/**
	 * Null values are dropped. Strings, numbers and booleans are sent as their plain text, and
	 * anything else is sent as JSON. Example: 5 becomes "5", true becomes "true", and a list
	 * becomes its JSON array text.
	 */
	private String send(PostParamMap<String, Object> postParamMap) {
		Map<String, String> params = new HashMap<>();
		postParamMap.forEach((key, value) -> {
			if (null != value) {
				params.put(key, value instanceof String || value instanceof Number || value instanceof Boolean ? String.valueOf(value)
						: JsonUtil.buildNormalBinder().toJson(value));
			}
		});
		return serviceBus.invoke(postParamMap.getApiCode(), params);
	}

	@Override
	public <T> T senReObject(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		return JsonUtil.buildNormalBinder().getJsonToObject(send(postParamMap), clazz);
	}

	@Override
	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap) {
		// The reply is bound straight into the result bean, so its status, error code, message and
		// data come from the matching JSON fields.
		return senReObject(postParamMap, HtmlJsonReBean.class);
	}

	@Override
	public <T> SupQueryResult<T> senReSupObject(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		// The reply must be a JSON object with list and total keys.
		Map<String, Object> page = JsonUtil.buildNormalBinder().getJsonToMap(send(postParamMap), String.class, Object.class);
		SupQueryResult<T> supQueryResult = new SupQueryResult<>();
		// The list is turned back into JSON and parsed again, so each element is bound to clazz
		// instead of staying a generic map.
		supQueryResult.setList(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(page.get("list")), clazz));
		// total is parsed from its text form. A missing total gives the text null, and
		// Long.parseLong then throws NumberFormatException.
		supQueryResult.setTotal(Long.parseLong(String.valueOf(page.get("total"))));
		return supQueryResult;
	}

	@Override
	public <T> List<T> senReList(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
		// Issues the same paged call and discards the total.
		return senReSupObject(postParamMap, clazz).getList();
	}
}
