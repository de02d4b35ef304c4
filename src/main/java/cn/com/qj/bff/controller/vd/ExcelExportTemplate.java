/*
 * Supplies the column layouts for several spreadsheet exports. Each method passes alternating
 * pairs to the inherited head helper, a row field name followed by its column title, and returns
 * what head builds. The methods share no state, so each call produces a fresh layout.
 */
package cn.com.qj.bff.controller.vd;

import java.util.List;
import java.util.Map;

/** 描述：账户流水、门店账户、保证金导出表头模板（showName 列名，dataName 行字段） */
public class ExcelExportTemplate extends cn.com.qj.bff.domain.um.ExcelExportTemplate {

	/**
	 * Account transaction layout with nine pairs. It is the only layout here that includes
	 * paymentOrderMemo.
	 */
	public static List<Map<String, Object>> payBalanceDetailsPageExcelParam() {
		return head(
				"faccountOuterDtSqeno", "流水号",
				"gmtCreate", "交易时间",
				"businessOrderno", "业务单号",
				"orderDc", "交易类型",
				"orderAmount", "交易金额",
				"faccountBfamount", "交易前余额",
				"faccountAfamount", "交易后余额",
				"paymentOrderMemo", "支付备注",
				"memo", "备注");
	}

	/**
	 * Deposit layout with the same eight field keys as the credit layout. Only the titles differ,
	 * since these speak of the deposit before and after a change.
	 */
	public static List<Map<String, Object>> depositDetailsPageExcelParam() {
		return head(
				"faccountOuterDtSqeno", "流水号",
				"gmtCreate", "交易时间",
				"businessOrderno", "订单号",
				"orderDc", "订单类型",
				"orderAmount", "金额",
				"faccountBfamount", "变动前保证金",
				"faccountAfamount", "变动后保证金",
				"memo", "备注");
	}

	/**
	 * Credit layout that reuses the deposit field keys. The before and after columns are titled as
	 * credit limit values.
	 */
	public static List<Map<String, Object>> creditDetailsPageExcelParam() {
		return head(
				"faccountOuterDtSqeno", "流水号",
				"gmtCreate", "交易时间",
				"businessOrderno", "业务单号",
				"orderDc", "交易类型",
				"orderAmount", "交易金额",
				"faccountBfamount", "变动前额度",
				"faccountAfamount", "变动后额度",
				"memo", "备注");
	}

	/**
	 * Store account layout with twelve pairs, covering store identity, contact phone, credit
	 * figures, balances, deposit held, receivable and available amount.
	 */
	public static List<Map<String, Object>> AccountManagementPageExcelParam() {
		return head(
				"userinfoCode", "门店编码",
				"userinfoCompname", "门店名称",
				"userinfoOcode", "客户编码",
				"qualityQtypeName", "门店类型",
				"userinfoPhone", "联系电话",
				"creditAmount", "授信额度",
				"creditLimit", "信用额度",
				"creditAccountBlance", "常规授信余额",
				"expAccountBalance", "预存货款余额",
				"vdSum", "持有保证金",
				"receivableAmount", "应收金额",
				"availableAmount", "可用余额");
	}

	/**
	 * Unlike the other layouts, these keys begin with an uppercase letter. They are used exactly
	 * as written, so the row data must carry fields with the same spelling.
	 */
	public static List<Map<String, Object>> marginBalancePageExcelParam() {
		return head(
				"BillNo", "单据编号",
				"BillDate", "单据日期",
				"BillType", "单据类型",
				"CustNo", "客户编码",
				"CustName", "客户名称",
				"Amount", "金额",
				"Balance", "余额",
				"Remark", "备注");
	}
}
