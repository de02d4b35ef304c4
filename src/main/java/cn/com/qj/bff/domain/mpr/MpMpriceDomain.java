/*
 * Holds one price record: identity, tenant and state, the two Date fields mpriceSydate and
 * mpriceEydate, a channel code and name, two BigDecimal prices and two opcode strings. Accessors
 * store and return values directly with no validation. Nothing here checks how the two dates
 * relate, or what sign or relation the two prices have.
 */
package cn.com.qj.bff.domain.mpr;

import java.math.BigDecimal;
import java.util.Date;

/** 描述：价格 */
public class MpMpriceDomain {

	private Integer mpriceId;
	private String mpriceCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Date is mutable and the getter returns the stored object, so a caller that changes it also
	 * changes this record. The same holds for mpriceEydate.
	 */
	private Date mpriceSydate;
	private Date mpriceEydate;
	/**
	 * The channel name is stored beside the code, with no check that the two match.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * mpriceMprice and mpricePrice are independent BigDecimal values, and nothing derives one from
	 * the other. Compare them with compareTo, since equals also checks scale.
	 */
	private BigDecimal mpriceMprice;
	private BigDecimal mpricePrice;
	/**
	 * The two opcode strings carry only the suffixes 3 and 7. Each is stored as given, with no
	 * allowed values enforced.
	 */
	private String mpriceOpcode3;
	private String mpriceOpcode7;

	public Integer getMpriceId() {
		return mpriceId;
	}

	public void setMpriceId(Integer mpriceId) {
		this.mpriceId = mpriceId;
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

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public String getMpriceOpcode3() {
		return mpriceOpcode3;
	}

	public void setMpriceOpcode3(String mpriceOpcode3) {
		this.mpriceOpcode3 = mpriceOpcode3;
	}

	public String getMpriceOpcode7() {
		return mpriceOpcode7;
	}

	public void setMpriceOpcode7(String mpriceOpcode7) {
		this.mpriceOpcode7 = mpriceOpcode7;
	}
}
