/*
 * Represents one outer-account transaction record returned to callers. It holds ids and codes,
 * transaction type, time and description, member codes and names, the order amount with balances
 * before and after, business and payment references, and two nested user beans. It is a plain
 * bean, and every setter stores its argument as given, so any field can be null and nothing ties
 * the amounts together. The two transaction exports in ExcelExportTemplate name its properties as
 * dataName keys, so renaming a property changes what those exports can read.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

/** 描述：账户流水返回 */
public class VdFaccountOuterDtReDomain {

	/**
	 * A boxed Integer id that is null until set, and separate from faccountOuterDtCode, which is
	 * its own string identifier.
	 */
	private Integer faccountOuterDtId;
	private String faccountOuterDtCode;
	private String tenantCode;
	/**
	 * The recharge export shows dataState under the 审核状态 label, and its values are not interpreted
	 * here.
	 */
	private Integer dataState;
	private String txnType;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	private String txnDscpt;
	/**
	 * gmtCreate and txnTime are separate dates. The recharge export shows both, while the other
	 * transaction export labels gmtCreate as the transaction time.
	 */
	private Date gmtCreate;
	private Date txnTime;
	private BigDecimal orderAmount;
	/**
	 * faccountOuterDtSqeno and faccountOuterDtOsqeno are two separate strings, and only the first
	 * appears in the recharge export.
	 */
	private String faccountOuterDtSqeno;
	private String memo;
	private String faccountOuterNo;
	private String businessType;
	private String paymentOrderMemo;
	private String businessOrderno;
	private String orderDc;
	/**
	 * The export labels faccountBfamount and faccountAfamount as the balances before and after the
	 * transaction. They are set independently of orderAmount and nothing here computes one from
	 * the others, so callers must fill all three.
	 */
	private BigDecimal faccountBfamount;
	private BigDecimal faccountAfamount;
	/**
	 * Despite its name, this field holds the vd-package UmUserinfoDomainBean, which resolves from
	 * the same package without an import. The imported um-package UmUserinfoReDomainBean lives in
	 * userinfoReDomainBean instead.
	 */
	private UmUserinfoDomainBean umUserinfoReDomainBean;
	/**
	 * Its type is the imported cn.com.qj.bff.domain.um.UmUserinfoReDomainBean, reached through
	 * getUserinfoReDomainBean and setUserinfoReDomainBean, which are separate from the
	 * getUmUserinfoReDomainBean pair.
	 */
	private UmUserinfoReDomainBean userinfoReDomainBean;
	/**
	 * userinfoCompname and userOcode are flat values held beside the nested beans. Setting them
	 * does not update the nested UmUserinfoDomainBean, and the nested bean does not update them.
	 */
	private String userinfoCompname;
	private String userOcode;
	private String dicPaypdCode;
	private String ptradpdeCode;
	private String faccountOuterDtOsqeno;
	private String voucherNo;

	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}

	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterDtCode() {
		return faccountOuterDtCode;
	}

	public void setFaccountOuterDtCode(String faccountOuterDtCode) {
		this.faccountOuterDtCode = faccountOuterDtCode;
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

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTxnDscpt() {
		return txnDscpt;
	}

	public void setTxnDscpt(String txnDscpt) {
		this.txnDscpt = txnDscpt;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date object without copying it, so later changes to it show through this
	 * bean. setTxnTime behaves the same way.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getTxnTime() {
		return txnTime;
	}

	public void setTxnTime(Date txnTime) {
		this.txnTime = txnTime;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getFaccountOuterDtSqeno() {
		return faccountOuterDtSqeno;
	}

	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno) {
		this.faccountOuterDtSqeno = faccountOuterDtSqeno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public UmUserinfoDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}

	public UmUserinfoReDomainBean getUserinfoReDomainBean() {
		return userinfoReDomainBean;
	}

	public void setUserinfoReDomainBean(UmUserinfoReDomainBean userinfoReDomainBean) {
		this.userinfoReDomainBean = userinfoReDomainBean;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getFaccountOuterDtOsqeno() {
		return faccountOuterDtOsqeno;
	}

	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno) {
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}
}
