/*
 * Carries the amount returned for a withdrawal, held as BigDecimal so the money value stays exact.
 */
package cn.com.qj.bff.domain.cp;

import java.math.BigDecimal;

/** 描述：提现返回 */
public class CpWithdrawReDomain {

	private BigDecimal withdrawMoney;

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}
}
