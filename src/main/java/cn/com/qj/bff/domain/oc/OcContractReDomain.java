/*
 * Holds a contract result's member code and member name, its creation time as a Date and a
 * BigDecimal amount, behind direct accessors.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;
import java.util.Date;

/** 描述：订单返回 */
public class OcContractReDomain {

	private String memberBcode;
	private String memberGname;
	/**
	 * The getter returns the stored Date object, so mutating the returned value changes this
	 * record.
	 */
	private Date gmtCreate;
	private BigDecimal dataBmoney;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
