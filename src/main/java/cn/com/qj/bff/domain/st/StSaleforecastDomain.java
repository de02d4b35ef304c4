/*
 * Holds a sales forecast header together with its detail rows. It has identity, tenant and state
 * fields, a name, the employee code and name, a channel code, and a list of
 * StSaleforecastListReDomain rows. Accessors store and return values directly with no checks. The
 * list property is named stSaleforecastListDomainList, so data bound by property name must use
 * that spelling.
 */
package cn.com.qj.bff.domain.st;

import java.util.List;

/** 描述：销售预测 */
public class StSaleforecastDomain {

	/**
	 * The boxed Integer id and state stay null until set, rather than defaulting to 0.
	 */
	private Integer saleforecastId;
	private String saleforecastCode;
	private String tenantCode;
	private Integer dataState;
	private String saleforecastName;
	/**
	 * The code and the name are stored separately, with nothing keeping them in step.
	 */
	private String employeeCode;
	private String employeeName;
	private String channelCode;
	/**
	 * The getter returns the stored list itself, so adding or removing rows through it edits this
	 * forecast. The list is null until set.
	 */
	private List<StSaleforecastListReDomain> stSaleforecastListDomainList;

	public Integer getSaleforecastId() {
		return saleforecastId;
	}

	public void setSaleforecastId(Integer saleforecastId) {
		this.saleforecastId = saleforecastId;
	}

	public String getSaleforecastCode() {
		return saleforecastCode;
	}

	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSaleforecastName() {
		return saleforecastName;
	}

	public void setSaleforecastName(String saleforecastName) {
		this.saleforecastName = saleforecastName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public List<StSaleforecastListReDomain> getStSaleforecastListDomainList() {
		return stSaleforecastListDomainList;
	}

	public void setStSaleforecastListDomainList(List<StSaleforecastListReDomain> stSaleforecastListDomainList) {
		this.stSaleforecastListDomainList = stSaleforecastListDomainList;
	}
}
