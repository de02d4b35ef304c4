/*
 * Holds one UnionPay bill record (number, time, amount and type) behind plain accessors.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;
import java.util.Date;

/** 描述：银联账单 */
public class UnionPayDomain {

	private String billNo;
	/**
	 * The setter stores the caller's Date object itself, so later changes the caller makes to that
	 * Date show through this bean.
	 */
	private Date billTime;
	/**
	 * BigDecimal keeps the amount exact, and null means it has not been set.
	 */
	private BigDecimal billAmount;
	private String billType;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Date getBillTime() {
		return billTime;
	}

	public void setBillTime(Date billTime) {
		this.billTime = billTime;
	}

	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}
}
