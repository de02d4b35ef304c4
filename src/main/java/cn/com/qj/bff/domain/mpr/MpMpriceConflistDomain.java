/*
 * Holds one price configuration entry: its id, its own code, the mpriceCode it refers to, the
 * tenant and a data state, all behind direct accessors.
 */
package cn.com.qj.bff.domain.mpr;

/** 描述：价格配置明细 */
public class MpMpriceConflistDomain {

	/**
	 * The boxed Integer id and state stay null until set, rather than defaulting to 0.
	 */
	private Integer mpriceConflistId;
	private String mpriceConflistCode;
	/**
	 * A plain string, with no check here that it matches an existing price record.
	 */
	private String mpriceCode;
	private String tenantCode;
	private Integer dataState;

	public Integer getMpriceConflistId() {
		return mpriceConflistId;
	}

	public void setMpriceConflistId(Integer mpriceConflistId) {
		this.mpriceConflistId = mpriceConflistId;
	}

	public String getMpriceConflistCode() {
		return mpriceConflistCode;
	}

	public void setMpriceConflistCode(String mpriceConflistCode) {
		this.mpriceConflistCode = mpriceConflistCode;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
