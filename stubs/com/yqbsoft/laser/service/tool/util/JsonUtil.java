/*
 * Stand-in for the laser JSON tool (outside code no registry serves): binders handing on to Jackson.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
	private final ObjectMapper mapper = new ObjectMapper();

	private JsonUtil(JsonInclude.Include include) {
		mapper.setSerializationInclusion(include);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
		mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
		mapper.setTimeZone(TimeZone.getDefault());
	}

	public static JsonUtil buildNormalBinder() {
		return new JsonUtil(JsonInclude.Include.ALWAYS);
	}

	public static JsonUtil buildNonDefaultBinder() {
		return new JsonUtil(JsonInclude.Include.NON_DEFAULT);
	}

	public static JsonUtil buildNonNullBinder() {
		return new JsonUtil(JsonInclude.Include.NON_NULL);
	}

	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (Exception e) {
			return null;
		}
	}

	public <T> T getJsonToObject(String json, Class<T> clazz) {
		try {
			return null == json ? null : mapper.readValue(json, clazz);
		} catch (Exception e) {
			return null;
		}
	}

	public <T> List<T> getJsonToList(String json, Class<T> clazz) {
		try {
			return null == json ? null : mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (Exception e) {
			return null;
		}
	}

	public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
		try {
			return null == json ? null : mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
		} catch (Exception e) {
			return null;
		}
	}

	public <V> List<Map<String, V>> getJsonToListByMap(String json, Class<V> valueClass) {
		try {
			return null == json ? null : mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class,
					mapper.getTypeFactory().constructMapType(Map.class, String.class, valueClass)));
		} catch (Exception e) {
			return null;
		}
	}
}
