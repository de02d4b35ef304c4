/*
 * Carries one text remark returned for a recharge, held behind a plain getter and setter.
 */
package cn.com.qj.bff.domain.cp;

/** 描述：充值返回 */
public class CpRechargeReDomain {

	private String rechargeRemark;

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}
}
