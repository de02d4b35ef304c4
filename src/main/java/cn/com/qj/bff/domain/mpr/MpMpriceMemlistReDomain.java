package cn.com.qj.bff.domain.mpr;

/** 描述：价格会员明细返回 */
public class MpMpriceMemlistReDomain extends MpMpriceMemlistDomain {
}
