/*
 * Holds four user-info strings (code, company name, phone and userinfoOcode) as a plain bean.
 * VdFaccountOuterDtReDomain embeds it in its umUserinfoReDomainBean field.
 */
package cn.com.qj.bff.domain.vd;

/** 描述：用户信息 */
public class UmUserinfoDomainBean {

	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoPhone;
	/**
	 * VdFaccountInfo and VdFaccountMhDomain use the same property name, userinfoOcode.
	 */
	private String userinfoOcode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
