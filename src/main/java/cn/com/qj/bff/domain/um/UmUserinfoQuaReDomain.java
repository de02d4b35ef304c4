package cn.com.qj.bff.domain.um;

/** 描述：用户资质返回 */
public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain {
}
