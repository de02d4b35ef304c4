/*
 * Holds the three string fields of one sales-forecast detail line (名称, 类型, 描述) with plain getters
 * and setters. Nothing validates or defaults them, so each field stays null until it is set.
 */
package cn.com.qj.bff.domain.st;

/** 描述：销售预测明细 */
public class StSaleforecastListDomain {

	/**
	 * Name, type and description are free strings, and nothing here limits which type values are
	 * allowed.
	 */
	private String saleforecastListName;
	private String saleforecastListType;
	private String saleforecastListDes;

	public String getSaleforecastListName() {
		return saleforecastListName;
	}

	public void setSaleforecastListName(String saleforecastListName) {
		this.saleforecastListName = saleforecastListName;
	}

	public String getSaleforecastListType() {
		return saleforecastListType;
	}

	public void setSaleforecastListType(String saleforecastListType) {
		this.saleforecastListType = saleforecastListType;
	}

	public String getSaleforecastListDes() {
		return saleforecastListDes;
	}

	public void setSaleforecastListDes(String saleforecastListDes) {
		this.saleforecastListDes = saleforecastListDes;
	}
}
