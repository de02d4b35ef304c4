/*
 * Returns one outer sub-account as plain accessors with no checks: a boxed id, a code, a tenant
 * code, a state and a BigDecimal amount.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

/** 描述：外部子账户返回 */
public class VdFaccountOuterSubsetReDomain {

	/**
	 * The id and dataState are boxed Integers, so a missing value arrives as null rather than 0.
	 */
	private Integer faccountOuterSubsetId;
	private String faccountOuterSubsetCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Because BigDecimal equals also compares scale, use compareTo when checking this amount for
	 * zero or equality.
	 */
	private BigDecimal faccountAmount;

	public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}

	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
	}

	public String getFaccountOuterSubsetCode() {
		return faccountOuterSubsetCode;
	}

	public void setFaccountOuterSubsetCode(String faccountOuterSubsetCode) {
		this.faccountOuterSubsetCode = faccountOuterSubsetCode;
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

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}
}
