/*
 * Holds one paid-in amount as BigDecimal, null until set.
 */
package cn.com.qj.bff.domain.da;

import java.math.BigDecimal;

/** 描述：统计返回 */
public class DaStatisticsReDomain {

	private BigDecimal paidIn;

	public BigDecimal getPaidIn() {
		return paidIn;
	}

	public void setPaidIn(BigDecimal paidIn) {
		this.paidIn = paidIn;
	}
}
