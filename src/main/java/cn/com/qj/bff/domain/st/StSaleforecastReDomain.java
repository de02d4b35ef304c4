package cn.com.qj.bff.domain.st;

import java.util.List;

/** 描述：销售预测返回 */
public class StSaleforecastReDomain extends StSaleforecastDomain {

	private List<StSaleforecastListReDomain> stSaleforecastListDomainList;

	public List<StSaleforecastListReDomain> getStSaleforecastListDomainList() {
		return stSaleforecastListDomainList;
	}

	public void setStSaleforecastListDomainList(List<StSaleforecastListReDomain> stSaleforecastListDomainList) {
		this.stSaleforecastListDomainList = stSaleforecastListDomainList;
	}
}
