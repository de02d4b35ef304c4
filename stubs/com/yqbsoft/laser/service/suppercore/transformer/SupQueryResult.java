/*
 * Stand-in for the laser suppercore query result (outside code no registry serves): a page of records and its total.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

import com.yqbsoft.laser.service.esb.core.transformer.PageTools;

public class SupQueryResult<T> {
	private List<T> list;

	private List<T> rows;

	private long total;

	private PageTools pageTools;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public PageTools getPageTools() {
		return pageTools;
	}

	public void setPageTools(PageTools pageTools) {
		this.pageTools = pageTools;
	}
}
