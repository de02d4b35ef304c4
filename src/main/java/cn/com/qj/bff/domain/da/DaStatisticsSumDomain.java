/*
 * Gathers statistics for three groups: distributors, mechanisms and corporate channels. Each group
 * has an Integer count and a BigDecimal sum, and the object also holds a list of per-salesperson
 * rows. Nothing here computes these figures or checks them against the list, and every field
 * starts null.
 */
package cn.com.qj.bff.domain.da;

import java.math.BigDecimal;
import java.util.List;

/** 描述：统计汇总 */
public class DaStatisticsSumDomain {

	/**
	 * The getter returns the stored list itself, so changes made through it also change this
	 * object.
	 */
	private List<DaStatisticsUserDomain> daStatisticsUserDomainList;
	/**
	 * The counts are boxed Integer values, so an unset count is null rather than 0, and unboxing
	 * it would throw NullPointerException.
	 */
	private Integer distributorNum;
	private Integer mechanismNum;
	private Integer corporateChannelsNum;
	/**
	 * The sums are BigDecimal for exact money. Combine them with add and compare them with
	 * compareTo, since equals also checks scale.
	 */
	private BigDecimal distributorSumMoney;
	private BigDecimal mechanismSumMoney;
	private BigDecimal corporateChannelsSumMoney;

	public List<DaStatisticsUserDomain> getDaStatisticsUserDomainList() {
		return daStatisticsUserDomainList;
	}

	public void setDaStatisticsUserDomainList(List<DaStatisticsUserDomain> daStatisticsUserDomainList) {
		this.daStatisticsUserDomainList = daStatisticsUserDomainList;
	}

	public Integer getDistributorNum() {
		return distributorNum;
	}

	public void setDistributorNum(Integer distributorNum) {
		this.distributorNum = distributorNum;
	}

	public Integer getMechanismNum() {
		return mechanismNum;
	}

	public void setMechanismNum(Integer mechanismNum) {
		this.mechanismNum = mechanismNum;
	}

	public Integer getCorporateChannelsNum() {
		return corporateChannelsNum;
	}

	public void setCorporateChannelsNum(Integer corporateChannelsNum) {
		this.corporateChannelsNum = corporateChannelsNum;
	}

	public BigDecimal getDistributorSumMoney() {
		return distributorSumMoney;
	}

	public void setDistributorSumMoney(BigDecimal distributorSumMoney) {
		this.distributorSumMoney = distributorSumMoney;
	}

	public BigDecimal getMechanismSumMoney() {
		return mechanismSumMoney;
	}

	public void setMechanismSumMoney(BigDecimal mechanismSumMoney) {
		this.mechanismSumMoney = mechanismSumMoney;
	}

	public BigDecimal getCorporateChannelsSumMoney() {
		return corporateChannelsSumMoney;
	}

	public void setCorporateChannelsSumMoney(BigDecimal corporateChannelsSumMoney) {
		this.corporateChannelsSumMoney = corporateChannelsSumMoney;
	}
}
