/*
 * Carries a single userPcode string returned for a user, with a plain getter and setter.
 */
package cn.com.qj.bff.domain.um;

/** 描述：用户返回 */
public class UmUserReDomainBean {

	private String userPcode;

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}
}
