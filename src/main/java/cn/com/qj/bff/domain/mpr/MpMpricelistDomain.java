/*
 * Holds one price list entry: identity, tenant and state, the mpriceCode it refers to, the two
 * Date fields mpriceSydate and mpriceEydate, a channel code and name, one BigDecimal price and two
 * free-text fields, mpriceType and mpricePro. Accessors store and return values directly with no
 * validation, and nothing here relates the two dates.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;
import java.util.Date;

/** 描述：价格明细 */
public class MpMpricelistDomain {

	private Integer mpricelistId;
	private String mpricelistCode;
	/**
	 * Refers to a price record by code only, with no check that the code exists.
	 */
	private String mpriceCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The getters return the stored Date objects, so changing a returned Date changes this entry
	 * too.
	 */
	private Date mpriceSydate;
	private Date mpriceEydate;
	private String channelCode;
	private String channelName;
	/**
	 * A BigDecimal price. Compare it with compareTo, not equals, when scales may differ.
	 */
	private BigDecimal mpriceMprice;
	/**
	 * mpriceType and mpricePro are free strings, and no allowed values are enforced here.
	 */
	private String mpriceType;
	private String mpricePro;

	public Integer getMpricelistId() {
		return mpricelistId;
	}

	public void setMpricelistId(Integer mpricelistId) {
		this.mpricelistId = mpricelistId;
	}

	public String getMpricelistCode() {
		return mpricelistCode;
	}

	public void setMpricelistCode(String mpricelistCode) {
		this.mpricelistCode = mpricelistCode;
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

	public Date getMpriceSydate() {
		return mpriceSydate;
	}

	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}

	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}
}
