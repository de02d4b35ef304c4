/*
 * Stand-in for the laser bean tool (outside code no registry serves), handing on to Spring's BeanUtils.
 */
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {

	public static void copyAllPropertys(Object dest, Object src) throws Exception {
		org.springframework.beans.BeanUtils.copyProperties(src, dest);
	}
}
