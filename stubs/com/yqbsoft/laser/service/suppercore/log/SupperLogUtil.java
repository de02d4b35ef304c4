/*
 * Stand-in for the laser logger (outside code no registry serves): prints the code and the message through SLF4J.
 */
package com.yqbsoft.laser.service.suppercore.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupperLogUtil {
	private final Logger logger;

	public SupperLogUtil(Class<?> clazz) {
		this.logger = LoggerFactory.getLogger(clazz);
	}

	public void error(String code) {
		logger.error(code);
	}

	public void error(String code, Object message) {
		logger.error("{}: {}", code, message);
	}

	public void error(String code, Object message, Throwable e) {
		logger.error(code + ": " + message, e);
	}

	public void info(String code, Object message) {
		logger.info("{}: {}", code, message);
	}

	public void debug(String code, Object message) {
		logger.debug("{}: {}", code, message);
	}
}
