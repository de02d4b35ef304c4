/*
 * Plain holder of a signed-in user's code, name, userPcode and tenant code; each field is read and
 * written only through its getter and setter, with no checks, so an unset field reads back as
 * null.
 */
package cn.com.qj.bff.core.auth;

/**
 * 描述：登录用户会话
 */
public class UserSession {
	private String userCode;

	private String userName;

	private String userPcode;

	/**
	 * The tests seed a session whose tenantCode is T1, and records saved under that token carry T1
	 * as their tenant.
	 */
	private String tenantCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
