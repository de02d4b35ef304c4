/*
 * Holds a credit recharge record: a numeric id, a code, the tenant, a data state and three
 * BigDecimal amounts. Each accessor reads or writes its field directly, with no checks or derived
 * values, and every field is null until it is set. CrpUrechargeReDomain extends this type and adds
 * two codes.
 */
package cn.com.qj.bff.domain.crp;

import java.math.BigDecimal;

/** 描述：授信充值 */
public class CrpUrechargeDomain {

	/**
	 * The id is a boxed Integer, so an unset id stays null rather than 0.
	 */
	private Integer urechargeId;
	private String urechargeCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The amounts are BigDecimal, which keeps decimal money exact without binary floating-point
	 * rounding. Nothing here relates rechargeSmoney, rechargeAllmoney and rechargeBmoney to one
	 * another.
	 */
	private BigDecimal rechargeSmoney;
	private BigDecimal rechargeAllmoney;
	private BigDecimal rechargeBmoney;

	public Integer getUrechargeId() {
		return urechargeId;
	}

	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}

	public String getUrechargeCode() {
		return urechargeCode;
	}

	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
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

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeBmoney() {
		return rechargeBmoney;
	}

	public void setRechargeBmoney(BigDecimal rechargeBmoney) {
		this.rechargeBmoney = rechargeBmoney;
	}
}
