/*
 * Carries one account's details as a plain bean: merchant and member codes, an amount and a
 * portion as BigDecimal, outer account and request numbers, type codes and a state flag. It also
 * holds department, channel and employee names. Every setter assigns its argument without checks,
 * so any field may be null.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

/** 描述：账户信息 */
public class VdFaccountInfo {

	private String merchantCode;
	private String memberCode;
	/**
	 * The amounts are BigDecimal for exact decimal values. Compare them with compareTo rather than
	 * equals, because equals also compares scale, so 2.0 and 2.00 are not equal.
	 */
	private BigDecimal faccountAmount;
	/**
	 * faccountPortion is kept separate from faccountAmount, and nothing here derives one from the
	 * other.
	 */
	private BigDecimal faccountPortion;
	private String merchantName;
	/**
	 * faccountOuterNo and fundType have the same names as the two fields of VdFaccountOuterDomain.
	 */
	private String faccountOuterNo;
	private String faccountReqno;
	private String faccountType;
	private String fundType;
	/**
	 * This is a boxed Integer, so an unset state reads as null, and unboxing it into an int
	 * without a check throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * departCode and departName are set independently, as are userinfoChannelcode and
	 * userinfoChannelname. Nothing keeps each code consistent with its name.
	 */
	private String departCode;
	private String departName;
	private String userinfoOcode;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String employeeName;

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountReqno() {
		return faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
