/*
 * Stand-in for the laser string tool (outside code no registry serves), handing on to commons-lang3.
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

	public static boolean isBlank(Object value) {
		return null == value || org.apache.commons.lang3.StringUtils.isBlank(value.toString());
	}

	public static boolean isNotBlank(String value) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(value);
	}

	public static boolean isEmpty(String value) {
		return org.apache.commons.lang3.StringUtils.isEmpty(value);
	}

	public static boolean equals(String a, String b) {
		return org.apache.commons.lang3.StringUtils.equals(a, b);
	}
}
