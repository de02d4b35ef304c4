/*
 * Carries one service-bus request. It is an ordinary mutable HashMap of parameters, plus an api
 * code that is fixed at construction and has no setter. Callers fill the map with put or
 * putParamToJson, and the service layer reads getApiCode to pick the target.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 描述：发往服务总线的请求，apiCode 为 模块.资源.操作，参数为字符串或 JSON
 */
public class PostParamMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 1L;

	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	/**
	 * Stores value as JSON text instead of the object. The casts are unchecked, so a String key
	 * and String value are stored whatever K and V are declared as.
	 */
	@SuppressWarnings("unchecked")
	public void putParamToJson(String key, Object value) {
		put((K) key, (V) JsonUtil.buildNormalBinder().toJson(value));
	}
}
