/*
 * Stand-in for the laser Base64 codec (outside code no registry serves), handing on to java.util.Base64.
 */
package com.yqbsoft.laser.service.tool.codec;

public class Base64 {

	public static byte[] encodeBase64(byte[] bytes) {
		return java.util.Base64.getEncoder().encode(bytes);
	}
}
