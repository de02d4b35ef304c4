/*
 * Stand-in for the laser distributed cache (outside code no registry serves): reads the cache of the service bus
 * stand-in, loaded from its data file.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.esb.core.ServiceBus;

public class SupDisUtil {

	public static String getMap(String mapName, String field) {
		return ServiceBus.getCache(mapName, field);
	}
}
