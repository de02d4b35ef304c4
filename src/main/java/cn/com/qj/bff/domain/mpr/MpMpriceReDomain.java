package cn.com.qj.bff.domain.mpr;

/** 描述：价格返回 */
public class MpMpriceReDomain extends MpMpriceDomain {
}
