/*
 * Holds one row of salesperson statistics: the salesperson's code and name, one corporate channel
 * with its code, name, phone and type, and that channel's money amount. Fields are plain values
 * behind direct accessors and are null until set.
 */
package cn.com.qj.bff.domain.da;

import java.math.BigDecimal;

/** 描述：业务员统计 */
public class DaStatisticsUserDomain {

	/**
	 * The code and the name are stored separately, and nothing here keeps the name matched to the
	 * code.
	 */
	private String salespersonCode;
	private String salespersonName;
	/**
	 * The property names come in two forms, corporateChannelCode and corporateChannelName versus
	 * corporateChannelsPhone, corporateChannelsType and corporateChannelsMoney. Bound data must
	 * use each exact spelling.
	 */
	private String corporateChannelCode;
	private String corporateChannelName;
	private String corporateChannelsPhone;
	private String corporateChannelsType;
	/**
	 * A BigDecimal amount. Compare it with compareTo when scales may differ.
	 */
	private BigDecimal corporateChannelsMoney;

	public String getSalespersonCode() {
		return salespersonCode;
	}

	public void setSalespersonCode(String salespersonCode) {
		this.salespersonCode = salespersonCode;
	}

	public String getSalespersonName() {
		return salespersonName;
	}

	public void setSalespersonName(String salespersonName) {
		this.salespersonName = salespersonName;
	}

	public String getCorporateChannelCode() {
		return corporateChannelCode;
	}

	public void setCorporateChannelCode(String corporateChannelCode) {
		this.corporateChannelCode = corporateChannelCode;
	}

	public String getCorporateChannelName() {
		return corporateChannelName;
	}

	public void setCorporateChannelName(String corporateChannelName) {
		this.corporateChannelName = corporateChannelName;
	}

	public String getCorporateChannelsPhone() {
		return corporateChannelsPhone;
	}

	public void setCorporateChannelsPhone(String corporateChannelsPhone) {
		this.corporateChannelsPhone = corporateChannelsPhone;
	}

	public String getCorporateChannelsType() {
		return corporateChannelsType;
	}

	public void setCorporateChannelsType(String corporateChannelsType) {
		this.corporateChannelsType = corporateChannelsType;
	}

	public BigDecimal getCorporateChannelsMoney() {
		return corporateChannelsMoney;
	}

	public void setCorporateChannelsMoney(BigDecimal corporateChannelsMoney) {
		this.corporateChannelsMoney = corporateChannelsMoney;
	}
}
