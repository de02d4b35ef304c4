/*
 * Builds Excel header definitions as ordered lists of column maps. Each public factory passes
 * alternating field-key and label arguments to head, which turns every pair into one map with
 * showName as the label and dataName as the field key. A new list is built on every call, so
 * callers may change the result without affecting later calls.
 */
package cn.com.qj.bff.domain.um;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 描述：Excel 导出表头模板（showName 列名，dataName 行字段） */
public class ExcelExportTemplate {

	/**
	 * The dataName keys are exactly the ten properties of VdFaccountMhDomain, in the order that
	 * class declares them.
	 */
	public static List<Map<String, Object>> covertUserHeadExcelParamForMhUserInfoZhangHuGuanLiExport() {
		return head(
				"brandCode", "品牌编码",
				"brandName", "品牌名称",
				"companyTheme", "公司主体",
				"userinfoCode", "经销商代码",
				"userinfoCompname", "经销商名称",
				"userinfoOcode", "客户编码",
				"preAmount", "预存货款余额",
				"rebAmount", "返利余额",
				"crpAmount", "授信可用额度",
				"crpLimitAmount", "授信总额度");
	}

	public static List<Map<String, Object>> covertUserHeadExcelParamvdFaccountOuterDtMhExport() {
		return head(
				"faccountOuterDtSqeno", "充值单号",
				"memberMcode", "经销商代码",
				"memberMname", "经销商名称",
				"memberCode", "品牌编码",
				"memberName", "品牌名称",
				"txnType", "充值类型",
				"orderAmount", "充值金额",
				"txnTime", "交易时间",
				"txnDscpt", "交易描述",
				"dataState", "审核状态",
				"gmtCreate", "创建时间",
				"memo", "备注");
	}

	public static List<Map<String, Object>> covertVdFaccountOuterDtHeadExcelParamForMaiHeExport() {
		return head(
				"faccountOuterDtSqeno", "经销商编码",
				"ptradpdeCode", "经销商名称",
				"dicPaypdCode", "经销商代码",
				"faccountOuterDtOsqeno", "账户商家名称",
				"voucherNo", "联系电话",
				"businessOrderno", "业务单号",
				"businessType", "业务类型",
				"orderAmount", "交易金额",
				"faccountBfamount", "交易前余额",
				"faccountAfamount", "交易后余额",
				"gmtCreate", "交易时间",
				"memo", "备注");
	}

	/**
	 * Arguments are read as (dataName, showName) pairs with the key first. The loop stops once no
	 * full pair remains, so a trailing odd key is dropped and no arguments give an empty list.
	 * Example: head("a","A","b") yields one column {showName=A, dataName=a} and ignores "b".
	 */
	protected static List<Map<String, Object>> head(String... pairs) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			Map<String, Object> column = new LinkedHashMap<>();
			column.put("showName", pairs[i + 1]);
			column.put("dataName", pairs[i]);
			list.add(column);
		}
		return list;
	}
}
