/*
 * Stand-in for the laser page tools (outside code no registry serves): the record count of a page.
 */
package com.yqbsoft.laser.service.esb.core.transformer;

public class PageTools {
	private int recordCount;

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
}
