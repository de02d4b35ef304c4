/*
 * Describes one qualification entry for a user: the user's code and company name, a qualification
 * key, two value strings and a URL. All of them are plain strings that are set and read without
 * checks.
 */
package cn.com.qj.bff.domain.um;

/** 描述：用户资质 */
public class UmUserinfoQuaDomain {

	private String userinfoCode;
	private String userinfoQuaKey;
	/**
	 * userinfoQuaVaule2 and userinfoQuaVaule are separate fields with separate accessors, and
	 * setting one never changes the other.
	 */
	private String userinfoQuaVaule2;
	private String userinfoQuaVaule;
	private String userinfoQuaUrl;
	/**
	 * The company name is stored next to the code rather than looked up from it, so the two can
	 * disagree if they are set separately.
	 */
	private String userinfoCompname;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}

	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}

	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
}
