package cn.com.qj.bff.core.service;

import java.util.List;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 描述：调用服务总线，并把返回的 JSON 转为所需类型
 */
public interface HtmlIBaseService {

	/** 返回单个对象（无结果时为 null） */
	<T> T senReObject(PostParamMap<String, Object> postParamMap, Class<T> clazz);

	/** 返回处理结果 */
	HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap);

	/** 返回分页结果 */
	<T> SupQueryResult<T> senReSupObject(PostParamMap<String, Object> postParamMap, Class<T> clazz);

	/** 返回列表 */
	<T> List<T> senReList(PostParamMap<String, Object> postParamMap, Class<T> clazz);
}
