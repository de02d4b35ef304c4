package cn.com.qj.bff.domain.st;

/** 描述：销售预测返回 */
public class StSaleforecastReDomain extends StSaleforecastDomain {
}
