/*
 * Holds a customer relation's code, name and phone, along with the user-info code it refers to,
 * all as plain strings with direct accessors.
 */
package cn.com.qj.bff.domain.ct;

/** 描述：客户关系返回 */
public class CtCustrelReDomain {

	private String custrelCode;
	private String custrelName;
	/**
	 * The phone is kept as text, so leading zeros and symbols are preserved, and no format is
	 * checked.
	 */
	private String custrelPhone;
	private String userinfoCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
