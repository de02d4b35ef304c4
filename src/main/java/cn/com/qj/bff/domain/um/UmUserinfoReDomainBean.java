/*
 * Carries one user-info record back to the caller: identity and tenant codes, company, channel and
 * department names, a group of BigDecimal amounts and a group of untyped Object credit values.
 * Every field is private, with a plain getter and setter and no validation, so any field left
 * unset reads back as null. Nothing in the class derives one field from another; each amount holds
 * whatever its setter was last given.
 */
package cn.com.qj.bff.domain.um;

import java.math.BigDecimal;

/** 描述：用户信息返回 */
public class UmUserinfoReDomainBean {

	/**
	 * Integer rather than int, so a record without an id stays null instead of becoming 0.
	 */
	private Integer userinfoId;
	/**
	 * Also boxed, so a missing state is null and can be told apart from a state of 0.
	 */
	private Integer dataState;
	private String userinfoCode;
	private String userinfoUcode;
	private String userinfoOcode;
	private String tenantCode;
	private String userinfoPhone;
	private String userinfoCompname;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String departCode;
	private String departName;
	private String qualityQtypeName;
	/**
	 * start and startStr are both BigDecimal, as are the addTo, reduce and balance pairs below, so
	 * each Str member holds a number, not text; the two members of a pair are set independently
	 * and nothing keeps them equal.
	 */
	private BigDecimal start;
	private BigDecimal startStr;
	private BigDecimal addTo;
	private BigDecimal addToStr;
	private BigDecimal reduce;
	private BigDecimal reduceStr;
	private BigDecimal balance;
	private BigDecimal balanceStr;
	/**
	 * The vd sums are four separate values; nothing here adds vdBasicSum and vdFrozenSum into
	 * vdSum, so a caller that needs them to agree must set each of them.
	 */
	private BigDecimal vdSum;
	private BigDecimal vdBasicSum;
	private BigDecimal vdFrozenSum;
	private BigDecimal vdjifenSum;
	/**
	 * receivableAmount and availableAmount are stored as given; no relation between them is
	 * computed in this class.
	 */
	private BigDecimal receivableAmount;
	private BigDecimal availableAmount;
	/**
	 * From here to creditAmount, all ten fields are typed Object, so a setter stores whatever it
	 * is given (a BigDecimal, a String or a map alike) and the getter hands back that same
	 * reference.
	 */
	private Object creditAccountBlance;
	private Object creditLimit;
	private Object creditBill;
	private Object creditReturnOrder;
	private Object expAccountBalance;
	private Object expToCredit;
	private Object notPostedPayable;
	private Object notPostedReceipt;
	private Object openSalesOrders;
	private Object creditAmount;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	/**
	 * Setters store the argument as given, with no null or range check; Integer, String and
	 * BigDecimal are immutable, so a shared reference cannot change under this bean.
	 */
	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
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

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	/**
	 * Returns the stored BigDecimal itself, or null if setStart was never called, so arithmetic on
	 * it needs a null check first.
	 */
	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	/**
	 * Despite the name this returns a BigDecimal, not formatted text; a caller wanting a string
	 * must format it itself.
	 */
	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	public BigDecimal getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(BigDecimal receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}

	/**
	 * Returns Object, so a caller expecting a number must test the runtime type with instanceof
	 * before casting, or a ClassCastException follows.
	 */
	public Object getCreditAccountBlance() {
		return creditAccountBlance;
	}

	/**
	 * Accepts any value, including null; no type is enforced when it is stored.
	 */
	public void setCreditAccountBlance(Object creditAccountBlance) {
		this.creditAccountBlance = creditAccountBlance;
	}

	public Object getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(Object creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Object getCreditBill() {
		return creditBill;
	}

	public void setCreditBill(Object creditBill) {
		this.creditBill = creditBill;
	}

	public Object getCreditReturnOrder() {
		return creditReturnOrder;
	}

	public void setCreditReturnOrder(Object creditReturnOrder) {
		this.creditReturnOrder = creditReturnOrder;
	}

	public Object getExpAccountBalance() {
		return expAccountBalance;
	}

	public void setExpAccountBalance(Object expAccountBalance) {
		this.expAccountBalance = expAccountBalance;
	}

	public Object getExpToCredit() {
		return expToCredit;
	}

	public void setExpToCredit(Object expToCredit) {
		this.expToCredit = expToCredit;
	}

	public Object getNotPostedPayable() {
		return notPostedPayable;
	}

	public void setNotPostedPayable(Object notPostedPayable) {
		this.notPostedPayable = notPostedPayable;
	}

	public Object getNotPostedReceipt() {
		return notPostedReceipt;
	}

	public void setNotPostedReceipt(Object notPostedReceipt) {
		this.notPostedReceipt = notPostedReceipt;
	}

	public Object getOpenSalesOrders() {
		return openSalesOrders;
	}

	public void setOpenSalesOrders(Object openSalesOrders) {
		this.openSalesOrders = openSalesOrders;
	}

	/**
	 * Typed Object like the other credit values, so code that treats it as an amount must check
	 * its type first.
	 */
	public Object getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(Object creditAmount) {
		this.creditAmount = creditAmount;
	}
}
