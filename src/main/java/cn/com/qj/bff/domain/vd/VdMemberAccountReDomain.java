/*
 * Carries only a member account's dataState as a nullable Integer, with plain accessors.
 */
package cn.com.qj.bff.domain.vd;

/** 描述：会员账户返回 */
public class VdMemberAccountReDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
