/*
 * Carries a user-info code, a member code and a points count for a rebate result.
 */
package cn.com.qj.bff.domain.reb;

import java.math.BigDecimal;

/** 描述：返利积分返回 */
public class RebUpointsReDomain {

	private String userinfoCode;
	private String memberCode;
	/**
	 * Points are a BigDecimal, so fractional values are kept exactly, and an unset count is null.
	 */
	private BigDecimal upointsNum;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}
}
