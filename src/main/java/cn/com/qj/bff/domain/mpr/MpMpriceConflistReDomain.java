package cn.com.qj.bff.domain.mpr;

/** 描述：价格配置明细返回 */
public class MpMpriceConflistReDomain extends MpMpriceConflistDomain {
}
