/*
 * Extends the credit recharge record with a user-info code and a member code, adding only their
 * accessors.
 */
package cn.com.qj.bff.domain.crp;

/** 描述：授信充值返回 */
public class CrpUrechargeReDomain extends CrpUrechargeDomain {

	private String userinfoCode;
	private String memberCode;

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
}
