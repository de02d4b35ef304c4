/*
 * Serves JSON endpoints for external fund accounts and their flow rows: balance lookups, flow
 * listings, a recharge audit that moves money between records, and Excel exports. Most handlers
 * build a parameter map with assemMapParam, add the "order" and "fuzzy" flags, and call
 * VdFaccountOuterService or VdFaccountService. Where an account type is needed, it is formed from
 * the first character of a user code plus a two-digit fund type, which defaults to "01". Returned
 * rows are then filled in with data from the user, member-account, recharge, withdrawal and credit
 * services, one remote call per row. Export branches return early and hand the work to the
 * inherited export helpers or to exportComExcel here, which builds an HSSF workbook, writes it to
 * a temp file and uploads the bytes through fm.file.saveFile. Per-tenant switches are read with
 * SupDisUtil.getMap("DdFalgSetting-key", "tenant-type-code"), and they change how some handlers
 * compute their results.
 */
package cn.com.qj.bff.controller.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.da.DaOrderTotalReDomain;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.mh.AmoutDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.vd.UnionPayDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetReDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.cp.CpWithdrawService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.da.DaOrderTotalService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.esb.core.transformer.PageTools;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller mounted at /web/vd/vdfaccountouter. It inherits request parsing, session and tenant
 * access, the logger, htmlIBaseService and the five-argument export helpers from
 * SpringmvnNewController. It adds a six-argument exportComExcel overload that works from an
 * already-fetched JSON result.
 */
@Controller
@RequestMapping(value = "/web/vd/vdfaccountouter", name = "外部账户服务")
public class VdfaccountouterCon extends SpringmvnNewController {

	/**
	 * Prefix for every logger key in this controller, for example
	 * "vd.vdfaccountouter.con.queryFaccountOuterPage".
	 */
	private static String CODE = "vd.vdfaccountouter.con";

	/**
	 * Main backend for outer accounts: account pages, flow-row pages, state updates, sub-accounts
	 * and the balance and credit calls. Almost every endpoint ends in this service.
	 */
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;

	/**
	 * Used only to find a recharge record by rechargeCode, so that its remark can be copied onto a
	 * flow row.
	 */
	@Autowired
	private CpRechargeService cpRechargeService;

	/**
	 * Member-account lookups. Each account row's dataState is replaced with the state of the first
	 * member account whose accountId equals the row's faccountOuterNo.
	 */
	@Autowired
	private VdMemberAccountService vdMemberAccountService;

	/**
	 * User and user-info lookups by code, phone, parent code or nickname. They resolve request
	 * filters into merchant codes and add user fields to result rows.
	 */
	@Autowired
	private UserService userService;
	

	/**
	 * Source of queryOuterFaccount(merchantCode, faccountType, tenant), used when a handler needs
	 * one user's account of one type. countFaccountInDt supplies the sums that feed the summary
	 * endpoint.
	 */
	@Autowired
	private VdFaccountService vdFaccountService;

	/**
	 * Used only by queryAccountOuterByPhone, to attach an employee name found by phone.
	 */
	@Autowired
	private OrgEmployeeService orgEmployeeService;
	
	/**
	 * Withdrawal records. Their withdrawMoney values are summed and subtracted from a shown
	 * balance.
	 */
	@Autowired
	CpWithdrawService cpWithdrawService;
	
	/**
	 * Point records. Their upointsNum values are summed in queryUserAccount.
	 */
	@Autowired
	private RebUpointsService rebUpointsService;
	
	/**
	 * Credit records: read to check a repayment limit, updated when a repayment is approved, and
	 * summed for the available credit amount.
	 */
	@Autowired
	private CrpUrechargeService crpUrechargeService;
	
	/**
	 * Stores one history record for each approved credit repayment in auditOuterFaccountDt.
	 */
	@Autowired
	private CrpUrechargelistService crpUrechargelistService;

	/**
	 * Used once in auditOuterFaccountDt, to push the approved amount outward through
	 * sendAmountToSap.
	 */
	@Autowired
	private ExService exService;

	/**
	 * Used after an approved credit repayment to look up and update the linked order total.
	 */
	@Autowired
	private DaOrderTotalService daOrderTotalService;
	/**
	 * Context name handed to SpringmvnNewController.
	 */
	@Override
	protected String getContext() {
		return "vdfaccountouter";
	}

