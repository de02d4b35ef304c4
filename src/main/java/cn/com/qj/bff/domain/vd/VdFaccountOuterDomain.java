/*
 * Pairs an outer account number with its fund type as two plain strings. VdFaccountInfo uses the
 * same two property names.
 */
package cn.com.qj.bff.domain.vd;

/** 描述：外部账户 */
public class VdFaccountOuterDomain {

	private String faccountOuterNo;
	private String fundType;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}
