/*
 * Holds one credit recharge list entry. It carries identity, tenant and state fields, the
 * user-info code, urechargelistDir, a bank card code and the recharge type, two BigDecimal
 * amounts, three rechargeOpno strings, and bank account and user names. Every accessor reads or
 * writes its field directly with no validation, so any value may be null until set. No field is
 * derived from another.
 */
package cn.com.qj.bff.domain.crp;

import java.math.BigDecimal;

/** 描述：授信充值流水 */
public class CrpUrechargelistDomain {

	/**
	 * The id is a boxed Integer, so an absent id stays null instead of defaulting to 0.
	 */
	private Integer urechargelistId;
	private String urechargelistCode;
	private String tenantCode;
	/**
	 * The state is a boxed Integer, so an unset state is null, and unboxing it into an int would
	 * throw NullPointerException.
	 */
	private Integer dataState;
	private String userinfoCode;
	/**
	 * urechargelistDir and rechargeType are free strings, and no allowed values are enforced here.
	 */
	private String urechargelistDir;
	private String bankcardCode;
	private String rechargeType;
	/**
	 * Compare these amounts with compareTo, not equals. BigDecimal equals also checks scale, so
	 * 2.0 and 2.00 count as different under equals.
	 */
	private BigDecimal rechargeAllmoney;
	private BigDecimal rechargeSmoney;
	/**
	 * rechargeOpno3 and rechargeOpno4 are stored separately from rechargeOpno, each with its own
	 * accessor pair and no link between them.
	 */
	private String rechargeOpno3;
	private String rechargeOpno4;
	private String rechargeOpno;
	/**
	 * The bank account number is kept as a String, so leading zeros and long digit runs survive
	 * unchanged.
	 */
	private String userbankNo;
	private String userbankName;
	/**
	 * The user name sits alongside userinfoCode, and nothing here keeps the two in step.
	 */
	private String userinfoName;

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

	public String getUrechargelistCode() {
		return urechargelistCode;
	}

	public void setUrechargelistCode(String urechargelistCode) {
		this.urechargelistCode = urechargelistCode;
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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeOpno3() {
		return rechargeOpno3;
	}

	public void setRechargeOpno3(String rechargeOpno3) {
		this.rechargeOpno3 = rechargeOpno3;
	}

	public String getRechargeOpno4() {
		return rechargeOpno4;
	}

	public void setRechargeOpno4(String rechargeOpno4) {
		this.rechargeOpno4 = rechargeOpno4;
	}

	public String getRechargeOpno() {
		return rechargeOpno;
	}

	public void setRechargeOpno(String rechargeOpno) {
		this.rechargeOpno = rechargeOpno;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}
}