	/**
	 * <p>
	 * 查询外部账户
	 * </p>
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryFaccountOuterPage.json", name = "查询外部账户")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HttpServletRequest request) {
		// Pages outer accounts. The page's list is then mutated in place and the same result
		// object is returned. Each row costs one extra member-account query, so response time
		// grows with the page size.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// The flags are passed through so the service returns an ordered, fuzzy-matched page.
			// They are set only when the request produced a map.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
		List<VdFaccountInfo> list = result.getList();
		if (null == list) {
			logger.error(CODE + ".queryFaccountOuterPage", "list is null");
			// A null list gives a null body instead of an empty result, so callers must handle a
			// missing body.
			SupQueryResult<VdFaccountInfo> re = null;
			return re;
		}
		VdFaccountInfo vdFaccountOuterReDomain = null;
		for (int i = 0; i < list.size(); i++) {
			vdFaccountOuterReDomain = list.get(i);
			String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
			// The map is rebuilt for each row so that the request's dataState filter can be
			// dropped without touching param. The member-account lookup must see every state in
			// order to report the real one, and it still carries the other request fields such as
			// page and rows.
			Map<String, Object> params = assemMapParam(request);
			if (null != params) {
				params.put("order", true);
				params.put("fuzzy", true);
				params.put("accountId", faccountOuterNo);
				params.remove("dataState");
			}
			SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
			List<VdMemberAccountReDomain> list1 = result1.getList();
			// A row with no member account is shown with dataState 0.
			if (list1.isEmpty()) {
				vdFaccountOuterReDomain.setDataState(0);
				continue;
			}
			// Only the first member account counts. If several share the accountId, the service's
			// ordering decides which state is used.
			VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);
			vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
		}
		
		return result;
}
	/**
	 * <p>
	 * 查询外部账户
	 * toyk 用户余额列表
	 *
	 * </p>
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryFaccountOuterPageToyK.json", name = "查询外部账户")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageToyK(HttpServletRequest request) {
		// Same account page as queryFaccountOuterPage, with a phone filter and an export switch
		// added. Each row is enriched from user info instead of from the member account.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		//用户电话
		if(param.containsKey("userinfoOcode")){
			// Double-brace initialisation creates an anonymous HashMap subclass that captures
			// request and param. Both must stay effectively final for this to compile.
			final SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult=userService.queryUserinfoPage(new HashMap<String, Object>(){{
				put("tenantCode",getTenantCode(request));
				put("userinfoPhone",param.get("userinfoOcode"));
				put("fuzzy",true);
			}});
			if(!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
				param.put("merchantCode",StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item->item.getUserinfoCode()).collect(Collectors.toList()),","));
			}
		}
		// Any non-empty excelTemplate turns the call into an export and returns null.
		// exportExcelAsy runs the vd.faccountOuter.queryFaccountOuterPage route with the same
		// param map.
		if(!EmptyUtil.isEmpty(param.get("excelTemplate"))){
			//ykUserBalanceExport
			String fileName="userBalance";
			// The file name follows the template: "ykUserBalanceListExport" gives
			// "userBalanceList". Every other value, including unknown templates, keeps
			// "userBalance".
			if(com.yqbsoft.laser.service.tool.util.StringUtils.equals((String) param.get("excelTemplate"),"ykUserBalanceExport")){
				fileName="userBalance";
			}else if(com.yqbsoft.laser.service.tool.util.StringUtils.equals((String) param.get("excelTemplate"),"ykUserBalanceListExport")){
				fileName="userBalanceList";
			}
			logger.error(CODE + ".queryFaccountOuterPageToyK.param", param.toString()+"===="+fileName);
			exportExcelAsy(param, request, fileName, "vd.faccountOuter.queryFaccountOuterPage");
			return null;
		}
		// This runs only on the non-export path, after the phone filter has already been turned
		// into merchantCode.
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);

		List<VdFaccountInfo> list = result.getList();

		if (null == list) {
			logger.error(CODE + ".queryFaccountOuterPage", "list is null");
			SupQueryResult<VdFaccountInfo> re = null;
			return re;
		}
		VdFaccountInfo vdFaccountOuterReDomain = null;
		for (int i = 0; i < list.size(); i++) {
			vdFaccountOuterReDomain = list.get(i);
			// Each row costs one user-info lookup by its merchantCode. The user's phone is copied
			// into the row's userinfoOcode field together with the department and channel. If the
			// lookup finds nothing, the row is left unchanged.
			String merchantCode = vdFaccountOuterReDomain.getMerchantCode();
			//获取商户的部门、电话和渠道信息
			UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(merchantCode, getTenantCode(request));
			if(null != userinfoByCode) {
				vdFaccountOuterReDomain.setDepartCode(userinfoByCode.getDepartCode());
				vdFaccountOuterReDomain.setDepartName(userinfoByCode.getDepartName());
				vdFaccountOuterReDomain.setUserinfoOcode(userinfoByCode.getUserinfoPhone());
				vdFaccountOuterReDomain.setUserinfoChannelcode(userinfoByCode.getUserinfoChannelcode());
				vdFaccountOuterReDomain.setUserinfoChannelname(userinfoByCode.getUserinfoChannelname());
			}
		}
		return result;
}

	@RequestMapping(value = "queryWalletBillInfo.json", name = "查询银联钱包账户列表")
	@ResponseBody
	public SupQueryResult<WalletDillDomain> queryWalletBillInfo(HttpServletRequest request){
		// A logged-in session is required: the wallet bill query is made for the session's
		// userPcode within the request tenant.
		UserSession userSession=getUserSession(request);
		if (null==userSession) {
			logger.error(CODE + ".queryWalletBillInfo","userSession is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		// Both dates must be present, with the keys startDate and endDate. The values themselves
		// are not parsed here.
		if (null==param.get("startDate") || null==param.get("endDate")) {
			logger.error(CODE + ".queryWalletBillInfo", "开始时间和结束时间不能为空");
			return null;
		}
		return vdFaccountOuterService.queryWalletBillInfo(userSession.getUserPcode(),getTenantCode(request),param);
	}

	@RequestMapping(value = "queryUnionPayBillInfo.json", name = "查询银联账单列表")
	@ResponseBody
	public SupQueryResult<UnionPayDomain> queryUnionPayBillInfo(HttpServletRequest request){
		// Requires a session but passes only the tenant and the request map on. Here the date keys
		// are BeginTime and EndTime, capitalised, unlike the wallet endpoint.
		UserSession userSession=getUserSession(request);
		if (null==userSession) {
			logger.error(CODE + ".queryUnionPayBillInfo","userSession is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null==param.get("BeginTime") || null==param.get("EndTime")) {
			logger.error(CODE + ".queryUnionPayBillInfo", "开始时间和结束时间不能为空");
			return null;
		}
		return vdFaccountOuterService.queryUnionPayBillInfo(getTenantCode(request),param);
	}

	/**
	 * 往来账户 查询账户余额 适用 平台 商户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalance.json", name = "查询账户余额")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryAccountBalance(HttpServletRequest request) {
		// Lists type-"101" accounts for the given merchant codes and their child users, then
		// applies the same member-account dataState overlay as queryFaccountOuterPage.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		Object merchantCode = param.get("merchantCode");
		String reStr = "";
		if (null != merchantCode) {
			// merchantCode may hold several codes separated by commas. Each code is treated as a
			// parent, and the user codes of all its children are collected.
			List<String> result = Arrays.asList(merchantCode.toString().split(","));
			for (String code : result) {
				Map<String, Object> uMap = new HashMap<String, Object>();
				uMap.put("userinfoParentCode", code);
				uMap.put("tenantCode", getTenantCode(request));
				uMap.put("fuzzy", true);
				List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(uMap);
				if (ListUtil.isEmpty(umUserinfoReDomainBeans)) {
					continue;
				}
				for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
					// Example: merchantCode "A,B", where A has children A1 and A2 and B has none.
					// The loop builds reStr = "A1,A2,".
					reStr += umUserinfoReDomainBean.getUserinfoCode() + ",";
				}
			}
		}
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(reStr)) {
			// The trailing comma is cut, giving memberCode "A,B,A1,A2". memberCode is set only
			// when at least one child was found.
			reStr = reStr.substring(0, reStr.length() - 1);
			param.put("memberCode", merchantCode.toString() + "," + reStr);
		}
		// Always overrides any faccountType from the request, so this endpoint never returns other
		// account types.
		param.put("faccountType", "101");
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
		List<VdFaccountInfo> list = result.getList();
		if (null == list) {
			logger.error(CODE + ".queryFaccountOuterPage", "list is null");
			SupQueryResult<VdFaccountInfo> re = null;
			return re;
		}
		VdFaccountInfo vdFaccountOuterReDomain = null;
		for (int i = 0; i < list.size(); i++) {
			vdFaccountOuterReDomain = list.get(i);
			String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
			// Rebuilt for each row for the same reason as in queryFaccountOuterPage: the dataState
			// filter is removed without changing the main query map.
			Map<String, Object> params = assemMapParam(request);
			if (null != params) {
				params.put("order", true);
				params.put("fuzzy", true);
				params.put("accountId", faccountOuterNo);
				params.remove("dataState");
			}
			SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
			List<VdMemberAccountReDomain> list1 = result1.getList();
			if (list1.isEmpty()) {
				vdFaccountOuterReDomain.setDataState(0);
				continue;
			}
			VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);
			vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
		}

		return result;
	}
	/**
	 * 查询 员工类型 账户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalanceByEmp.json", name = "查询员工账户列表")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEmp(HttpServletRequest request, String fundType) {
		// Restricts the page to the session user's own account of one fund type. The type is the
		// first character of the user's pcode plus fundType: pcode "P0001" with a blank fundType
		// gives "P01".
		UserSession userSession = getUserSession(request);
		String userInfoCode = userSession.getUserPcode();
		final String type = userInfoCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// merchantCode comes from the session, not the request, so a caller cannot list
			// another user's accounts through this endpoint.
			param.put("faccountType", faccountType);
			param.put("merchantCode", userInfoCode);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return vdFaccountOuterService.queryFaccountOuterPage(param);
	}
	/**
	 * 查询 企业类型 账户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalanceByEnterprise.json", name = "查询企业账户列表")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEnterprise(HttpServletRequest request, String fundType) {
		// Identical derivation to queryAccountBalanceByEmp: session pcode prefix plus fundType,
		// restricted to the session user.
		UserSession userSession = getUserSession(request);
		String userInfoCode = userSession.getUserPcode();
		final String type = userInfoCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("faccountType", faccountType);
			param.put("merchantCode", userInfoCode);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return vdFaccountOuterService.queryFaccountOuterPage(param);
	}

	/**
	 * 查询 所有 企业账户的 余额 不分当前
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalanceByPublic.json", name = "平台查询企业账户")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryAccountBalanceByPublic(HttpServletRequest request, String fundType) {
		// Queries every account whose type starts with "2", with no merchant restriction. fundType
		// "02" gives type "202", and a blank fundType gives "201".
		Map<String, Object> param = assemMapParam(request);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = "2" + fundType;
		if (null != param) {
			param.put("faccountType", faccountType);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return vdFaccountOuterService.queryFaccountOuterPage(param);
	}

	/**
	 * <p>
	 * 查询外部账户 //只看我的账户
	 * </p>
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryFaccountOuterPageOnlyMy.json", name = "查询外部账户")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageOnlyMy(HttpServletRequest request) {
		// Collects the accounts of every child user of userinfoParentCode into one list, and
		// applies the member-account dataState overlay to each account. If there are no child
		// users, an empty list is returned.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		Map<String,Object> map = new HashMap<>();
		map.put("userinfoParentCode", param.get("userinfoParentCode"));
		map.put("tenantCode",getTenantCode(request));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
		List<VdFaccountInfo> AllList = new ArrayList<>();
		SupQueryResult<VdFaccountInfo> supQueryResult = new SupQueryResult<>();
		if(umUserinfoReDomainBeanSupQueryResult != null && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			try {
				// The paging fields of the returned result are copied from the user-info page.
				// Totals therefore count users, not accounts. A copy failure is only printed, and
				// the accounts are still gathered.
				BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
			}catch (Exception e){
				e.printStackTrace();
			}
			List<UmUserinfoReDomainBean> userinfoList = umUserinfoReDomainBeanSupQueryResult.getList();
			if (userinfoList != null) {
				for (int j = 0 ; j < userinfoList.size(); j++) {
					// param is reused for every child user: only merchantCode changes. The
					// request's page and rows therefore apply to each user's account query
					// separately.
					param.put("merchantCode",userinfoList.get(j).getUserinfoCode());
					SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
					List<VdFaccountInfo> list = result.getList();
					if (null != list) {
						VdFaccountInfo vdFaccountOuterReDomain = null;
						for (int i = 0; i < list.size(); i++) {
							vdFaccountOuterReDomain = list.get(i);
							String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
							Map<String, Object> params = assemMapParam(request);
							if (null != params) {
								params.put("order", true);
								params.put("fuzzy", true);
								params.put("accountId", faccountOuterNo);
								params.remove("dataState");
							}
							SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
							List<VdMemberAccountReDomain> list1 = result1.getList();
							if (list1.isEmpty()) {
								vdFaccountOuterReDomain.setDataState(0);
								continue;
							}
							VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);
							vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
						}
						// Accounts are appended in the order of the users, so one user's accounts
						// stay together in the combined list.
						AllList.addAll(list);
					}else{
						logger.debug(CODE + ".queryFaccountOuterPage", "list is null");
						SupQueryResult<VdFaccountInfo> re = null;
					}
				}
			}

		}

		// The same combined list is set as both list and rows, so clients reading either field see
		// the same data.
		supQueryResult.setList(AllList);
		supQueryResult.setRows(AllList);
		return supQueryResult;
	}

	/**
	 * 平台查询全部账户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalanceAll.json", name = "平台查询全部账户")
	@ResponseBody
	public SupQueryResult<VdFaccountInfo> queryAccountBalanceAll(HttpServletRequest request) {
				// Request filters pass straight through with order and fuzzy set. No account type
				// or merchant is forced here.
				Map<String, Object> param = assemMapParam(request);
				if (null != param) {
					param.put("order", true);
					param.put("fuzzy", true);
				}
		return vdFaccountOuterService.queryFaccountOuterPage(param);
	}

	/**
	 * 获取当前用户所有账户
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterByUser.json", name = "获取当前登录用户账户")
	@ResponseBody
	public HtmlJsonReBean queryAccountOuterByUser(HttpServletRequest request, String fundType) {
		// Returns the session user's account of the derived type, with pending withdrawals
		// subtracted. The type is the pcode's first character plus fundType, default "01".
		UserSession session = getUserSession(request);
		String merchantCode = session.getUserPcode();
		final String type = merchantCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			// When several accounts match, only the first returned is used.
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			Map<String, Object> param = new HashMap<>();
			param.put("dataState",0);
			// Only withdrawals with dataState 0 for the session user's pcode are counted.
			param.put("userCode",getUserSession(request).getUserPcode());
			SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
			BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
			if(cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())){
				for(CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()){
					cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
				}
			}
			// Both the amount and the portion are reduced by the same total. Example: an amount of
			// 500 with pending withdrawals of 120 and 30 shows 350. No save follows, so the
			// reduction appears only in this response.
			vdFaccountInfo.setFaccountAmount(vdFaccountInfo.getFaccountAmount().subtract(cpWithdrawMoney));
			vdFaccountInfo.setFaccountPortion(vdFaccountInfo.getFaccountPortion().subtract(cpWithdrawMoney));
			return new HtmlJsonReBean(vdFaccountInfo);
		}
		logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
	}
	/**
	 * 获取当前用户所有账户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterForUser.json", name = "获取当前登录用户账户")
	@ResponseBody
	public HtmlJsonReBean queryAccountOuterForUser(HttpServletRequest request, String fundType) {
		// Same account lookup as queryAccountOuterByUser but without the withdrawal deduction, so
		// it returns the stored amounts.
		UserSession session = getUserSession(request);
		String merchantCode = session.getUserPcode();
		final String type = merchantCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			return new HtmlJsonReBean(vdFaccountInfo);
		}
		logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
	}
	/**
	 * 获取当前用户对应账户流水
	 * 
	 * @param request
	 * @param fundType
	 *            用户编码
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterDtForUser.json", name = "获取当前登录用户账户流水")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtForUser(HttpServletRequest request,
			String fundType) {
		// Here the fundType parameter carries the merchant code handed to queryOuterFaccount. The
		// account type is fixed at "201", whatever the code's first character is.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			logger.error(CODE + ".queryAccountOuterDtForUser", "userinfoCode is null");
			return null;
		}
		String faccountType = "201";
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			Map<String, Object> param = assemMapParam(request);
			if (null != param) {
				param.put("order", true);
				param.put("fuzzy", true);
			}
			// fundType is removed from param so it is not applied as a filter to the flow rows.
			if (null != param.get("fundType")) {
				param.remove("fundType");
			}
			// Flow rows are limited to the first matching account's number.
			param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
			logger.error(CODE + ".queryAccountOuterDtForUser.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
			// 导出
			String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
					: (String) param.get("exportFlag");
			Boolean flag = Boolean.valueOf(exportFlag);
			if (flag) {
				UserSession userSession = getUserSession(request);
				if (null == userSession) {
					return null;
				}
				String excelTemplate = "payBalanceDetailsExport";
				// A request template replaces the default payBalanceDetailsExport. The header map
				// and file name stay fixed.
				if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){

					excelTemplate = param.get("excelTemplate") + "";
				}
				String fileName = "payBalanceDetailsPage";
				String userCode = null == userSession ? "" : userSession.getUserCode();
				Map<String, Object> infoMap = new HashMap<String, Object>();
				infoMap.put("userCode", userCode);
				infoMap.put("fileName", fileName);
				infoMap.put("headMap", ExcelExportTemplate.payBalanceDetailsPageExcelParam());
				try {
					// Uses the inherited five-argument exportComExcel, which takes the route name
					// instead of ready data. An export error returns null, and success returns an
					// empty result.
					exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
				} catch (Exception e) {
					logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
					return null;
				}
				return new SupQueryResult<VdFaccountOuterDtReDomain>();
			}
			return vdFaccountOuterService.queryFaccountOuterDtPage(param);
		}
		logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
		return null;
	}

	/**
	 * 获取当前用户对应账户流水 保证金
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterDtDeposit.json", name = "获取当前登录用户定金")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtDeposit(HttpServletRequest request,
			String fundType) {
		// Finds the deposit account for the merchant code carried in fundType. The type is the
		// code's first character plus "02": "M100" gives "M02". The account's flow rows are then
		// returned or exported.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			logger.error(CODE + ".queryAccountOuterDtDeposit", "userinfoCode is null");
			return null;
		}
		final String type = fundType.substring(0,1);
		String fundTypeStr = "02";
		String faccountType = type + fundTypeStr;
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			// Taken before the flow query so that one user lookup can serve every row. All rows
			// belong to this one account.
			String merchantCode = vdFaccountInfo.getMerchantCode();
			Map<String, Object> param = assemMapParam(request);
			if (null != param) {
				param.put("order", true);
				param.put("fuzzy", true);
			}
			if (null != param.get("fundType")) {
				param.remove("fundType");
			}
			param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
			logger.error(CODE + ".queryAccountOuterDtDeposit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
			// 导出
			String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
					: (String) param.get("exportFlag");
			Boolean flag = Boolean.valueOf(exportFlag);
			if (flag) {
				UserSession userSession = getUserSession(request);
				if (null == userSession) {
					return null;
				}
				// The default deposit template can be overridden by excelTemplate. The header map
				// comes from depositDetailsPageExcelParam.
				String excelTemplate = "depositDetailsExport";
				if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){

					excelTemplate = param.get("excelTemplate") + "";
				}
				String fileName = "depositDetailsPage";
				String userCode = null == userSession ? "" : userSession.getUserCode();
				Map<String, Object> infoMap = new HashMap<String, Object>();
				infoMap.put("userCode", userCode);
				infoMap.put("fileName", fileName);
				infoMap.put("headMap", ExcelExportTemplate.depositDetailsPageExcelParam());
				try {
					exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
				} catch (Exception e) {
					logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
					return null;
				}
				return new SupQueryResult<VdFaccountOuterDtReDomain>();
			}
			//定金明细新增 账户商家编码和账户商家名称
			SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult =
					vdFaccountOuterService.queryFaccountOuterDtPage(param);
			// The merchant lookup runs only when the page has rows, and it runs once per request
			// rather than once per row.
			if(ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())){
				UmUserinfoReDomainBean userinfoByCode =
						userService.getUserinfoByCode(merchantCode, getTenantCode(request));
				if(null != userinfoByCode) {
					for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainSupQueryResult.getList()) {
						// Every row gets the same merchant company name, ocode and full user-info
						// bean. If the lookup returns null, the rows keep these fields empty.
						vdFaccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());//商家名称
						vdFaccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());//商家编码
						vdFaccountOuterDtReDomain.setUserinfoReDomainBean(userinfoByCode);
					}
				}
			}
			return vdFaccountOuterDtReDomainSupQueryResult;
		}
		logger.error(CODE + ".queryAccountOuterDtDeposit.vdFaccountInfos", "vdFaccountInfos is null");
		return null;
	}

	/**
	 * 获取当前用户对应账户流水 个人预付款
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterDtCredit.json", name = "获取当前登录用户账户授信")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtCredit(HttpServletRequest request,
			String fundType) {
		// Same flow as the deposit endpoint but with fund type "03": "M100" gives account type
		// "M03". The export uses the credit templates, and rows are returned without merchant
		// enrichment.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			logger.error(CODE + ".queryAccountOuterDtCredit", "userinfoCode is null");
			return null;
		}
		final String type = fundType.substring(0,1);
		String fundTypeStr = "03";
		String faccountType = type + fundTypeStr;
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			Map<String, Object> param = assemMapParam(request);
			if (null != param) {
				param.put("order", true);
				param.put("fuzzy", true);
			}
			if (null != param.get("fundType")) {
				param.remove("fundType");
			}
			param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
			logger.error(CODE + ".queryAccountOuterDtCredit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
			// 导出
			String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
					: (String) param.get("exportFlag");
			Boolean flag = Boolean.valueOf(exportFlag);
			if (flag) {
				UserSession userSession = getUserSession(request);
				if (null == userSession) {
					return null;
				}
				String excelTemplate = "creditDetailsExport";
				if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){

					excelTemplate = param.get("excelTemplate") + "";
				}
				String fileName = "creditDetailsPage";
				String userCode = null == userSession ? "" : userSession.getUserCode();
				Map<String, Object> infoMap = new HashMap<String, Object>();
				infoMap.put("userCode", userCode);
				infoMap.put("fileName", fileName);
				infoMap.put("headMap", ExcelExportTemplate.creditDetailsPageExcelParam());
				try {
					exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
				} catch (Exception e) {
					logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
					return null;
				}
				return new SupQueryResult<VdFaccountOuterDtReDomain>();
			}
			return vdFaccountOuterService.queryFaccountOuterDtPage(param);
		}
		logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
		return null;
	}

	/**
	 * 手机号 调账 查询账户
	 */
	@RequestMapping(value = "queryAccountOuterByPhone.json", name = "通过手机号查询账户")
	@ResponseBody
	public HtmlJsonReBean queryAccountOuterByPhone(HttpServletRequest request, String phone, String name,
			String fundType) {
		// Finds a user by phone and/or nickname, then returns that user's account of the derived
		// type, with an employee name attached when one matches the phone.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Blank phone or name values are left out, so only the supplied criteria filter the
			// user search.
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(phone)) {
				param.put("userPhone", phone);
			}
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(name)) {
				param.put("userNickname", name);
			}
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = this.userService.queryUserPage(param);
		List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
		if (null != userlist && !userlist.isEmpty()) {
			// Only the first matching user is used, so a fuzzy match can pick an unexpected user
			// when several match.
			UmUserReDomainBean umUserReDomainBean = userlist.get(0);
			String merchantCode = umUserReDomainBean.getUserPcode();
			final String type = merchantCode.substring(0, 1);
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
				fundType = "01";
			}
			String faccountType = type + fundType;
			List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType,
					getTenantCode(request));
			if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
				VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
				Map<String, Object> map = new HashMap<>();
				// The employee search uses the raw phone argument without a fuzzy flag. If phone
				// is blank the key is set to null.
				map.put("employeePhone", phone);
				map.put("tenantCode", getTenantCode(request));
				List<OrgEmployeeReDomain> employeeList = orgEmployeeService.queryEmployeePage(map).getList();
				if (null != employeeList && employeeList.size() > 0) {
					vdFaccountInfo.setEmployeeName(employeeList.get(0).getEmployeeName());
				}
				return new HtmlJsonReBean(vdFaccountInfo);
			}
			logger.error(CODE + ".saveTransfera.vdFaccountInfos", "vdFaccountInfos is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
		}
		logger.error(CODE + ".saveTransfera.userlist", "userlist is null");
		// The missing-user message includes the phone value, which is null when only a name was
		// given.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息" + phone + "为空");
	}

	/**
	 * 平台查询部门群组账户
	 * 
	 * @param request
	 * @param userInfoCode
	 * @return
	 */
	@RequestMapping(value = "queryAccountBalanceByCode.json", name = "平台查询部门群组账户")
	@ResponseBody
	public List<VdFaccountInfo> queryAccountBalanceByCode(HttpServletRequest request, String userInfoCode,
			String fundType) {
		// The type is derived as elsewhere: "X9" with fundType "03" gives "X03". The list comes
		// from VdFaccountOuterService.queryOuterFaccount, not from the VdFaccountService variant
		// used by the other handlers.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(userInfoCode)) {
			return null;
		}
		final String type = userInfoCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		return vdFaccountOuterService.queryOuterFaccount(userInfoCode, faccountType, getTenantCode(request));
	}

	/**
	 * 根据账户 查询流水根据用户Code查询用户流水
	 * 
	 * @param request
	 * @param faccountOuterNo
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtByUserCode.json", name = "根据用户Code查询用户流水")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCode(HttpServletRequest request,
			String faccountOuterNo) {
		// Pages flow rows for the account number passed in, with all other request fields applied
		// as filters. A missing faccountOuterNo is stored as null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("faccountOuterNo", faccountOuterNo);
		return vdFaccountOuterService.queryFaccountOuterDtPage(param);
	}

	/**
	 * 根据账户 查询流水
	 *
	 * @param request
	 * @param projectMaxprice
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtByOuterNo.json", name = "根据账户查询流水")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByOuterNo(HttpServletRequest request, String projectMinprice,String projectMaxprice) {
		// Lists flow rows, optionally narrowed by merchant name, phone or ocode, then fills each
		// row with labels, business numbers, recharge remarks and owner user info from several
		// lookups.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// 用于用户财务后台-财务明细模块,商家名称,商家联系电话,手机号三个查询条件查询
		String userinfoPhone=(null != param && null != param.get("userinfoPhone"))?(String) param.get("userinfoPhone"):"";
		String userinfoOcode=(null != param && null != param.get("userinfoOcode"))?(String) param.get("userinfoOcode"):"";
		String userinfoCompname=(null != param && null != param.get("userinfoCompname"))?(String) param.get("userinfoCompname"):"";
		// Fixed sort: newest first, with ties broken by descending row id so that rows created in
		// the same instant keep a stable order.
		param.put("orderStr", "GMT_CREATE desc,FACCOUNT_OUTER_DT_ID desc");
		// Any of the three filters resolves to the first matching user, and then to all of that
		// user's accounts. The flow query is then limited to those account numbers.
		if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoPhone) || com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoOcode) || com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoCompname)){
			Map<String,Object> paramStr = new HashMap<>();
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoPhone)){
				paramStr.put("userinfoPhone",userinfoPhone);
			}
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoOcode)){
				paramStr.put("userinfoOcode",userinfoOcode);
			}
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(userinfoCompname)){
				paramStr.put("userinfoCompname",userinfoCompname);
			}
			paramStr.put("tenantCode",getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramStr);
			if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
				UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
				Map<String ,Object> paramStr1 = new HashMap<>();
				paramStr1.put("merchantCode",umUserinfoReDomainBean.getUserinfoCode());
				paramStr1.put("tenantCode",getTenantCode(request));
				SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult =  vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
				if(ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
					StringBuffer faccountOuterNoStr  = new StringBuffer();
					for(VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()){
						faccountOuterNoStr.append(vdFaccountInfo.getFaccountOuterNo() + ",");
					}
					// The list is known to be non-empty here, so cutting the last comma is always
					// valid: accounts "N1" and "N2" give "N1,N2". If no user or account matches,
					// faccountOuterNo stays as the request gave it.
					String faccountOuterNo = faccountOuterNoStr.substring(0,faccountOuterNoStr.length()-1);
					param.put("faccountOuterNo",faccountOuterNo);
				}
			}
		}
		// The price range is applied only when both bounds are given. A single bound is ignored.
		if(!com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(projectMinprice) && !com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(projectMaxprice)){
			param.put("projectMinprice",projectMinprice);
			param.put("projectMaxprice",projectMaxprice);
		}
		//用户财务明细导出
		if(!EmptyUtil.isEmpty(param.get("excelTemplate"))){
			String fileName="userBalanceDtList";
			logger.error(CODE + ".queryFaccountOuterPageToyK.param", JsonUtil.buildNormalBinder().toJson(param)+"===="+fileName);
			exportExcelAsy(param, request, fileName, "vd.faccountOuter.queryFaccountOuterDtPage");
			return null;
		}
		SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(param);
		Map<String, Object> paramStr1 = new HashMap<>();
		Map<String, Object> queryCrpMap = new HashMap<>();
		paramStr1.put("tenantCode",getTenantCode(request));
		// The price_check flag is read once per request. When it is set, any row with a negative
		// orderAmount gets orderDc "1": an amount of -20 becomes orderDc "1".
		String flagStr = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-price_check" + "-" + "price_check");
		for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain:vdFaccountOuterDtReDomainSupQueryResult.getList()){
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(flagStr)) { //价格结构
				if (null != vdFaccountOuterDtReDomain.getOrderAmount() && vdFaccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) < 0) {
					vdFaccountOuterDtReDomain.setOrderDc("1");
				}
			}
			// For businessType "20", a configured label replaces the memo, and the memo's tail
			// becomes the business order number. This happens only when the tenant's
			// transaction_type_one setting exists and the memo is longer than two characters.
			if("20".equals(vdFaccountOuterDtReDomain.getBusinessType())){
				String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("1" + "-" + "transaction_type_one");
				String memo = SupDisUtil.getMap("DdFalgSetting-key", field);
				if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(memo) && vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2){
					String sub = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(0,2);
					// Memos starting with "15" or "16" lose their first three characters, the
					// two-character prefix plus one separator: "15_AB12" gives "AB12". Other memos
					// are kept whole as the order number.
					if("15".equals(sub) || "16".equals(sub)){
						String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
						vdFaccountOuterDtReDomain.setPaymentOrderMemo(memo);
						vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
					}else{
						vdFaccountOuterDtReDomain.setBusinessOrderno(vdFaccountOuterDtReDomain.getPaymentOrderMemo());
						vdFaccountOuterDtReDomain.setPaymentOrderMemo(memo);
					}
				}
			}
			// For businessType "21", the first three characters are always dropped, whatever the
			// prefix, and the transaction_type_thre setting supplies the label.
			if("21".equals(vdFaccountOuterDtReDomain.getBusinessType())){
				String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("3" + "-" + "transaction_type_thre");
				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
				if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(cds) && vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2){
					String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
					vdFaccountOuterDtReDomain.setPaymentOrderMemo(cds);
					vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
				}
			}
			// For businessType "25", the label comes from transaction_type_two, or from
			// transaction_type_four when the memo starts with "16". The order number is again
			// everything after the third character.
			if("25".equals(vdFaccountOuterDtReDomain.getBusinessType())){
				String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("2" + "-" + "transaction_type_two");
				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
				if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(cds) && vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2){
					String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
					String types = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(0, 2);
					if ("16".equals(types)) {
						field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("4" + "-" + "transaction_type_four");
						cds = SupDisUtil.getMap("DdFalgSetting-key", field);
					}
					vdFaccountOuterDtReDomain.setPaymentOrderMemo(cds);
					vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
				}
			}
			// For businessType "28" there is no length or blank check: the whole memo becomes the
			// order number, and the label is replaced even when the setting is blank.
			if("28".equals(vdFaccountOuterDtReDomain.getBusinessType())){
				String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("2" + "-" + "transaction_type_two");
				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
				vdFaccountOuterDtReDomain.setBusinessOrderno(vdFaccountOuterDtReDomain.getPaymentOrderMemo());
				vdFaccountOuterDtReDomain.setPaymentOrderMemo(cds);
			}
			// This runs after the type blocks above, so it uses the business order number they may
			// have just set. That number is looked up as a recharge code, and the first recharge's
			// remark becomes the row memo.
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(vdFaccountOuterDtReDomain.getBusinessOrderno())){
				queryCrpMap.put("rechargeCode",vdFaccountOuterDtReDomain.getBusinessOrderno());
				//充值单
				SupQueryResult<CpRechargeReDomain> queryRechargePage = cpRechargeService.queryRechargePage(queryCrpMap);
				// queryCrpMap is shared across rows, so it is cleared after each call to keep one
				// row's rechargeCode out of the next lookup.
				queryCrpMap.clear();
				if (!EmptyUtil.isEmpty(queryRechargePage) && ListUtil.isNotEmpty(queryRechargePage.getList())){
					vdFaccountOuterDtReDomain.setMemo(queryRechargePage.getList().get(0).getRechargeRemark());
				}
			}
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(vdFaccountOuterDtReDomain.getFaccountOuterNo())){
				// paramStr1 is shared and holds only tenantCode plus the current row's account
				// number, which is overwritten on each iteration.
				paramStr1.put("faccountOuterNo",vdFaccountOuterDtReDomain.getFaccountOuterNo());
				SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
				// The JSON round trip turns the service list into a typed List<VdFaccountInfo>
				// before the first element is read.
				List<VdFaccountInfo> vdFaccountInfoList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult.getList()),VdFaccountInfo.class);
				if(ListUtil.isNotEmpty(vdFaccountInfoList)){
					VdFaccountInfo vdFaccountInfo = vdFaccountInfoList.get(0);
					if(vdFaccountInfo != null && com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(vdFaccountInfo.getMerchantCode())){
						UmUserinfoReDomainBean userinfoByCode =
								userService.getUserinfoByCode(vdFaccountInfo.getMerchantCode(), getTenantCode(request));
						if(userinfoByCode != null){
							// The user-info bean is converted to UmUserinfoDomainBean through
							// JSON, so only fields with matching names are carried over.
							UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(userinfoByCode),UmUserinfoDomainBean.class);
							vdFaccountOuterDtReDomain.setUmUserinfoReDomainBean(umUserinfoDomainBean);
						}
					}
				}
			}
		}
		return vdFaccountOuterDtReDomainSupQueryResult;
		}



	/**
	 * 根据账户 查询流水 公司
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtByUserCodeC.json", name = "根据用户Code查询用户流水(公司)")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCodeC(HttpServletRequest request) {
		// Shows the flow of the session user's first account. A null session leaves merchantCode
		// null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// 不以入参读取当前用户，改用userSession获取当前用户
		UserSession session = getUserSession(request);
		String userPcode = null == session ? null : session.getUserPcode();
		// merchantCode always comes from the session, not the request, so a caller sees only the
		// logged-in user's account.
		param.put("merchantCode", userPcode);
		SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param);
		List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
		if (list.isEmpty()) {
			logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
			return null;
		}
		VdFaccountInfo vdFaccountOuterReDomain = list.get(0);
		param.remove("merchantCode");
		String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
		Map<String, Object> map = new HashMap<>();
		// The flow query gets a new map holding only faccountOuterNo. Paging, order and the other
		// request filters are not passed on.
		map.put("faccountOuterNo", faccountOuterNo);
		return vdFaccountOuterService.queryFaccountOuterDtPage(map);
	}

	/**
	 * 获取用户账户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterByCode.json", name = "获取用户账户")
	@ResponseBody
	public HtmlJsonReBean queryAccountOuterByCode(HttpServletRequest request, String merchantCode, String fundType) {
		// Same lookup as queryAccountOuterForUser but for a merchant code supplied by the request.
		// The type is its first character plus fundType, default "01".
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(merchantCode)) {
			logger.error(CODE + ".queryAccountOuterByCode.merchantCode", "merchantCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
		final String type = merchantCode.substring(0, 1);
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fundType)) {
			fundType = "01";
		}
		String faccountType = type + fundType;
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType,
				getTenantCode(request));
		if (null != vdFaccountInfos && !vdFaccountInfos.isEmpty()) {
			VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
			return new HtmlJsonReBean(vdFaccountInfo);
		}
		logger.error(CODE + ".queryAccountOuterByCode.vdFaccountInfos", "vdFaccountInfos is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
	}

	/**
	 * 获取用户账户流水明细
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAccountOuterDtByPcode.json", name = "获取用户账户流水明细")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtByPcode(HttpServletRequest request,
			String userinfoCode) {
		// Resolves a user's fund-type "01" and "02" accounts, then asks for one combined page of
		// flow rows covering both.
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> param2 = new HashMap<>();
		param2.put("merchantCode", userinfoCode);
		param2.put("tenantCode", getTenantCode(request));
		SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService
				.queryFaccountOuterPage(param2);
		if (ListUtil.isEmpty(vdFaccountOuterReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryAccountOuterByPcode.FaccountOuterlist", "FaccountOuterlist is null");
			return null;
		}
		List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
		String availableOuterNo = "";
		String freezeOuterNo = "";
		// If several accounts share a fund type, the last one in the list wins. A missing type
		// leaves its number as "".
		for (VdFaccountInfo vdFaccountInfo : list) {
			if ("01".equals(vdFaccountInfo.getFundType())) {
				availableOuterNo = vdFaccountInfo.getFaccountOuterNo();
			} else if ("02".equals(vdFaccountInfo.getFundType())) {
				freezeOuterNo = vdFaccountInfo.getFaccountOuterNo();
			}
		}
		param.put("availableOuterNo", availableOuterNo);
		param.put("freezeOuterNo", freezeOuterNo);
		param.put("order", true);
		// Only order is added here. The request's other fields, including paging, pass through
		// unchanged.
		return vdFaccountOuterService.queryFaccountOuterDtAvailableAndFreezePage(param);
	}
	/**
	 * 根据公司用户账户查询流水(公司)
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtForD.json", name = "查询用户流水列表(公司)(经销商列表详情)")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtForD(HttpServletRequest request) {
		// Dealer detail view: finds the type-"201" account for a given merchant name and code,
		// pages its flow rows, and writes dealer fields into spare fields of each row. Any
		// exception returns null.
		try {
			Map<String, Object> param = assemMapParamMHMpMprice(request);
			if (null != param) {
				param.put("order", true);
				param.put("fuzzy", true);
			}
			String tenantCode = getTenantCode(request);
			//商家名称
			String memberName = (String) param.get("memberName");
			//商家编号
			String merchantCode = (String) param.get("merchantCode");
			// Both the name and the code are required. If either is blank, the call returns null
			// instead of an empty result.
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(memberName)|| com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(merchantCode)) {
				logger.error(CODE + ".queryOuterFaccountDtForD.params", "params is null");
				return null;
			}
			param.put("memberName", memberName);
			param.put("merchantCode", merchantCode);
			param.put("faccountType", "201");
			// The paging values are held back from the account search so that it is not paged.
			// They are passed to the flow query instead.
			Object page = param.get("page");
			Object rows = param.get("rows");
			param.remove("page");
			param.remove("rows");
			//根据商家名称和商家编号获取账户
			SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param);
			List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
			if (list.isEmpty()) {
				logger.error(CODE + ".queryOuterFaccountDtForD.FaccountOuterlist", "FaccountOuterlist is null");
				return new SupQueryResult<>();
			}
			VdFaccountInfo vdFaccountOuterReDomain = list.get(0);
			HashMap<String, Object> vdFaccountOuterDtMap = new HashMap<>();
			vdFaccountOuterDtMap.put("faccountOuterNo", vdFaccountOuterReDomain.getFaccountOuterNo());
			vdFaccountOuterDtMap.put("tenantCode", tenantCode);
			// Only tenant, account number, businessType, paging and order reach the flow query.
			// The other request filters are dropped.
			vdFaccountOuterDtMap.put("businessType",param.get("businessType"));
			vdFaccountOuterDtMap.put("page",page);
			vdFaccountOuterDtMap.put("rows",rows);
			vdFaccountOuterDtMap.put("order",true);
			//获取账户流水,根据账户编号
			SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(vdFaccountOuterDtMap);
			List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList = vdFaccountOuterDtReDomainSupQueryResult.getList();
			if (ListUtil.isEmpty(vdFaccountOuterDtReDomainList)) {
				logger.error(CODE + ".queryOuterFaccountDtForD.vdFaccountOuterDtReDomainList", "vdFaccountOuterDtReDomainList is null");
				return new SupQueryResult<>();
			}
			//经销商代码
			String memberCode = vdFaccountOuterReDomain.getMemberCode();
			//经销商联系电话(经销商)
			String faccountReqno = vdFaccountOuterReDomain.getFaccountReqno();
			//账户商家名称(经销商)
			String merchantName = vdFaccountOuterReDomain.getMerchantName();
			for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
				// Dealer data is placed in row fields with different names: dicPaypdCode holds the
				// member code, ptradpdeCode the name, faccountOuterDtSqeno the merchant code,
				// faccountOuterDtOsqeno the merchant name and voucherNo the contact number. Export
				// templates read those fields.
				faccountOuterDtReDomain.setDicPaypdCode(memberCode);          //经销商代码
				faccountOuterDtReDomain.setPtradpdeCode(memberName);          //经销商名称
				faccountOuterDtReDomain.setFaccountOuterDtSqeno(merchantCode);//经销商编码
				faccountOuterDtReDomain.setFaccountOuterDtOsqeno(merchantName);//账户商家名称(经销商)
				faccountOuterDtReDomain.setVoucherNo(faccountReqno);           //经销商联系电话

			}
			// 导出
			String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
					: (String) param.get("exportFlag");
			Boolean flag = Boolean.valueOf(exportFlag);
			if (!flag) {
				return vdFaccountOuterDtReDomainSupQueryResult;
			}
			//导出
			queryUserinfoPageComes(request,param,null,JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtReDomainSupQueryResult));
			return new SupQueryResult<>();

		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 查询充值单
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMhOuterFaccountDt.json", name = "查询充值单")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDt(HttpServletRequest request) {
		// Pages flow rows with the price-aware parameter builder, or exports them when exportFlag
		// is "true".
		Map<String, Object> param = assemMapParamMHMpMprice(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.info(CODE + ".queryMhOuterFaccountDt", param);
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
				: (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (!flag) {
			return vdFaccountOuterService.queryFaccountOuterDtPage(param);
		}
		// queryUserinfoPageComes returns null on every path, so this condition is never met and
		// the export path ends at the final return null.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = queryUserinfoPageComes(request, param,null);
		if (null != umUserinfoReDomainBeanSupQueryResult && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			return  new SupQueryResult<>();
		}

		return null;

	}
	protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request,
			Map<String, Object> param, String excelTemplate) {
		// Any excelTemplate argument is replaced by the request's excelTemplate or the default
		// "vdFaccountOuterDtMhExport". The export runs through the inherited route-based
		// exportComExcel, and null is returned whether it succeeds or fails.
		String fileName = "vdFaccountOuterDtMhExport";
		excelTemplate =(null != param && null != param.get("excelTemplate"))?(String) param.get("excelTemplate"):"vdFaccountOuterDtMhExport";
		UserSession userSession = getUserSession(request);
		String userCode = null == userSession ? "" : userSession.getUserCode();
		Map<String, Object> infoMap = new HashMap<String, Object>();
		infoMap.put("headMap", cn.com.qj.bff.domain.um.ExcelExportTemplate.covertUserHeadExcelParamvdFaccountOuterDtMhExport());
		infoMap.put("userCode", userCode);
		infoMap.put("fileName", fileName);
		logger.debug(CODE + ".queryContractPageComes.1111", param + "=:=" + infoMap);
		try {
			exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
		} catch (Exception e) {
			logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
			return null;
		}
		return null;
	}
	/**
	 * 充值单的审核
	 *
	 * @param request
	 *            HttpServletRequest
	 * @param faccountOuterDtId
	 *            要审核 审核中的 状态流水
	 * @param dataState
	 *            0:审核中 1：审核成功 2：审核失败
	 * @return 审核结果
	 */
	@RequestMapping(value = "auditOuterFaccountDt.json", name = "审核充值单")
	@ResponseBody
	public HtmlJsonReBean auditOuterFaccountDt(HttpServletRequest request, Integer faccountOuterDtId,
			Integer dataState) {
		// Audits one pending flow row. After the state update, an approval pushes the amount
		// outward and then either credits a sub-account (txnType "1") or books a credit repayment
		// (txnType "2"). Each step returns the current HtmlJsonReBean as soon as it fails.
		VdFaccountOuterDtReDomain faccountOuterDt = vdFaccountOuterService.getFaccountOuterDt(faccountOuterDtId);
		// Only rows still in state 0 can be audited, so a second audit of the same row is refused
		// before anything changes.
		if(faccountOuterDt.getDataState() != 0){
			return new HtmlJsonReBean("error","此充值单已经审核过");
		}
		try {
			// For a repayment, the credit record found by member code must stay within its total:
			// a used amount of 800 plus a repayment of 300 against a total of 1000 gives 1100,
			// which is refused. If no credit record is found, the check is skipped.
			if("2".equals(faccountOuterDt.getTxnType())) {
				Map<String, Object> crpMap = new HashMap<>();
				crpMap.put("userinfoCode", faccountOuterDt.getMemberMcode());
				crpMap.put("tenantCode", faccountOuterDt.getTenantCode());
				crpMap.put("memberCode",faccountOuterDt.getMemberCode());
				SupQueryResult<CrpUrechargeReDomain> queryResult =
						this.crpUrechargeService.queryCrpUrechargePage(crpMap);
				if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
					CrpUrechargeDomain crpUrechargeDomain = queryResult.getList().get(0);
					//判断还款是否超出了 对账单的 授信金额
					if (crpUrechargeDomain.getRechargeSmoney().add(faccountOuterDt.getOrderAmount()).compareTo(crpUrechargeDomain.getRechargeAllmoney()) > 0) {
						return new HtmlJsonReBean("error","此充值单还款超出授信额度");
					}
				}
			}
			//2 更新账户流水状态和余额
			HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.updateFaccountOuterDtState(faccountOuterDtId,
					dataState, null);
			// Rejection (2) ends here. Only other states continue to the outward push and the
			// follow-up records.
			if (dataState == 2) {
				return htmlJsonReBean;
			}
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
				//3 如果是审核成功,判断是否有 授信 余额记录
				UmUserinfoReDomainBean userinfoByCode = this.userService
						.getUserinfoByCode(faccountOuterDt.getMemberMcode(), faccountOuterDt.getTenantCode());
				if(null == userinfoByCode){
					logger.error(CODE+".auditOuterFaccountDt.userinfoByCode",faccountOuterDt.getMemberMcode());
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
				}
				AmoutDomain amoutDomain = new AmoutDomain();
				// Note where each value goes: sapName receives the creation date and gmtCreate
				// receives the member's display name. The type is "回款" for txnType "2" and "预存货款"
				// for any other value.
				amoutDomain.setGrantNo(faccountOuterDt.getFaccountOuterDtSqeno());
				amoutDomain.setThemeName(faccountOuterDt.getTxnDscpt());
				amoutDomain.setSapCode(userinfoByCode.getUserinfoOcode());
				amoutDomain.setSapName(DateUtils.getDateString(faccountOuterDt.getGmtCreate(), "yyyyMMdd"));
				amoutDomain.setType("2".equals(faccountOuterDt.getTxnType()) ? "回款" : "预存货款");
				amoutDomain.setAmount(faccountOuterDt.getOrderAmount());
				amoutDomain.setDate(DateUtils.getDateString(faccountOuterDt.getTxnTime(), "yyyyMMdd"));
				amoutDomain.setGmtCreate(faccountOuterDt.getMemberMname());
				amoutDomain.setDateCreate(DateUtils.getDateString(faccountOuterDt.getGmtCreate(), "yyyyMMdd"));
				amoutDomain.setRemark(faccountOuterDt.getMemo());
				amoutDomain.setTenantCode(getTenantCode(request));
				amoutDomain.setBrandName(faccountOuterDt.getMemberName());
				//同步sap
				htmlJsonReBean = exService.sendAmountToSap(amoutDomain);
				// A data object equal to "error" stops the audit with an error response, after the
				// state update has already been stored.
				if(htmlJsonReBean.getDataObj().equals("error")){

					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"推送sap账户异常");
				}
				logger.error(CODE+".auditOuterFaccountDt.sendAmountToSap", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
				//4 判断 充值类型 如果是 1-预存货款 则同步更新对应子账户 否则不处理
				if ("1".equals(faccountOuterDt.getTxnType())) {
					Map<String, Object> map = new HashMap<>();
					map.put("faccountOuterNo", faccountOuterDt.getFaccountOuterNo());
					map.put("tenantCode", getTenantCode(request));
					SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterDomainSupQueryResult = vdFaccountOuterService
							.queryFaccountOuterPageNew(map);
					if (vdFaccountOuterDomainSupQueryResult != null
							&& !CollectionUtils.isEmpty(vdFaccountOuterDomainSupQueryResult.getList())) {
						VdFaccountOuterDomain faccountOuterByNo = vdFaccountOuterDomainSupQueryResult.getList().get(0);
						Map<String, Object> vdSubMap = new HashMap<>();
						vdSubMap.put("faccountOuterNo", faccountOuterByNo.getFaccountOuterNo());
						vdSubMap.put("fundType", faccountOuterByNo.getFundType());
						SupQueryResult<VdFaccountOuterSubsetReDomain> vdFaccountOuterSubsetQueryResult = vdFaccountOuterService.queryFaccountOuterSubsetPage(vdSubMap);
						if(vdFaccountOuterSubsetQueryResult != null && !CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())) {
							VdFaccountOuterSubsetReDomain vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
							// The balance before the addition is kept so that the new flow row can
							// record both values: 1000 before and 1200 after.
							BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
							vdFaccountOuterSubset.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount().add(faccountOuterDt.getOrderAmount()));
							htmlJsonReBean = vdFaccountOuterService.updateFaccountOuterSubset(vdFaccountOuterSubset);
							if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
								faccountOuterDt.setFaccountBfamount(faccountAmount);
								faccountOuterDt.setFaccountAfamount(vdFaccountOuterSubset.getFaccountAmount());
								faccountOuterDt.setBusinessOrderno(faccountOuterDt.getFaccountOuterDtSqeno());
								faccountOuterDt.setBusinessType("2");
								// The audited row object is reused for a new flow row. Its id is
								// cleared, its businessType and orderDc are set to "2", and its
								// own sequence number becomes its business order number.
								faccountOuterDt.setFaccountOuterDtId(null);
								faccountOuterDt.setOrderDc("2");
								htmlJsonReBean = vdFaccountOuterService.saveFaccountOuterDt(faccountOuterDt);
								if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
									return htmlJsonReBean;
								} else {
									logger.error(CODE + ".auditOuterFaccountDt.saveFaccountOuterDt", faccountOuterDtId);
									return htmlJsonReBean;
								}
							} else {
								logger.error(CODE + ".auditOuterFaccountDt.updateFaccountOuterSubset", faccountOuterDtId);
								return htmlJsonReBean;
							}

						} else {
							logger.error(CODE + ".auditOuterFaccountDt.queryFaccountOuterSubsetPage", vdSubMap);
							return htmlJsonReBean;
						}

					} else {
						logger.error(CODE + ".auditOuterFaccountDt.queryFaccountOuterPageNew",faccountOuterDt.getFaccountOuterNo());
						return htmlJsonReBean;
					}
				} else {
					//只要是授信的 账户流水 就可以更新授信额度
					if("2".equals(faccountOuterDt.getTxnType())){
						Map<String, Object> userJson = new HashMap<>();
						userJson.put("userinfoCode", faccountOuterDt.getMemberMcode());
						userJson.put("tenantCode", faccountOuterDt.getTenantCode());
						String userinfoCode = faccountOuterDt.getMemberMcode();
						//经销商代码非空获取对应吉客云档案Code
						SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainQueryResult =
								userService.queryUserinfoPage(userJson);
						// If the user has a userinfoUcode, it is used in place of memberMcode to
						// find the credit record.
						if(umUserinfoReDomainQueryResult!=null
								&&CollectionUtils.isNotEmpty(umUserinfoReDomainQueryResult.getList())
								&&com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoUcode())){
							UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainQueryResult.getList().get(0);
							userinfoCode = umUserinfoReDomainBean.getUserinfoUcode();
						}
						Map<String, Object> crpMap = new HashMap<>();
						crpMap.put("userinfoCode", userinfoCode);
						crpMap.put("tenantCode", faccountOuterDt.getTenantCode());
						//有吉客云档案Code时经销商代码固定为124,兼容没有吉客云档案的项目
						if(userinfoCode.equals(faccountOuterDt.getMemberMcode())){
							crpMap.put("memberCode",faccountOuterDt.getMemberCode());
						}else{
							crpMap.put("memberCode","124");
						}
						SupQueryResult<CrpUrechargeReDomain> queryResult =
								this.crpUrechargeService.queryCrpUrechargePage(crpMap);
						if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
							CrpUrechargeDomain crpUrechargeDomain = queryResult.getList().get(0);
							// A null bmoney on the credit record and a null row amount are both
							// set to zero before the sum, so the addition below does not receive
							// null.
							if(null == crpUrechargeDomain.getRechargeBmoney()){
								crpUrechargeDomain.setRechargeBmoney(BigDecimal.ZERO);
							}
							if(null == faccountOuterDt.getOrderAmount()){
								faccountOuterDt.setOrderAmount(BigDecimal.ZERO);
							}
							// The used amount before the addition is kept for the history record:
							// 800 before plus 300 gives 1100 after.
							BigDecimal rechargeSmoney = crpUrechargeDomain.getRechargeSmoney();
							crpUrechargeDomain.setRechargeSmoney(
									crpUrechargeDomain.getRechargeSmoney().add(faccountOuterDt.getOrderAmount()));
							htmlJsonReBean = this.crpUrechargeService.updateCrpUrechargeState(crpUrechargeDomain);
							if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {

								CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
								crpUrechargelistDomain.setUserinfoCode(faccountOuterDt.getMemberMcode());
								// 记录充值记录
								crpUrechargelistDomain.setUrechargelistDir("0");//充值
								// In the history record, rechargeAllmoney holds the used amount
								// before the repayment and rechargeSmoney the amount after it,
								// marked with direction "0", card code "Credit" and type "2".
								crpUrechargelistDomain.setRechargeAllmoney(rechargeSmoney);//充值前余额
								crpUrechargelistDomain.setRechargeSmoney(
										crpUrechargeDomain.getRechargeSmoney());//充值后余额
								crpUrechargelistDomain.setRechargeOpno3(faccountOuterDt.getMemberName());//用户商家名称
								crpUrechargelistDomain.setTenantCode(faccountOuterDt.getTenantCode());//租户
								crpUrechargelistDomain.setUserbankNo(faccountOuterDt.getMemberCode());//用户商家编码
								crpUrechargelistDomain.setUserbankName(faccountOuterDt.getMemberName());//用户商家名称
								crpUrechargelistDomain.setUserinfoCode(faccountOuterDt.getMemberMcode());//用户备案Code
								crpUrechargelistDomain.setUserinfoName(faccountOuterDt.getMemberMname());//用户名
								crpUrechargelistDomain.setRechargeOpno4(faccountOuterDt.getTxnDscpt());//交易描述
								crpUrechargelistDomain.setRechargeOpno(faccountOuterDt.getFaccountOuterDtSqeno());//交易单号
								crpUrechargelistDomain.setBankcardCode("Credit");//记录证明授信还款
								crpUrechargelistDomain.setRechargeType("2"); //充值方式
								htmlJsonReBean = this.crpUrechargelistService
										.saveCrpUrechargelist(crpUrechargelistDomain);
								if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
									//如果授信回放成功，更改订单状态为授信还款
									Map<String,Object> map = new HashMap<>();
									// The linked order total is found by the row's businessOrderno
									// and set to state 1. If nothing is found, the call still
									// succeeds.
									map.put("orderTotalCode",faccountOuterDt.getBusinessOrderno());
									map.put("tenantCode",getTenantCode(request));
									SupQueryResult<DaOrderTotalReDomain> daOrderTotalReDomainSupQueryResult =  daOrderTotalService.queryOrderTotalPage(map);
									if(daOrderTotalReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(daOrderTotalReDomainSupQueryResult.getList())){
										DaOrderTotalReDomain daOrderTotalReDomain = daOrderTotalReDomainSupQueryResult.getList().get(0);
										daOrderTotalService.updateOrderTotalState(daOrderTotalReDomain.getOrderTotalId(),1,null,new HashMap<>());
									}
									return htmlJsonReBean;
								} else {
									logger.error(CODE + ".auditOuterFaccountDt.saveCrpUrechargelist", faccountOuterDtId);
									return htmlJsonReBean;
								}
							} else {
								logger.error(CODE + ".auditOuterFaccountDt.updateCrpUrechargeState", faccountOuterDtId);
								return htmlJsonReBean;
							}

						} else {
							return htmlJsonReBean;
						}
					}
					return htmlJsonReBean;
				}
			} else {
				logger.error(CODE + ".auditOuterFaccountDt.audit", faccountOuterDtId);
				return htmlJsonReBean;
			}
		} catch (Exception e) {
			logger.error(CODE + ".auditOuterFaccountDt.e", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
	}
	/**
	 * 根据公司用户账户查询流水(公司)
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtByAll.json", name = "查询用户流水列表(公司)")
	@ResponseBody
	public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByAll(HttpServletRequest request) {
		// Finds the first account matching the request filters, then pages that account's flow
		// rows using the same request's paging.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		//去除分页
		Map<String, Object> param2 = new HashMap<>(param);
		param2.remove("page");
		param2.remove("rows");
		SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param2);
		List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
		if (list.isEmpty()) {
			logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
			return null;
		}
		VdFaccountInfo vdFaccountOuterReDomain = list.get(0);
		// merchantCode is removed from the paged map, so the flow query is narrowed by account
		// number instead.
		param.remove("merchantCode");
		String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
		param.put("faccountOuterNo", faccountOuterNo);
		return vdFaccountOuterService.queryFaccountOuterDtPage(param);
	}

	/**
	 * 账户资金中心-时间维度
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "countOrderMountByMouth.json", name = "账户资金统计-时间维度")
	@ResponseBody
	public HtmlJsonReBean countOrderMountByMouth(HttpServletRequest request, String merchantCode) {
		// merchantCode must be present as an argument. The statistics call itself gets the full
		// request map, and the service's result string is wrapped as the data object.
		if(com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(merchantCode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String vdSum = vdFaccountOuterService.countOrderMountByMouth(param);
		return new HtmlJsonReBean(vdSum);
	}

	/**
	 * 账户资金中心  总流水列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOuterFaccountDtByOuterNoSum.json", name = "根据账户查询流水")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryOuterFaccountDtByOuterNoSum(HttpServletRequest request,String startSDate,String endSDate,String faccountType) {
		// For each user in a page of user info, sums the flows of that user's fund-type "01" and
		// "02" accounts over the given dates, storing the results on the user beans, which are
		// returned as they are.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		//租户号
		String tenantCode = getTenantCode(request);
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			// paramStr1 is reused for each user; its merchantCode is overwritten each time.
			Map<String ,Object> paramStr1 = new HashMap<>();
			for(UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
				paramStr1.put("merchantCode", umUserinfoReDomainBean.getUserinfoCode());
				paramStr1.put("tenantCode", getTenantCode(request));
				SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
				logger.debug(CODE + ".vdFaccountInfoSupQueryResult", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult) + "paramStr1" + paramStr1);
				if (ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
					// mapStr carries the date range for countFaccountInDt, and mapStr1 is the
					// sorted flow query. Both are shared by the "01" and "02" branches, which
					// overwrite faccountOuterNo and fundType.
					Map<String, String> mapStr = new HashMap<>();
					mapStr.put("startDate", startSDate);
					mapStr.put("endDate", endSDate);
					mapStr.put("tenantCode", tenantCode);

					Map<String, Object> mapStr1 = new HashMap<>();
					mapStr1.put("order", true);
					mapStr1.put("orderStr", "GMT_CREATE");
					mapStr1.put("tenantCode",tenantCode);
					mapStr1.put("startDate",startSDate);
					mapStr1.put("endDate",endSDate);

					for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
						// The first character of the account type is dropped to get the fund type:
						// "201" gives "01", and "202" gives "02".
						String faccountType1 = vdFaccountInfo.getFaccountType().substring(1);
						//可用余额流水
						if ("01".equals(faccountType1)) {
							mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
							mapStr.put("fundType", "01");

							mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
							mapStr1.put("fundType", "01");
							SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);
							if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
								// The opening balance is the before-amount of the first flow row
								// returned for the range, sorted by GMT_CREATE.
								umUserinfoReDomainBean.setStart(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());
							}
							HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
							if(null !=htmlJsonReBean.getDataObj()){
								Map<String,Object> map= JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(),String.class,Object.class);
								if(null !=map.get("addTo")){
									// Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN, so 1.005
									// becomes 1.00 and 1.006 becomes 1.01.
									BigDecimal addTo=new BigDecimal(map.get("addTo").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setAddTo(addTo);
								}
								if(null !=map.get("reduce")){
									BigDecimal reduce=new BigDecimal(map.get("reduce").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setReduce(reduce);
								}
								if(null !=map.get("balance")){
									BigDecimal balance=new BigDecimal(map.get("balance").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setBalance(balance);
								}
							}

						}
						if ("02".equals(faccountType1)) {
							mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
							mapStr.put("fundType", "02");

							mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
							mapStr1.put("fundType", "02");

							SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);
							if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
								// The "02" account fills the *Str fields, mirroring the "01"
								// fields, so the two fund types stay separate until they are
								// summed below.
								umUserinfoReDomainBean.setStartStr(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());
							}
							HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
							if(null !=htmlJsonReBean.getDataObj()){
								Map<String,Object> map= JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(),String.class,Object.class);
								if(null !=map.get("addTo")){
									BigDecimal addTo=new BigDecimal(map.get("addTo").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setAddToStr(addTo);
								}
								if(null !=map.get("reduce")){
									BigDecimal reduce=new BigDecimal(map.get("reduce").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setReduceStr(reduce);
								}
								if(null !=map.get("balance")){
									BigDecimal reduce=new BigDecimal(map.get("balance").toString()).setScale(2, 5);
									umUserinfoReDomainBean.setBalanceStr(reduce);
								}
							}
						}
					}
					// Every missing total becomes zero so that the additions below never see null,
					// even when a user has only one of the two accounts.
					if(null == umUserinfoReDomainBean.getBalanceStr()){
						umUserinfoReDomainBean.setBalanceStr(BigDecimal.ZERO);
					}
					if(null==umUserinfoReDomainBean.getBalance()){
						umUserinfoReDomainBean.setBalance(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getAddTo()){
						umUserinfoReDomainBean.setAddTo(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getAddToStr()){
						umUserinfoReDomainBean.setAddToStr(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getReduce()){
						umUserinfoReDomainBean.setReduce(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getReduceStr()){
						umUserinfoReDomainBean.setReduceStr(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getStart()){
						umUserinfoReDomainBean.setStart(BigDecimal.ZERO);
					}
					if(null == umUserinfoReDomainBean.getStartStr()){
						umUserinfoReDomainBean.setStartStr(BigDecimal.ZERO);
					}
					// With a start date, each period balance is moved from the opening balance: a
					// balance of 100 with an opening of 50 becomes 150.
					if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(startSDate)){
						umUserinfoReDomainBean.setBalanceStr(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getStartStr()));
						umUserinfoReDomainBean.setBalance(umUserinfoReDomainBean.getBalance().add(umUserinfoReDomainBean.getStart()));
					}

					// Combined figures: vdSum = both balances, vdBasicSum = both additions,
					// vdFrozenSum = both reductions and vdjifenSum = both opening balances.
					// Example: balances 150 and 40 give vdSum 190.
					umUserinfoReDomainBean.setVdSum(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getBalance()));//账户余额

					umUserinfoReDomainBean.setVdBasicSum(umUserinfoReDomainBean.getAddTo().add(umUserinfoReDomainBean.getAddToStr()));
					umUserinfoReDomainBean.setVdFrozenSum(umUserinfoReDomainBean.getReduce().add(umUserinfoReDomainBean.getReduceStr()));
					umUserinfoReDomainBean.setVdjifenSum(umUserinfoReDomainBean.getStart().add(umUserinfoReDomainBean.getStartStr()));

				}
			}
		}

		return  umUserinfoReDomainBeanSupQueryResult;
	}
	/**
	 * 初始化信用账户
	 */
	@RequestMapping(value = "updateUserAccount.json", name = "初始化信用账户")
	@ResponseBody
	public HtmlJsonReBean updateUserAccount(HttpServletRequest request, String MethodName,String custAccountId) {
		// Both arguments are required. A missing one returns an error with the text "null".
		if(null == MethodName){
			logger.error(CODE + ".updateUserAccount", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		if(null == custAccountId){
			logger.error(CODE + ".custAccountId", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("MethodName",MethodName);
		param.put("custAccountId",custAccountId);
		// Only the two arguments are handed to the service. The request map built above is not
		// passed on.
		return vdFaccountOuterService.updateUserAccount(MethodName,custAccountId);
	}
	/**
	 * 查询信用账户
	 */
	@RequestMapping(value = "queryUserAccount.json", name = "初始化信用账户")
	@ResponseBody
	public HtmlJsonReBean queryUserAccount(HttpServletRequest request, String custAccountId) {
		// Adds up three figures for one user found by custAccountId: account balance, points and
		// available credit. The three sums are returned in a map.
		if(null == custAccountId){
			logger.error(CODE + ".custAccountId", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		Map<String, Object> userJson = new HashMap<>();
		userJson.put("userinfoCode", custAccountId);
		userJson.put("tenantCode", getTenantCode(request));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult =
				this.userService.queryUserinfoPage(userJson);
		// An unknown user returns a bean carrying the text "用户不存在" instead of the error code used
		// elsewhere.
		if(ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			return new HtmlJsonReBean("用户不存在");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
		logger.error(CODE + ".queryUserAccount.userinfoOcode", umUserinfoReDomainBean.getUserinfoOcode());
		Map<String, Object> mapStr1 = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
		List<Map<String,Object>> list = new ArrayList<>();
		list.add(map);
		mapStr1.put("data",list);
		JsonUtil.buildNormalBinder().toJson(mapStr1);
		String userinfoCode = umUserinfoReDomainBean.getUserinfoCode();
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isEmpty(userinfoCode)) {
			return new HtmlJsonReBean("error","userinfoCode is null");
		}
		String basic = "201";
		// Only type-"201" accounts are summed, whatever the user's code prefix. Example: balances
		// of 100 and 50 give vdAmout 150.
		List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode, basic, umUserinfoReDomainBean.getTenantCode());

		BigDecimal vdAmout =BigDecimal.ZERO;
		BigDecimal rebAmout =BigDecimal.ZERO;
		BigDecimal crpAmout =BigDecimal.ZERO;
		if(ListUtil.isNotEmpty(vdFaccountInfos)){
			for (VdFaccountInfo vdFaccountInfo : vdFaccountInfos) {
				vdAmout = vdAmout.add(vdFaccountInfo.getFaccountAmount());
			}
		}
		//积分
		Map<String,Object> rebMap = new HashMap<>();
		rebMap.put("userinfoCode",userinfoCode);
		rebMap.put("tenantCode",getTenantCode(request));
		SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(rebMap);
		if(rebUpointsReDomainSupQueryResult!=null
				&&CollectionUtils.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
			for(RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomainSupQueryResult.getList()){
				rebAmout = rebAmout.add(rebUpointsReDomain.getUpointsNum());
			}
		}
		Map<String,Object> crpMap = new HashMap<>();
		crpMap.put("userinfoCode",userinfoCode);
		crpMap.put("tenantCode",getTenantCode(request));
		SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(crpMap);
		Map<String,Object> mapValue =  new HashMap<>();


		if(crpUrechargeReDomainSupQueryResult!=null&&CollectionUtils.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
			for(CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainSupQueryResult.getList()){
				// The available credit is the sum of rechargeBmoney over every credit record found
				// for the user and tenant.
				crpAmout = crpAmout.add(crpUrechargeReDomain.getRechargeBmoney());
			}
		}

		Map<String,Object> stringObjectMap = new HashMap<>();
		stringObjectMap.put("vdAmout",vdAmout); //账户余额
		stringObjectMap.put("rebAmout",rebAmout);//账户积分
		stringObjectMap.put("crpAmout",crpAmout);//授信可用额度

		return new HtmlJsonReBean(stringObjectMap);
	}

	/**
	 * Sums withdrawMoney over the withdrawals that match param. The result is zero when nothing
	 * matches or the service returns null.
	 */
	public BigDecimal getCpWithdrawMoney(Map<String, Object> param){
		SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
		BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
		if(cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())){
			for(CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()){
				cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
			}
		}
		return cpWithdrawMoney;
	}
	/**
	 * 查询所有门店账户信息
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryStoreAccountPage.json", name = "查询所有门店账户信息列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryStoreAccountPage(HttpServletRequest request) {
		// Lists store users (userinfoQuality "store"). For each one, it computes the deposit plus
		// receivable and available amounts, using one of two sources chosen by the tenant's
		// checkBmk setting.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("userinfoQuality", "store");//门店
		}
		UserSession userSession = getUserSession(request);
		// Without a session, an empty result is returned instead of null.
		if (null == userSession) {
			logger.error(CODE + ".queryStoreAccountPage.userSession", "userSession is null");
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = new SupQueryResult<UmUserinfoReDomainBean>();
			return umUserinfoReDomainBeanSupQueryResult;
		}
		//导出逻辑 start
		String userCode = null == userSession ? "" : userSession.getUserCode();
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
				: (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		String excelTemplate="";
		// Export goes through the inherited route-based export of um.user.queryUserinfoPage. The
		// header map is set only for the default AccountManagement template, and the sheet is
		// named after the template.
		if (flag) {
			if (EmptyUtil.isEmpty(param.get("excelTemplate"))){
				excelTemplate="AccountManagement";
			}else{
				excelTemplate=param.get("excelTemplate").toString();
			}
			String fileName = "StoreManagement";
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", excelTemplate);
			if(com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(excelTemplate) && "AccountManagement".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.AccountManagementPageExcelParam());
			}
			try {
				exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);
			} catch (Exception e) {
				logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
				return null;
			}
			return new SupQueryResult<UmUserinfoReDomainBean>();
		}
		// The withdrawals are filtered by the state list "-1,8" and by the session user's pcode.
		// The sum is computed once and reused for every row below.
		String dataStateWithdrawal ="-1,8";
		//查询 未生效和已完成提现总金额
		Map<String,Object> paramStr = new HashMap<>();
		paramStr.put("dataStateWithdrawal",dataStateWithdrawal);
		paramStr.put("userCode",getUserSession(request).getUserPcode());
		paramStr.put("tenantCode",userSession.getTenantCode());
		BigDecimal cpWithdrawMoney = getCpWithdrawMoney(paramStr);
		String checkBmk = "";
		// The checkBmk value decides the path for every row: a blank value uses
		// getHtmlJsonReBean's account query, and a non-blank value uses the balance and credit
		// calls directly.
		checkBmk = this.getCheckBmk(userSession.getTenantCode(), "checkBmk", "checkBmk");
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoPage(param);
		Map<String, Object> stringObjectMap = null;
		if (ListUtil.isNotEmpty(umUserinfoReDomainBeans.getList())) {
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans.getList()) {
				// A new map for each row, so values from one store do not carry into the next.
				stringObjectMap = new HashMap<>();
				final String type = umUserinfoReDomainBean.getUserinfoCode().substring(0, 1);
				String fundType = "02";
				String basic = type + fundType;
				// The deposit is the first account of type "prefix + 02" for the store's own code.
				// It is zero when none exists.
				List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(umUserinfoReDomainBean.getUserinfoCode(), basic, umUserinfoReDomainBean.getTenantCode());
				BigDecimal deposit = BigDecimal.ZERO;
				if (ListUtil.isNotEmpty(vdFaccountInfos)) {
					deposit=vdFaccountInfos.get(0).getFaccountAmount();
				}
				if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(checkBmk)) {
					Map<String, Object> map = this.getHtmlJsonReBean(request, umUserinfoReDomainBean);
					if (MapUtil.isNotEmpty(map)) {
						// These setters receive the raw map values, which may be null. The "0"
						// defaults below apply only to the calculations.
						umUserinfoReDomainBean.setCreditAccountBlance(map.get("CreditAccountBlance"));
						umUserinfoReDomainBean.setCreditLimit(map.get("creditLimit"));
						umUserinfoReDomainBean.setCreditBill(map.get("creditBill"));
						umUserinfoReDomainBean.setCreditReturnOrder(map.get("creditReturnOrder"));

						umUserinfoReDomainBean.setExpAccountBalance(map.get("expAccountBalance"));
						umUserinfoReDomainBean.setExpToCredit(map.get("expToCredit"));
						umUserinfoReDomainBean.setNotPostedPayable(map.get("notPostedPayable"));
						umUserinfoReDomainBean.setNotPostedReceipt(map.get("notPostedReceipt"));
						umUserinfoReDomainBean.setOpenSalesOrders(map.get("openSalesOrders"));
						umUserinfoReDomainBean.setCreditAmount(map.get("creditAmount"));
						BigDecimal receivableAmount=BigDecimal.ZERO;//应收金额
						if (null==map.get("creditLimit")){
							map.put("creditLimit","0");
						}
						if (null==map.get("CreditAccountBlance")){
							map.put("CreditAccountBlance","0");
						}
						if (null==map.get("expAccountBalance")){
							map.put("expAccountBalance","0");
						}
						//(授信额度-常规授信额度-预存货款-保证金)
						receivableAmount=new BigDecimal(map.get("creditLimit").toString())
								.subtract(new BigDecimal(map.get("CreditAccountBlance").toString()))
								.subtract(new BigDecimal(map.get("expAccountBalance").toString()))
								.subtract(deposit);
						umUserinfoReDomainBean.setReceivableAmount(receivableAmount);//应收金额
						BigDecimal availableAmount=BigDecimal.ZERO;//可用余额
						//预存货款+常规授信额度-保证金
						availableAmount=new BigDecimal(map.get("expAccountBalance").toString()).add(new BigDecimal(map.get("CreditAccountBlance").toString())).subtract(deposit);
						umUserinfoReDomainBean.setAvailableAmount(availableAmount);
					}
					umUserinfoReDomainBean.setVdSum(deposit);//持有保证金
				}else {
					// Only stores whose qualityQtypeName is "加盟商" are filled on this path. Other
					// stores keep their fields unset, including vdSum.
					if (umUserinfoReDomainBean.getQualityQtypeName().equals("加盟商")){
						//余额查询
						HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserByBalance(umUserinfoReDomainBean.getUserinfoOcode(),getTenantCode(request), null);
						//增信额度查询
						HtmlJsonReBean htmlJsonReBean1 = vdFaccountOuterService.queryUserByCredit(umUserinfoReDomainBean.getUserinfoOcode(),getTenantCode(request), null);
						if (null!=htmlJsonReBean1&&null != htmlJsonReBean1.getDataObj()){
							Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(htmlJsonReBean1.getDataObj().toString(), String.class, Object.class);
							if (MapUtil.isNotEmpty(jsonToMap)) {
								// The credit map goes in first and the balance list's first entry
								// second, so the balance data wins on duplicate keys.
								stringObjectMap.putAll(jsonToMap);
							}
						}
						if (null!=htmlJsonReBean && null != htmlJsonReBean.getDataObj()){
							List<Map<String, Object>> jsonToList = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(htmlJsonReBean.getDataObj().toString(), Object.class);
							if (ListUtil.isNotEmpty(jsonToList)) {
								stringObjectMap.putAll(jsonToList.get(0));
							}
						}
						logger.error(CODE+".htmlJsonReBean.queryStoreAccountPage", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
						if (null==stringObjectMap.get("creditAmount")){
							stringObjectMap.put("creditAmount","0");
						}
						if (null==stringObjectMap.get("deposit")){
							stringObjectMap.put("deposit","0");
						}
						if (null==stringObjectMap.get("expAccountBalance")){
							stringObjectMap.put("expAccountBalance","0");
						}
						//常规额度
						if (null==stringObjectMap.get("routineCreditAmount")){
							stringObjectMap.put("routineCreditAmount","0");
						}
						umUserinfoReDomainBean.setCreditAmount(stringObjectMap.get("creditAmount"));//授信额度
						umUserinfoReDomainBean.setCreditAccountBlance(stringObjectMap.get("routineCreditAmount"));//常规授信余额
						umUserinfoReDomainBean.setExpAccountBalance(stringObjectMap.get("expAccountBalance"));//预存货款余额

						BigDecimal receivableAmount=BigDecimal.ZERO;//应收金额
						// Same receivable formula as above, but using creditAmount and
						// routineCreditAmount from the balance and credit calls.
						receivableAmount=new BigDecimal(stringObjectMap.get("creditAmount").toString())
								.subtract(new BigDecimal(stringObjectMap.get("routineCreditAmount").toString()))
								.subtract(new BigDecimal(stringObjectMap.get("expAccountBalance").toString()))
								.subtract(deposit);
						umUserinfoReDomainBean.setReceivableAmount(receivableAmount);//应收金额

						BigDecimal availableAmount=BigDecimal.ZERO;//可用余额
						//预存货款+常规授信余额-提现金额
						availableAmount=new BigDecimal(stringObjectMap.get("expAccountBalance").toString()).add(new BigDecimal(stringObjectMap.get("routineCreditAmount").toString())).subtract(cpWithdrawMoney);
						umUserinfoReDomainBean.setAvailableAmount(availableAmount);
						umUserinfoReDomainBean.setVdSum(deposit);//持有保证金
					}
				}
			}
		}
		return umUserinfoReDomainBeans;
	}
	/**
	 * 查询用户账户流水
	 */
	public Map<String,Object> getHtmlJsonReBean(HttpServletRequest request, UmUserinfoReDomainBean umUserinfoReDomainBean){
		// Fetches one store's account figures as a flat map. It sends {"data":[{"custAccountId":
		// ocode}]} to queryUserAccount when checkBmk is blank, and uses the balance and credit
		// calls otherwise.
		Map<String, Object> mapStr1 = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
		List<Map<String,Object>> list = new ArrayList<>();
		list.add(map);
		mapStr1.put("data",list);
		String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
		Map<String, Object> stringObjectMap=new HashMap<>();
		HtmlJsonReBean htmlJsonReBean =null;
		String checkBmk="";
		checkBmk = this.getCheckBmk(umUserinfoReDomainBean.getTenantCode(), "checkBmk", "checkBmk");
		// The checkBmk setting is read again here, using the store's own tenant instead of the
		// session's tenant.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(checkBmk)) {
			htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr, getTenantCode(request), null);
			logger.error(CODE+".htmlJsonReBean.checkBmk", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean.getDataObj()));
		}else {
			// On the settings path, "直营店" stores get an empty map, which the caller treats as "no
			// figures".
			if (umUserinfoReDomainBean.getQualityQtypeName().equals("直营店")){
				return stringObjectMap;
			}
			htmlJsonReBean = vdFaccountOuterService.queryUserByBalance(umUserinfoReDomainBean.getUserinfoOcode(),getTenantCode(request),null);
			HtmlJsonReBean htmlJsonReBean1 = vdFaccountOuterService.queryUserByCredit(umUserinfoReDomainBean.getUserinfoOcode(),getTenantCode(request),null);
			if (null!=htmlJsonReBean1&&null != htmlJsonReBean1.getDataObj()){
				Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(htmlJsonReBean1.getDataObj().toString(), String.class, Object.class);
				if (MapUtil.isNotEmpty(jsonToMap)) {
					stringObjectMap.putAll(jsonToMap);
				}
			}
			logger.error(CODE+".htmlJsonReBean.checkBmkstr", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean.getDataObj()));
		}


		// On either path, the first entry of the returned list is merged on top of any credit
		// values, so duplicate keys take the account or balance value.
		if (null!=htmlJsonReBean && null != htmlJsonReBean.getDataObj()){
			List<Map<String, Object>> jsonToList = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(htmlJsonReBean.getDataObj().toString(), Object.class);
			if (ListUtil.isNotEmpty(jsonToList)) {
				stringObjectMap.putAll(jsonToList.get(0));
			}
		}
		return stringObjectMap;
	}
	/**
	 * 判断 项目是否 集成了 调用账户接口
	 *
	 * @param tenantCode
	 * @return
	 */
	public static String getCheckBmk(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Reads a tenant switch from the DdFalgSetting-key map under the field "tenant-type-code":
		// tenant "T1" gives "T1-checkBmk-checkBmk". If any part is blank, it returns null, which
		// callers treat like an empty setting.
		if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(tenantCode)
				|| com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(flagSettingType)
				|| com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
	/**
	 * 查询用户账户流水
	 */
	public Map<String,Object> getHtmlJsonReBean(String tenantCode, UmUserinfoReDomainBean umUserinfoReDomainBean){
		// Tenant-based variant that always uses queryUserAccount. It returns null, not an empty
		// map, when the call yields no data or an empty list.
		Map<String, Object> mapStr1 = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		map.put("custAccountId",umUserinfoReDomainBean.getUserinfoOcode());
		List<Map<String,Object>> list = new ArrayList<>();
		list.add(map);
		mapStr1.put("data",list);
		String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
		Map<String, Object> stringObjectMap=null;
		HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr, tenantCode, null);
		if (null!=htmlJsonReBean && null != htmlJsonReBean.getDataObj()){
			List<Map<String, Object>> jsonToList = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(htmlJsonReBean.getDataObj().toString(), Object.class);
			if (ListUtil.isNotEmpty(jsonToList)) {
				stringObjectMap = jsonToList.get(0);
			}
		}
		return stringObjectMap;
	}
	/**
	 * 账户 资金管理所有字段统一覆盖
	 * @param objectToMap
	 * @param vdFaccountOuterDtReDomain
	 * @return
	 */
	private Map<String, Object> coverVdFaccountOuterDt(Map<String, Object> objectToMap,
			VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain) {
		// Turns the numeric dataState into a text label: 0, 1 and 2 are named, and any other value
		// becomes "未知类型:" plus the number.
		switch (vdFaccountOuterDtReDomain.getDataState()) {
		case 0:
			objectToMap.put("dataState", "'审核中");
			break;
		case 1:
			objectToMap.put("dataState", "审核成功");
			break;
		case 2:
			objectToMap.put("dataState", "审核拒绝");
			break;
		default:
			objectToMap.put("dataState", "未知类型:" + vdFaccountOuterDtReDomain.getDataState());
			break;
		}
		// Only txnType "1" is shown as prepayment. Every other value is labelled as statement
		// repayment.
		String txnType = vdFaccountOuterDtReDomain.getTxnType().equals("1") ? "预存货款" : "对账单还款";
		objectToMap.put("txnType", txnType);
		return objectToMap;
	}
	/**
	 * 支付金额明细导出
	 * @param objectToMap
	 * @param vdFaccountInfo
	 * @param vdFaccountOuterDtReDomain
	 * @return
	 */
	private Map<String, Object> coverykUserBalanceListExcel(Map<String, Object> objectToMap,
															VdFaccountInfo vdFaccountInfo, VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain) {
		// Copies five fields for the balance-detail sheet, formatting the creation time as
		// "yyyy-MM-dd HH:mm:ss".
		objectToMap.put("businessOrderno", vdFaccountOuterDtReDomain.getBusinessOrderno());
		objectToMap.put("gmtCreate",
				DateUtils.getDateString(vdFaccountOuterDtReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
		objectToMap.put("paymentOrderMemo", vdFaccountOuterDtReDomain.getPaymentOrderMemo());
		objectToMap.put("orderAmount", vdFaccountOuterDtReDomain.getOrderAmount());
		objectToMap.put("faccountAfamount", vdFaccountOuterDtReDomain.getFaccountAfamount());
		return objectToMap;
	}
	/**
	 * 支金额明细的 账户 和交易记录信息根据 订单类型和交易类型不同 处理方式
	 * @param map
	 * @param faccountOuterDtReDomain
	 * @return
	 */
	private Map<String, Object> coverPayBalanceVdInfo(Map<String, Object> map,
													  VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
		// Returns null when either argument is null. Otherwise the map is updated in place and
		// returned.
		logger.error(CODE+"-======coverVdInfo.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));
		//空校验
		if(null != faccountOuterDtReDomain && null != map) {
			String orderAmount=null;
			String orderDc  = faccountOuterDtReDomain.getOrderDc();
			//订单类型处理
			switch (orderDc) {
			case "2":
				//充值还需要添加+号
				map.put("orderDc", "充值");
				// A recharge ("2") with a positive amount gets a "+" prefix: 50 becomes "+50".
				// Zero or negative amounts keep their plain text, such as "-5".
				if(faccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO)==1){
					orderAmount="+"+faccountOuterDtReDomain.getOrderAmount();
				}else{
					orderAmount=faccountOuterDtReDomain.getOrderAmount().toString();
				}
				map.put("orderAmount",orderAmount);
				break;
			case "1":
				// A deduction ("1") always gets a "-" prefix: 30 becomes "-30". Any other orderDc
				// keeps its amount as it was.
				orderAmount="-"+faccountOuterDtReDomain.getOrderAmount();
				map.put("orderAmount",orderAmount);
				map.put("orderDc", "订单扣款");
				break;
			default:
				map.put("orderDc", "未知类型:" + orderDc);
				break;
			}
			return map;
		}
		return null;
	}

	/**
	 * 一次性授信的 账户(授信) 和交易记录信息根据 订单类型和交易类型不同 处理方式
	 * @param map
	 * @param faccountOuterDtReDomain
	 * @return
	 */
	private Map<String, Object> coverCreditVdInfo(Map<String, Object> map,
													  VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
		logger.error(CODE+"-======coverVdInfo.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));
		//空校验
		if(null != faccountOuterDtReDomain && null != map) {
			// The credit flow types "0" to "4" are turned into labels. Unknown codes are kept,
			// prefixed with "未知类型:".
			String orderDc  = faccountOuterDtReDomain.getOrderDc();
			//订单类型处理
			switch (orderDc) {
			case "0":
				map.put("orderDc", "初始化额度");
				break;
			case "1":
				map.put("orderDc", "新增额度");
				break;
			case "2":
				map.put("orderDc", "正式订单");
				break;
			case "3":
				map.put("orderDc", "授信还款");
				break;
			case "4":
				map.put("orderDc", "订单审0");
				break;
			default:
				map.put("orderDc", "未知类型:" + orderDc);
				break;
			}
			return map;
		}
		return null;
	}
	/**
	 * 保证金的 账户 和交易记录信息根据 订单类型不同 处理方式
	 * @param map
	 * @param faccountOuterDtReDomain
	 * @return
	 */
	private Map<String, Object> coverDepositVdInfo(Map<String, Object> map,
												VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
		logger.error(CODE+"-======coverVdInfo.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));
		//空校验
		if(null != faccountOuterDtReDomain && null != map) {
			// The deposit flow types "1" to "3" are turned into order labels, with the same
			// "未知类型:" fallback for other codes.
			String orderDc  = faccountOuterDtReDomain.getOrderDc();
			//订单类型处理
			switch (orderDc) {
			case "1":
				map.put("orderDc", "正式订单");
				break;
			case "2":
				map.put("orderDc", "预售订单");
				break;
			case "3":
				map.put("orderDc", "取消预售订单");
				break;
			default:
				map.put("orderDc", "未知类型:" + orderDc);
				break;
			}
			return map;
		}
		return null;
	}
	/**
	 * 查询用户保证金流水
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryDepositFlow.json", name = "查询用户保证金流水")
	@ResponseBody
	public SupQueryResult<Map<String, Object>> queryDepositFlow(HttpServletRequest request) {
		// Pages or exports a user's deposit cash flow through queryCashFlow. Missing dates or
		// missing paging return null.
		SupQueryResult<Map<String,Object>> supQueryResult = new SupQueryResult<Map<String,Object>>();
		Map<String, Object> param = assemMapParam(request);
		if (null == param.get("sSDate") || null == param.get("sEDate") ) {
			logger.error(CODE+".queryAccountOuterDtDeposit","开始和结束时间不能为空");
			return null;
		}
		if (null != param.get("page") && null != param.get("rows")) {
			// The page number is turned into a row offset: page 1 with rows 10 gives StartRow 0
			// and Limit 10, and page 3 gives StartRow 20 and Limit "10". Limit is an int on the
			// first page and a String on later pages.
			int page = Integer.parseInt(param.get("page").toString()) - 1;
			if (0 == page) {
				param.put("StartRow", page);
				param.put("Limit", Integer.parseInt(param.get("rows").toString()));
			} else {
				int rows = page * Integer.parseInt(param.get("rows").toString());
				param.put("StartRow", rows);
				param.put("Limit", param.get("rows").toString());
			}
		}
		// Without page and rows, the request must supply StartRow and Limit itself.
		if (null == param.get("StartRow") || null == param.get("Limit")) {
			logger.error(CODE + ".queryAccountOuterDtDeposit", "页数不能为空");
			return null;
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryCashFlow(param);
		Map<String, Object> objectMap;
		//需要导出的list
		List<Map<String, Object>> headMapList1=new ArrayList<>();
		PageTools pageTools =new PageTools();
		//导出逻辑
		String exportFlag = (null == param || null == param.get("exportFlag")) ? "false"
				: (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (htmlJsonReBean.isSuccess()) {
			logger.error(CODE+".queryAccountOuterDtDeposit.返还数据", htmlJsonReBean.getDataObj().toString());
			// The service returns JSON whose "Result" object holds the rows under "Data". Each
			// level is decoded separately because the data object arrives as text.
			objectMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
			//获取result下的内容
			Map<String, Object>stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonNullBinder().toJson(objectMap.get("Result")), String.class, Object.class);
			if(null != stringObjectMap.get("Data")){
				headMapList1 = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(stringObjectMap.get("Data")), Object.class);
			}

			if (flag) {
				String excelTemplate = "marginBalanceExport";
				UserSession userSession = getUserSession(request);
				if (null == userSession) {
					return null;
				}
				String fileName = "marginBalance";
				String userCode = null == userSession ? "" : userSession.getUserCode();
				Map<String, Object> infoMap = new HashMap<String, Object>();
				infoMap.put("userCode", userCode);
				infoMap.put("fileName", fileName);
				infoMap.put("headMap", ExcelExportTemplate.marginBalancePageExcelParam());
				try {
					// The export writes the decoded rows directly with the marginBalanceExport
					// template and returns an empty result. No new query is made.
					exportExcelByData(request, fileName, excelTemplate,headMapList1);
				} catch (Exception e) {
					logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
					return null;
				}
			} else {
				if(null != headMapList1 && 0 != headMapList1.size()){
					// The total record count is read from the first row's "Rowcount" field, so an
					// empty page leaves PageTools without a count.
					Map<String,Object> firstRow  =  headMapList1.get(0);
					pageTools.setRecordCount(Integer.parseInt(firstRow.get("Rowcount").toString()));
				}
				supQueryResult.setPageTools(pageTools);
				supQueryResult.setList(headMapList1);
			}
				return supQueryResult;
		}
		return supQueryResult;
	}
	protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request,
																			Map<String, Object> param, String excelTemplate, String json) {
		// Exports an already-built result: the six-argument exportComExcel receives the JSON
		// instead of a route, so no query runs. It returns null on success and on failure.
		String fileName = "VdFaccountOuterDtExport";
		UserSession userSession = getUserSession(request);
		String userCode = null == userSession ? "" : userSession.getUserCode();
		Map<String, Object> infoMap = new HashMap<String, Object>();
		infoMap.put("headMap", cn.com.qj.bff.domain.um.ExcelExportTemplate.covertVdFaccountOuterDtHeadExcelParamForMaiHeExport());
		infoMap.put("userCode", userCode);
		infoMap.put("fileName", fileName);
		logger.debug(CODE + ".queryContractPageComes.1111", param + "=:=" + infoMap);
		try {
			exportComExcel(request, param, infoMap, null, excelTemplate,json);
		} catch (Exception e) {
			logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
			return null;
		}
		return null;
	}

	private List<Map<String, Object>> makeExcelData(List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList) {
		// A null or empty input returns null, which the export loop treats as "no more rows".
		if (null == vdFaccountOuterDtReDomainList || ListUtil.isEmpty(vdFaccountOuterDtReDomainList)) {
			logger.error(CODE + ".makeExcelData.vdFaccountOuterDtReDomainList", " is null" + vdFaccountOuterDtReDomainList);
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> objectToMap;
		for (VdFaccountOuterDtReDomain ur : vdFaccountOuterDtReDomainList) {
			// Each row becomes a map through a JSON round trip that omits default values.
			// runableExp then changes the same map object that was already added to the list.
			objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur),
					String.class, Object.class);
			mapList.add(objectToMap);
			runableExp(objectToMap);
		}
		return mapList;
	}
	private void runableExp(Map<String, Object> objectToMap) {
		//自定义转换
		//+-号处理
		String orderDc = (String) objectToMap.get("orderDc");
		BigDecimal orderAmount = (BigDecimal) objectToMap.get("orderAmount");
		// orderDc "1" prefixes the amount with "-", and any other value with "+": 12.50 with
		// orderDc "2" becomes "+12.50".
		String orderAmountStr = (orderDc.equals("1")) ? "-" +orderAmount.toString() : "+" +orderAmount.toString();
		objectToMap.put("orderAmount", orderAmountStr);
		String businessType = (String) objectToMap.get("businessType");
		// businessType codes 1, 2, 3 and 5 are given labels. Any other code is kept, prefixed with
		// "未知类型:".
		switch (businessType) {
			case "1":
				objectToMap.put("businessType", "余额调整");
				break;
			case "2":
				objectToMap.put("businessType", "线下充值");
				break;
			case "3":
				objectToMap.put("businessType", "订单支付");
				break;
			case "5":
				objectToMap.put("businessType", "取消");
				break;
			default:
				objectToMap.put("businessType", "未知类型:" + businessType);
				break;
		}
	}

	/**
	 * 导出excel方法
	 *
	 * @param request
	 * @param paramMap
	 * @param infoMap            headMap 标题 key list headMap.dataName 相同 key的 标题的 值
	 * @param apiRouter
	 * @param excelTemplate
	 * @param json               待导出的查询结果
	 */
	public void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap,
							   String apiRouter, String excelTemplate,String json) {
		// 参数是空
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			// Both maps are needed, since the tenant and the paging come from paramMap and the
			// user, name and headers come from infoMap.
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// 获取租户,用户信息
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");

		// 从infomap中获取固定数据
		String userCode;
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		// userCode is required and becomes the owner of the stored file.
		userCode = (String) infoMap.get("userCode");
		// 获取文件名
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		String formatData = sdf.format(timeMillis);
		// 获取文件名
		String fileName = (null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName"));
		// The file name gets today's date in yyyyMMdd format as a prefix, giving
		// "<date>-VdFaccountOuterDtExport".
		fileName = formatData + "-" + fileName;
		logger.error("=====SpringMvxNewController.fileName=====", fileName);
		// 获取表头
		ArrayList<String> excelHeader = new ArrayList<String>();
		Object headMap = infoMap.get("headMap");
		List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder()
				.getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
		// The order of the headMap entries sets the column order. showName is the header text and
		// dataName, read later, is the row key.
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		// 表头数组
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
		// excel 表格生成
		HSSFWorkbook workbook = new HSSFWorkbook();
		// The sheet is named after the dated file name.
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			// A new bold 10-point style and font are created for each header cell.
			HSSFCellStyle setBorder = workbook.createCellStyle();
			// 生成一个字体
			HSSFFont font = workbook.createFont();
			font.setFontName("仿宋_GB2312");
			font.setFontHeightInPoints((short) 10);
			font.setBoldweight((short) 700);
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);

		}
		int index = 0;
		// The starting page comes from the request, default 1. Each loop reads a block of 10 rows
		// from the list decoded from json.
		int page =  (null==paramMap.get("page")) ? 1 : Integer.valueOf(paramMap.get("page").toString());
		//直接从查询结果中取出数据
		SupQueryResult  supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountOuterDtReDomain.class);
		//获取行数
		logger.error("====SpringmvnNewController.size=======",vdFaccountOuterDtReDomainList.size());
		logger.error("====SpringmvnNewController.paramMap=======",paramMap);


		// 每次取10条写入,直到没有数据后保存文件
		while (true) {
			logger.error("====SpringmvnNewController。time=====.t1",System.currentTimeMillis());

			// The offset is 10 × (page − 1): page 1 reads rows 0–9, then 10–19, and so on until a
			// block is empty.
			Long startRow =(long) (10* (Long.valueOf(page) - 1)) ;
			List<VdFaccountOuterDtReDomain>  vdFaccountOuterDtReDomainListIn = vdFaccountOuterDtReDomainList.stream().skip(startRow).limit(10).collect(Collectors.toList());

			List<Map<String, Object>> fromDataList = makeExcelData(vdFaccountOuterDtReDomainListIn);
			// An empty block ends the loop: the workbook is written, read back as bytes and
			// uploaded, in that order.
			if (ListUtil.isEmpty(fromDataList)) {
				logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
				// 写出到本地
				String fileType = "xls";
				// A random UUID keeps concurrent exports with the same name from sharing a temp
				// file.
				String tempPath = "/tmp/" + fileName + "-" + UUID.randomUUID() + "." + fileType;
				if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(tempPath)) {
					logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
					return;
				}
				logger.error(CODE+"..exportComExcel.tempPath", tempPath);
				OutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(tempPath);
					workbook.write(outputStream);
					outputStream.flush();
				} catch (IOException e) {
					logger.error("SpringmvnNewController.exportComExcel.close", e);
					return;
				} finally {
					// The stream is closed in finally, so the file is released even when the write
					// fails.
					if (null != outputStream) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
				}
				byte[] bytes;
				try {
					bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
				} catch (Exception e) {
					logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
					return;
				} finally {
					// The temp file is deleted even when reading it back fails, so failed exports
					// leave no file behind.
					new File(tempPath).delete();
				}
				saveExcel(bytes, fileName, userCode, fileType, tenantCode);
				break;
			}
			// 单行
			List<Object[]> dataList = new ArrayList<Object[]>();
			ArrayList<String> data = null;
			String value;
			String beanName;

			// Cells follow headMap order. A missing key, a null value or the text "null" becomes
			// an empty cell.
			for (Map<String, Object> map : fromDataList) {
				data = new ArrayList<String>();
				for (Map<String, Object> map1 : headMapList) {
					beanName = map1.get("dataName").toString();
					value = "";
					if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(beanName)) {
						value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
						if ("null".equals(value)) {
							value = "";
						}
					}
					data.add(value);

				}
				Object[] array = data.toArray(new String[data.size()]);
				dataList.add(array);

			}

			try {
				// index is the number of data rows already written, so each block is placed
				// directly below the previous one.
				ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
			} catch (Exception e) {
				logger.error("SpringmvnNewController.exportComExcel.exportExcel", e);
				return;
			}
			index += dataList.size();


			page++;
			logger.error("====SpringmvnNewController。time=====.t2",System.currentTimeMillis());
		}

	}

	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		return null;
	}

	private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
		// Empty bytes, or a blank file name or tenant, stop the upload with a log entry. Nothing
		// is thrown.
		if (bytes == null || bytes.length <= 0 || com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fileName)
				|| com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(tenantCode)) {
			logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--"
					+ fileType + "-" + tenantCode);
			return;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		// 下载用户存ucode
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileCtype("xls");
		FileBean fileBean = new FileBean();
		// The file bytes are Base64-encoded before being placed in the FileBean, and the record is
		// stored under sort "FILE_11".
		fileBean.setBytes(Base64.encodeBase64(bytes));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
	}

	/**
	 * Posts the file and its metadata to fm.file.saveFile through htmlIBaseService, then turns a
	 * relative returned URL into a full path. Any exception is logged, and the bean built so far,
	 * possibly null, is returned.
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort,
										FmFileDomainBean fmFileDomainBeanBean) {
		if (null == fmFileDomainBeanBean || null == fileBean) {
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmapReq = new PostParamMap<String, Object>("fm.file.saveFile");
			fmFileDomainBeanBean.setFileType("0");
			fmFileDomainBeanBean
					.setFileSort(com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			fmFileDomainBeanBean.setTenantCode(tenantCode);
			fmFileDomainBeanBean.setRootPath(tenantCode + "/");
			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);
			pmapReq.putParamToJson("fmFileDomainBean", fmFileDomainBeanBean);
			pmapReq.putParamToJson("fileBeanList", fileBeanList);

			String key = "filePath";
			String settingType = "0";
			logger.debug(CODE + ".saveFileSaveExcel", "====================pmap" + JsonUtil.buildNormalBinder().toJson(pmapReq));
			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmapReq, FmFileReDomainBean.class);
			// The URL prefix comes from the tenant's "tenant-0-filePath" setting. If that is
			// blank, the same setting under the fixed default tenant code is tried, and then
			// "/paas/shop".
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(httpPath)) {
				// 如果没有租户,默认租户
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
			}
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isBlank(httpPath)) {
				// 默认路径
				httpPath = "/paas/shop";
			}

			// 拼装url：图片路径+ 图片 Url
			if (null == fmFileReDomainBean) {
				logger.error(CODE + ".saveFileSaveExcelStr", "pmap"+JsonUtil.buildNonDefaultBinder().toJson(pmapReq));
				return fmFileReDomainBean;				
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			// Only URLs that don't already begin with "http" get the prefix.
			if (com.yqbsoft.laser.service.tool.util.StringUtils.isNotBlank(fileUrl) && !fileUrl.trim().substring(0, 4).equals("http")) {
				String separator = System.getProperties().getProperty("file.separator");
				// No separator is added when the URL already starts with a slash or backslash:
				// "/paas/shop" plus "a/b.xls" gives "/paas/shop/a/b.xls" where the file separator
				// is "/".
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// rootPath is set to the URL as the file service returned it, before any prefix was
			// added.
			fmFileReDomainBean.setRootPath(fileUrl);
		} catch (Exception e) {

			logger.error(CODE + ".saveFile", e);
		}
		return fmFileReDomainBean;
	}
}
