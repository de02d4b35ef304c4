/*
 * Holds one amount record for pushing elsewhere: a grant number, a theme, a code and name pair, a
 * type, the amount, a remark, the tenant and a brand name. Every date-like field is a String, so
 * its format is whatever the sender supplies and no parsing happens here. Accessors store and
 * return values directly with no checks.
 */
package cn.com.qj.bff.domain.mh;

import java.math.BigDecimal;

/** 描述：推送SAP的金额 */
public class AmoutDomain {

	private String grantNo;
	private String themeName;
	private String sapCode;
	private String sapName;
	/**
	 * date, dateCreate and gmtCreate are three independent String fields. Nothing here parses,
	 * orders or relates them.
	 */
	private String date;
	private String dateCreate;
	/**
	 * type is free text, and no allowed values are enforced.
	 */
	private String type;
	/**
	 * This is the only numeric field. It is a BigDecimal that keeps exact decimal money and is
	 * null when absent.
	 */
	private BigDecimal amount;
	private String gmtCreate;
	private String remark;
	private String tenantCode;
	private String brandName;

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getSapName() {
		return sapName;
	}

	public void setSapName(String sapName) {
		this.sapName = sapName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDateCreate() {
		return dateCreate;
	}

	public void setDateCreate(String dateCreate) {
		this.dateCreate = dateCreate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
}
