/*
 * Stand-in for the laser emptiness tool (outside code no registry serves), handing on to Spring's ObjectUtils.
 */
package com.yqbsoft.laser.service.tool.util;

import org.springframework.util.ObjectUtils;

public class EmptyUtil {

	public static boolean isEmpty(Object value) {
		return ObjectUtils.isEmpty(value) || (value instanceof CharSequence && value.toString().trim().isEmpty());
	}
}
