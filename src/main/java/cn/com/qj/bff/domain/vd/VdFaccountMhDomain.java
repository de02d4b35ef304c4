/*
 * Sums up one dealer's balances under a brand and company entity: identity strings first, then
 * four BigDecimal amounts. Its ten properties are the dataName keys of ExcelExportTemplate's
 * account export header, in the same order.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

/** 描述：账户汇总 */
public class VdFaccountMhDomain {

	/**
	 * Renaming any property here would break its match with that export header, which refers to
	 * each property by name.
	 */
	private String brandCode;
	private String brandName;
	private String companyTheme;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoOcode;
	/**
	 * The four amounts are stored as given. The export labels them as pre-deposit, rebate,
	 * available credit and total credit, and this class computes none of them from another.
	 */
	private BigDecimal preAmount;
	private BigDecimal rebAmount;
	private BigDecimal crpAmount;
	private BigDecimal crpLimitAmount;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCompanyTheme() {
		return companyTheme;
	}

	public void setCompanyTheme(String companyTheme) {
		this.companyTheme = companyTheme;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public BigDecimal getPreAmount() {
		return preAmount;
	}

	public void setPreAmount(BigDecimal preAmount) {
		this.preAmount = preAmount;
	}

	public BigDecimal getRebAmount() {
		return rebAmount;
	}

	public void setRebAmount(BigDecimal rebAmount) {
		this.rebAmount = rebAmount;
	}

	public BigDecimal getCrpAmount() {
		return crpAmount;
	}

	public void setCrpAmount(BigDecimal crpAmount) {
		this.crpAmount = crpAmount;
	}

	public BigDecimal getCrpLimitAmount() {
		return crpLimitAmount;
	}

	public void setCrpLimitAmount(BigDecimal crpLimitAmount) {
		this.crpLimitAmount = crpLimitAmount;
	}
}
