package cn.com.qj.bff.domain.st;

/** 描述：销售预测明细返回 */
public class StSaleforecastListReDomain extends StSaleforecastListDomain {
}
