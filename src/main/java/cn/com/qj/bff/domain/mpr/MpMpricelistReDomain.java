package cn.com.qj.bff.domain.mpr;

/** 描述：价格明细返回 */
public class MpMpricelistReDomain extends MpMpricelistDomain {
}
