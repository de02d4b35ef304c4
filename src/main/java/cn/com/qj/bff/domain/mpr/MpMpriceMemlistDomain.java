/*
 * Holds one price member entry: its id, its own code, the mpriceCode it refers to, the tenant and
 * a data state, all behind direct accessors.
 */
package cn.com.qj.bff.domain.mpr;

/** 描述：价格会员明细 */
public class MpMpriceMemlistDomain {

	/**
	 * The boxed Integer id and state stay null until set, rather than defaulting to 0.
	 */
	private Integer mpriceMemlistId;
	private String mpriceMemlistCode;
	/**
	 * A plain string, with no check here that it names an existing price record.
	 */
	private String mpriceCode;
	private String tenantCode;
	private Integer dataState;

	public Integer getMpriceMemlistId() {
		return mpriceMemlistId;
	}

	public void setMpriceMemlistId(Integer mpriceMemlistId) {
		this.mpriceMemlistId = mpriceMemlistId;
	}

	public String getMpriceMemlistCode() {
		return mpriceMemlistCode;
	}

	public void setMpriceMemlistCode(String mpriceMemlistCode) {
		this.mpriceMemlistCode = mpriceMemlistCode;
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
