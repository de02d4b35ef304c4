/*
 * Serves the sales forecast endpoints under /web/st/saleforecast as JSON: batch creation with a
 * duplicate check, lookup by id or by code with detail lines, update, delete, state change, and a
 * paged listing that attaches each forecast's detail lines. Two report handlers combine other
 * services. One sums paid-in statistics per related company for the logged-in salesperson and
 * splits the totals by qualification key. The other matches the current year's monthly forecast
 * lines against contract amounts created in each month. Handlers take tenant and channel codes
 * from the request through the base controller and pass storage work to the injected services,
 * which, with the CODE log prefix, are the only state the class holds.
 */
package cn.com.qj.bff.controller.st;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.da.DaStatisticsReDomain;
import cn.com.qj.bff.domain.da.DaStatisticsSumDomain;
import cn.com.qj.bff.domain.da.DaStatisticsUserDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.st.StSaleforecastDomain;
import cn.com.qj.bff.domain.st.StSaleforecastListDomain;
import cn.com.qj.bff.domain.st.StSaleforecastListReDomain;
import cn.com.qj.bff.domain.st.StSaleforecastReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.da.DaStatisticsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.st.StSaleforecastListService;
import cn.com.qj.bff.service.st.StSaleforecastService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 销售预测
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/st/saleforecast", name = "销售预测")
public class SaleforecastCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller, joined with the handler name, as in
     * st.saleforecast.con.saveSaleforecast.
     */
    private static String CODE = "st.saleforecast.con";

    /**
     * Reads and writes forecast headers for the save, lookup, update, delete, state and both query
     * handlers.
     */
    @Autowired
    private StSaleforecastService stSaleforecastService;

    /**
     * Supplies the paid-in statistics rows that the performance report sums per company.
     */
    @Autowired
    private DaStatisticsService daStatisticsService;
    /**
     * Returns the qualification rows whose key decides whether a company counts as jingxiaoshang
     * or zhiyingjigou in the performance report.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    /**
     * Lists the customer relations bound to an employee code; each relation is one company in the
     * performance report loop.
     */
    @Autowired
    private CtCustrelService ctCustrelService;
    /**
     * Resolves the session user code to an employee record, whose employee code then selects the
     * customer relations.
     */
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    /**
     * Reads a forecast's detail lines by forecast code for the detail, page and progress handlers.
     */
    @Autowired
    private StSaleforecastListService stSaleforecastListService;

    /**
     * Finds the qualification rows tied to the session user in the progress query; their userinfo
     * codes select the contracts.
     */
    @Autowired
    private UserService userService;

    /**
     * Returns the contracts whose dataBmoney the progress query sums month by month.
     */
    @Autowired
    private OcContractService ocContractService;
    /**
     * Context name handed to the base controller.
     */
    @Override
    protected String getContext() {
        return "saleforecast";
    }

    /**
     * 增加销售预测
     * 
     * @param paramStr
     *            销售预测对象列表JSON
     * @return
     */

    @RequestMapping(value = "saveSaleforecast.json", name = "增加销售预测")
    @ResponseBody
    public HtmlJsonReBean saveSaleforecast(HttpServletRequest request, String paramStr) {
        // An empty body is rejected before parsing, so the service is never called with nothing to
        // save.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSaleforecast", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The body is a JSON array, and each element becomes one forecast.
        List<StSaleforecastDomain> stSaleforecastDomains = JsonUtil.buildNormalBinder().getJsonToList(paramStr, StSaleforecastDomain.class);
        logger.error(CODE + ".saveSaleforecast====", paramStr);
        logger.error(CODE + ".saveSaleforecast====", JsonUtil.buildNormalBinder().toJson(stSaleforecastDomains));

        // An array that parses to no elements gets the same error as a missing body.
        if (null == stSaleforecastDomains || CollectionUtils.isEmpty(stSaleforecastDomains)) {
            logger.error(CODE + ".saveSaleforecast", "stSaleforecastDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 全部校验通过后再保存，同一批中的同一人同一年份也算已存在
        Set<String> employeeYears = new HashSet<>();
        // First pass: validate every element and stamp its channel and tenant codes. Nothing is
        // saved unless all elements pass, so a duplicate in the third of three elements leaves the
        // first two unsaved.
        for (StSaleforecastDomain st : stSaleforecastDomains) {
            Map<String, Object> map = new HashMap();
            map.put("tenantCode", getTenantCode(request));
            map.put("saleforecastName", st.getSaleforecastName());
            map.put("employeeCode",st.getEmployeeCode());
            // Looks up stored forecasts with the same tenant, employee code and forecast name; the
            // error text below treats the name as the year.
            SupQueryResult<StSaleforecastReDomain> stSaleforecastReDomainSupQueryResult = stSaleforecastService.querySaleforecastPage(map);
            // && binds tighter than ||, so this reads: stored match found OR key already seen in
            // this batch. Example: two elements with employee E01 and name Y both build the key
            // E01-Y; the second add returns false and the batch is rejected with the second
            // element's employee name.
            if(stSaleforecastReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(stSaleforecastReDomainSupQueryResult.getList())
                    || !employeeYears.add(st.getEmployeeCode() + "-" + st.getSaleforecastName())){
                return new HtmlJsonReBean("error", st.getEmployeeName() + "已存在相同年份的数据");
            }
            // Channel and tenant always come from the request and replace any values sent in the
            // JSON.
            st.setChannelCode(getChannelCode(request));
            st.setTenantCode(getTenantCode(request));
        }
        // Second pass runs only after every element has passed; each element is saved by its own
        // service call, in input order.
        for (StSaleforecastDomain st : stSaleforecastDomains) {
            stSaleforecastService.saveSaleforecast(st);
        }
        // A bean built with no arguments is the success reply.
        return new HtmlJsonReBean();
    }

    /**
     * 获取销售预测信息
     * 
     * @param saleforecastId
     * @return
     */

    @RequestMapping(value = "getSaleforecast.json", name = "获取销售预测信息")
    @ResponseBody
    public StSaleforecastReDomain getSaleforecast(Integer saleforecastId) {
        // A missing id is logged and the handler returns null without calling the service.
        if (StringUtils.isBlank(saleforecastId)) {
            logger.error(CODE + ".getSaleforecast", "param is null");
            return null;
        }
        return stSaleforecastService.getSaleforecast(saleforecastId);
    }
    /**
     * 查询销售预测信息及预测列表
     *
     * @param saleforecastCode
     * @return
     */

    @RequestMapping(value = "getSaleforecastDetails.json", name = "获取销售预测信息详情")
    @ResponseBody
    public StSaleforecastReDomain getSaleforecastDetails(HttpServletRequest request,String saleforecastCode) {
        if (StringUtils.isBlank(saleforecastCode)) {
            logger.error(CODE + ".getSaleforecastDetails", "param is null");
            return null;
        }
        // The header is fetched by tenant and code; a missing header returns null, so no detail
        // query runs.
        StSaleforecastReDomain saleforecastByCode = stSaleforecastService.getSaleforecastByCode(getTenantCode(request),saleforecastCode);
        if(null == saleforecastByCode){
            return null;
        }
        // The detail query starts from all request parameters, such as paging and filters, and
        // adds the forecast code, so extra request filters also narrow the lines.
        Map<String, Object> param = this.assemMapParam(request);
        param.put("saleforecastCode", saleforecastCode);

        SupQueryResult<StSaleforecastListReDomain> stSaleforecastListReDomainSupQueryResult = stSaleforecastListService.querySaleforecastListPage(param);
        // Lines are attached only when the page is non-empty; otherwise the header keeps whatever
        // list the service gave it.
        if(ListUtil.isNotEmpty(stSaleforecastListReDomainSupQueryResult.getList())){
            saleforecastByCode.setStSaleforecastListDomainList(stSaleforecastListReDomainSupQueryResult.getList());
        }
        return saleforecastByCode;
    }
    /**
     * 更新销售预测
     * 
     * @param paramStr
     *            {"目标":"对象stSaleforecast" }
     * @return
     */

    @RequestMapping(value = "updateSaleforecast.json", name = "更新销售预测")
    @ResponseBody
    public HtmlJsonReBean updateSaleforecast(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSaleforecast", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        StSaleforecastDomain stSaleforecastDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, StSaleforecastDomain.class);
        // A body that parses to null ends with the same error bean as an empty body.
        if (null == stSaleforecastDomain) {
            logger.error(CODE + ".updateSaleforecast", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error(CODE + ".updateSaleforecast====", paramStr);
        logger.error(CODE + ".updateSaleforecast====", JsonUtil.buildNormalBinder().toJson(stSaleforecastDomain));

        // The tenant code is overwritten from the request before the object reaches the service,
        // whose result bean is returned as is.
        stSaleforecastDomain.setTenantCode(this.getTenantCode(request));
        return stSaleforecastService.updateSaleforecast(stSaleforecastDomain);
    }

    /**
     * 删除销售预测
     * 
     * @param saleforecastId
     * @return
     */

    @RequestMapping(value = "deleteSaleforecast.json", name = "删除销售预测")
    @ResponseBody
    public HtmlJsonReBean deleteSaleforecast(Integer saleforecastId) {
        if (StringUtils.isBlank(saleforecastId)) {
            logger.error(CODE + ".deleteSaleforecast", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The service's result bean is returned directly.
        return stSaleforecastService.deleteSaleforecast(saleforecastId);
    }
    /**
     * 销售员业绩报表：按员工名下公司统计经销商、直营机构的数量及实收金额
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySalespersonPerformanceReport.json", name = "销售员业绩报表")
    @ResponseBody
    public HtmlJsonReBean querySalespersonPerformanceReport(HttpServletRequest request) {
        // Builds a per-company list plus totals. Example: company A has a jingxiaoshang
        // qualification and paid-in rows of 100 and 50; company B has statistics but no matching
        // qualification and one paid-in row of 30. The result is distributorNum 1,
        // distributorSumMoney 150, mechanismNum 0, corporateChannelsNum 1 and
        // corporateChannelsSumMoney 180, and the list holds A with 150 and B with 30.
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        // Without a session the handler returns null rather than an error bean.
        if (null == userSession) {
            logger.error(CODE + ".querySalespersonPerformanceReport", "userSession is null");
            return null;
        }
        param.put("userCode", userSession.getUserCode());
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(param);
        if(ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())){
            logger.error(CODE + ".querySalespersonPerformanceReport", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工不存在");
        }
        Map<String,Object> employeeCodeJson =this.assemMapParam(request);
        // When several employees match the user code, only the first is used.
        String employeeCode = orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeCode();
        employeeCodeJson.put("employeeCode",employeeCode);
        employeeCodeJson.put("tenantCode",getTenantCode(request));
        List<DaStatisticsUserDomain> daStatisticsUserDomainList = new ArrayList<>();
        SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(employeeCodeJson);
        // A salesperson with no related companies gets an error bean rather than zero totals.
        if(ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未有公司业绩");
        }
        DaStatisticsSumDomain daStatisticsSumDomain = new DaStatisticsSumDomain();
        Integer distributorNum = 0;
        BigDecimal distributorSumMoney = BigDecimal.ZERO;
        Integer mechanismNum = 0;
        BigDecimal mechanismSumMoney = BigDecimal.ZERO;
        Integer corporateChannelsNum = 0;
        BigDecimal corporateChannelsSumMoney = BigDecimal.ZERO;
        // Both maps are reused on every iteration: memberBcode and userinfoCode are overwritten
        // for each company, while tenantCode stays fixed.
        Map<String,Object> UserMap = new HashMap<>();
        Map<String,Object> UserMapJson = new HashMap<>();
        UserMap.put("tenantCode",getTenantCode(request));
        UserMapJson.put("tenantCode",getTenantCode(request));
        // 创建Map，用于存放经销商或直营机构
        Map<String,String> map = new HashMap<>();
        // The map declared above keeps userinfoCode → last matching qualification key across all
        // companies and is read back in the money loop. Companies skipped by either continue below
        // are left out of the list and out of every total.
        for(CtCustrelReDomain ctCustrelReDomain:ctCustrelReDomainSupQueryResult.getList()){
            // Per-company sum, reset for each relation.
            BigDecimal corporateChannelsMoney = BigDecimal.ZERO;
            DaStatisticsUserDomain daStatisticsUserDomain = new DaStatisticsUserDomain();
            // 存放销售员编码
            daStatisticsUserDomain.setSalespersonCode(userSession.getUserCode());
            // 存放销售员名字
            daStatisticsUserDomain.setSalespersonName(userSession.getUserName());
            // 存放公司编码
            daStatisticsUserDomain.setCorporateChannelCode(ctCustrelReDomain.getCustrelCode());
            // 存放公司名字
            daStatisticsUserDomain.setCorporateChannelName(ctCustrelReDomain.getCustrelName());
            // 存放公司电话
            daStatisticsUserDomain.setCorporateChannelsPhone(ctCustrelReDomain.getCustrelPhone());
            // Statistics are filtered by memberBcode equal to the company's userinfo code.
            UserMap.put("memberBcode",ctCustrelReDomain.getUserinfoCode());
            SupQueryResult<DaStatisticsReDomain> daStatisticsReDomainSupQueryResult  = daStatisticsService.queryStatisticsPage(UserMap);
            if(ListUtil.isEmpty(daStatisticsReDomainSupQueryResult.getList())){
                logger.error(CODE + ".querySalespersonPerformanceReport.daStatisticsReDomainSupQueryResult", JsonUtil.buildNonDefaultBinder().toJson(UserMap));
                continue;
            }
            UserMapJson.put("userinfoCode",ctCustrelReDomain.getUserinfoCode());
            SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(UserMapJson);
            List<UmUserinfoQuaReDomain> list = umUserinfoQuaReDomainSupQueryResult.getList();
            if(ListUtil.isEmpty(list)){
                logger.error(CODE + ".querySalespersonPerformanceReport.list", JsonUtil.buildNonDefaultBinder().toJson(UserMap));
                continue;
            }
            // Counting is per qualification row, so a company with two rows whose keys contain
            // jingxiaoshang adds two to distributorNum and to corporateChannelsNum. The
            // jingxiaoshang test runs first, so a key containing both words counts as a
            // distributor. The channel type and the map entry end up holding the last matching
            // row.
            for(UmUserinfoQuaReDomain umUserinfoQuaReDomain:umUserinfoQuaReDomainSupQueryResult.getList()){
                if(StringUtils.isNotBlank(umUserinfoQuaReDomain.getUserinfoQuaKey()) && umUserinfoQuaReDomain.getUserinfoQuaKey().contains("jingxiaoshang")){
                    map.put(ctCustrelReDomain.getUserinfoCode(),umUserinfoQuaReDomain.getUserinfoQuaKey());
                    distributorNum += 1;
                    daStatisticsUserDomain.setCorporateChannelsType("jingxiaoshang");
                    corporateChannelsNum += 1;
                }else if (StringUtils.isNotBlank(umUserinfoQuaReDomain.getUserinfoQuaKey()) && umUserinfoQuaReDomain.getUserinfoQuaKey().contains("zhiyingjigou")){
                    map.put(ctCustrelReDomain.getUserinfoCode(),umUserinfoQuaReDomain.getUserinfoQuaKey());
                    mechanismNum += 1;
                    daStatisticsUserDomain.setCorporateChannelsType("zhiyingjigou");
                    corporateChannelsNum += 1;
                }
            }
            // Every statistics row goes into the company sum and the overall sum; only rows whose
            // company has a recorded qualification key also go into the distributor or mechanism
            // sum.
            for(DaStatisticsReDomain daStatisticsReDomain:daStatisticsReDomainSupQueryResult.getList()){
                logger.error(CODE + ".map-----" + JsonUtil.buildNonDefaultBinder().toJson(map));
                // 公司既非经销商也非直营机构时没有对应的资质
                String quaKey = map.get(ctCustrelReDomain.getUserinfoCode());
                if(quaKey != null && quaKey.contains("jingxiaoshang")){
                    distributorSumMoney = distributorSumMoney.add(daStatisticsReDomain.getPaidIn());
                }else if (quaKey != null && quaKey.contains("zhiyingjigou")){
                    mechanismSumMoney = mechanismSumMoney.add(daStatisticsReDomain.getPaidIn());
                }
                corporateChannelsMoney = corporateChannelsMoney.add(daStatisticsReDomain.getPaidIn());
                corporateChannelsSumMoney = corporateChannelsSumMoney.add(daStatisticsReDomain.getPaidIn());

                logger.error(CODE + ".总金额------" + "distributorNum" + distributorNum
                + "distributorSumMoney" + distributorSumMoney
                + "mechanismNum" + mechanismNum
                + "mechanismSumMoney" + mechanismSumMoney
                + "corporateChannelsNum" + corporateChannelsNum
                + "corporateChannelsSumMoney" + corporateChannelsSumMoney);
            }
            // The company total is set only after all of its statistics rows have been added.
            daStatisticsUserDomain.setCorporateChannelsMoney(corporateChannelsMoney);
            daStatisticsUserDomainList.add(daStatisticsUserDomain);
        }
        // Totals cover only the companies that reached the end of the loop body.
        daStatisticsSumDomain.setDaStatisticsUserDomainList(daStatisticsUserDomainList);
        daStatisticsSumDomain.setDistributorNum(distributorNum);
        daStatisticsSumDomain.setDistributorSumMoney(distributorSumMoney);
        daStatisticsSumDomain.setMechanismNum(mechanismNum);
        daStatisticsSumDomain.setMechanismSumMoney(mechanismSumMoney);
        daStatisticsSumDomain.setCorporateChannelsNum(corporateChannelsNum);
        daStatisticsSumDomain.setCorporateChannelsSumMoney(corporateChannelsSumMoney);



        return new HtmlJsonReBean(daStatisticsSumDomain);
    }

    /**
     * 查询销售预测分页列表
     * 
     * @param request
     * @return
     */

    @RequestMapping(value = "querySaleforecastPage.json", name = "查询销售预测分页列表")
    @ResponseBody
    public SupQueryResult<StSaleforecastReDomain> querySaleforecastPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // Listing is ordered and fuzzy-matched; both flags are set only when the parameter map
        // exists.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }


        SupQueryResult<StSaleforecastReDomain> saleforecastPage = stSaleforecastService.querySaleforecastPage(param);
        if(ListUtil.isNotEmpty(saleforecastPage.getList())){
            // Each header on the page triggers its own detail query keyed only by forecast code,
            // so a page of 10 headers costs 10 more service calls.
            for(StSaleforecastReDomain stSaleforecast:saleforecastPage.getList()){
                Map<String, Object> maps = new HashMap<>();
                maps.put("saleforecastCode", stSaleforecast.getSaleforecastCode());
                SupQueryResult<StSaleforecastListReDomain> saleforecastList  = stSaleforecastListService.querySaleforecastListPage(maps);
                // Lines are attached only when the detail page is non-empty.
                if(ListUtil.isNotEmpty(saleforecastList.getList())){
                    logger.error(CODE + ".querySaleforecastPage.saleforecastList",JsonUtil.buildNormalBinder().toJson(saleforecastList));
                    stSaleforecast.setStSaleforecastListDomainList(saleforecastList.getList());
                }
            }
        }
        return saleforecastPage;
    }

    /**
     * 更新销售预测状态
     * 
     * @param saleforecastId
     * @param dataState
     * @param oldDataState
     * @return
     */

    @RequestMapping(value = "updateSaleforecastState.json", name = "更新销售预测状态")
    @ResponseBody
    public HtmlJsonReBean updateSaleforecastState(String saleforecastId, Integer dataState, Integer oldDataState) {
        // The id arrives as text and is converted with Integer.valueOf, which throws
        // NumberFormatException for text such as 12a.
        if (StringUtils.isBlank(saleforecastId)) {
            logger.error(CODE + ".updateSaleforecastState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed through as received; the last argument is always
        // null.
        return stSaleforecastService.updateSaleforecastState(Integer.valueOf(saleforecastId), dataState, oldDataState, null);
    }
    /**
     * 查询销售预测进度
     *
     * @param request
     * @return
     */

    @RequestMapping(value = "querySaleforecastDoing.json", name = "查询销售预测进度")
    @ResponseBody
    public SupQueryResult<StSaleforecastListReDomain> querySaleforecastDoing(HttpServletRequest request) {
        // Returns the session user's forecast lines for the current year, each relabelled with the
        // year and carrying the actual contract amount for its month in saleforecastListDes.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<StSaleforecastListReDomain> saleforecastList = new SupQueryResult<>();
        // 查询年度预测
        UserSession userSession = this.getUserSession(request);
        // employeeCode is set to the session user code directly, not to an employee code looked up
        // as in the performance report.
        param.put("employeeCode", userSession.getUserCode());


        // The forecast name is the current year as text, so only this year's forecast is read.
        param.put("saleforecastName", DateUtils.getYear(new Date()) + "");

        SupQueryResult<StSaleforecastReDomain> saleforecastPage = stSaleforecastService.querySaleforecastPage(param);
        // With no forecast for the year, the caller gets an empty result object, not null.
        if(saleforecastPage == null || CollectionUtils.isEmpty(saleforecastPage.getList())){
            return saleforecastList;
        }
        if(ListUtil.isNotEmpty(saleforecastPage.getList())){
            // Only the first matching header is used.
            StSaleforecastReDomain stSaleforecast = saleforecastPage.getList().get(0);
            Map<String, Object> maps = new HashMap<>();
            maps.put("saleforecastCode", stSaleforecast.getSaleforecastCode());
            saleforecastList = stSaleforecastListService.querySaleforecastListPage(maps);
        }
        if(saleforecastList == null || CollectionUtils.isEmpty(saleforecastList.getList())){
            return saleforecastList;
        }
        // Lines are sorted by their name parsed as an integer, so months order 1, 2, …, 10, 11, 12
        // rather than as text; a non-numeric name throws NumberFormatException.
        List<StSaleforecastListReDomain> stSaleforecastSortList = saleforecastList.getList().stream().sorted(Comparator.comparing((StSaleforecastListDomain u) -> Integer.valueOf(u.getSaleforecastListName()))).collect(Collectors.toList());
        Map<String,Object> userinfoQuaMap = new HashMap<>();
        // Qualifications are selected where userinfoQuaVaule1 is 1 and userinfoQuaUrl1 holds the
        // session user code; each row pairs a userinfo code with a userinfoQuaVaule2 value that is
        // matched against contracts below.
        userinfoQuaMap.put("userinfoQuaVaule1","1");
        userinfoQuaMap.put("userinfoQuaUrl1",userSession.getUserCode());
        userinfoQuaMap.put("tenantCode",getTenantCode(request));
        logger.info(CODE + ".queryUserinfoQuaList.req", userinfoQuaMap);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
        // With no qualifications, each line gets the label year + 年 + month + type and an amount
        // of 0; for example, month 3 with type T becomes Y年3T.
        if(CollectionUtils.isEmpty(umUserinfoQuaReDomains)){
            List<StSaleforecastListReDomain> collect = stSaleforecastSortList.stream()
                    .peek(u -> u.setSaleforecastListName(DateUtils.getYear(new Date()) + "年" + u.getSaleforecastListName() + u.getSaleforecastListType()))
                    .peek(u -> u.setSaleforecastListDes("0")).collect(Collectors.toList());
            saleforecastList.setList(collect);
            return saleforecastList;
        }
        // The contract query reuses the forecast map, so request parameters, order, fuzzy and
        // saleforecastName carry over. memberBcode is the comma-joined userinfo codes, for example
        // U1,U2, and dataState 4 and a creation window from 01-01 00:00:00 to 12-31 23:59:59 of
        // the current year are added.
        param.put("memberBcode",umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
        param.put("dataState", 4);
        param.put("gmtCreateQstart",DateUtils.getYear(new Date()) + "-01-01 00:00:00");
        param.put("gmtCreateQend",DateUtils.getYear(new Date()) + "-12-31 23:59:59");
        // employeeCode is removed so it does not filter contracts.
        param.remove("employeeCode");
        logger.info(CODE + ".querySaleforecastDoing", param.toString());
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult= ocContractService.queryContractPage(param);
        if(ocContractReDomainSupQueryResult == null || CollectionUtils.isEmpty(ocContractReDomainSupQueryResult.getList())){
            List<StSaleforecastListReDomain> collect = stSaleforecastSortList.stream()
                    .peek(u -> u.setSaleforecastListName(DateUtils.getYear(new Date()) + "年" + u.getSaleforecastListName() + u.getSaleforecastListType()))
                    .peek(u -> u.setSaleforecastListDes("0")).collect(Collectors.toList());
            saleforecastList.setList(collect);
            return saleforecastList;
        }
        List<OcContractReDomain> resList = ocContractReDomainSupQueryResult.getList();
        // For each month line, totalAmount adds the dataBmoney of every contract created in that
        // month whose memberBcode equals a qualification's userinfo code and whose memberGname
        // equals that qualification's userinfoQuaVaule2. A null dataBmoney counts as zero.
        for(StSaleforecastListReDomain stSaleforecastListReDomain:stSaleforecastSortList) {
            BigDecimal totalAmount = BigDecimal.ZERO;
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
                // Contracts with an empty memberBcode or memberGname never match.
                List<OcContractReDomain> resList1 = resList.stream().filter(s -> !StringUtils.isEmpty(s.getMemberBcode())
                        && !StringUtils.isEmpty(s.getMemberGname())
                        && s.getMemberBcode().equals(umUserinfoQuaReDomain.getUserinfoCode())
                        && s.getMemberGname().equals(umUserinfoQuaReDomain.getUserinfoQuaVaule2())).collect(Collectors.toList());
                if (CollectionUtils.isEmpty(resList1)) {
                    continue;
                }
                // Month bounds are compared as yyyyMMddHHmmss strings; because every part has a
                // fixed width, text order equals time order.
                int year = DateUtils.getYear(new Date());
                int month = Integer.valueOf(stSaleforecastListReDomain.getSaleforecastListName());
                YearMonth yearMonth = YearMonth.of(year, month);
                // lengthOfMonth gives the last day of the month, for example 29 for February in a
                // leap year and 28 otherwise.
                int lastDay = yearMonth.lengthOfMonth();
                List<OcContractReDomain> list =null;
                // Months 10 to 12 already have two digits, while lower months need a leading 0.
                // For year Y and month 3 (31 days) the bounds are Y0301000000 and Y0331235959; for
                // month 11 they are Y1101000000 and Y1130235959.
                if(month > 9) {
                    list = resList1.stream().filter
                            (u -> DateUtils.getDateString(u.getGmtCreate(), "yyyyMMddHHmmss").compareTo("" + year + month + "01000000") >= 0
                                    && DateUtils.getDateString(u.getGmtCreate(), "yyyyMMddHHmmss").compareTo("" + year + month + lastDay + "235959") <= 0
                            ).collect(Collectors.toList());
                    totalAmount = totalAmount.add(list.stream().map(u -> u.getDataBmoney() == null ? BigDecimal.ZERO : u.getDataBmoney()).reduce(BigDecimal.ZERO, BigDecimal::add));
                }
                else {
                    list = resList1.stream().filter
                            (u -> DateUtils.getDateString(u.getGmtCreate(), "yyyyMMddHHmmss").compareTo(year + "0" + month + "01000000") >= 0
                                    && DateUtils.getDateString(u.getGmtCreate(), "yyyyMMddHHmmss").compareTo(year + "0" + month + lastDay + "235959") <= 0
                            ).collect(Collectors.toList());
                    totalAmount = totalAmount.add(list.stream().map(u -> u.getDataBmoney() == null ? BigDecimal.ZERO : u.getDataBmoney()).reduce(BigDecimal.ZERO, BigDecimal::add));
                }
            }
            // The label is written only after the month number has been read above, because it
            // replaces the numeric name.
            stSaleforecastListReDomain.setSaleforecastListName(DateUtils.getYear(new Date()) + "年"+ stSaleforecastListReDomain.getSaleforecastListName()+stSaleforecastListReDomain.getSaleforecastListType());
            // toPlainString writes the amount without exponent notation, so a value of 1.2E+3
            // appears as 1200.
            stSaleforecastListReDomain.setSaleforecastListDes(totalAmount.toPlainString());
        }
        // The sorted, relabelled lines go back inside the paging wrapper returned by the detail
        // query.
        saleforecastList.setList(stSaleforecastSortList);
        return saleforecastList;
    }
    /**
     * Standalone check of sorting lines by name: the names 2, 3 and 1 compare as strings, come out
     * as 1, 2, 3 and are printed as JSON.
     */
    public static void main(String[] args) {
        List<StSaleforecastListReDomain> saleforecastList = new ArrayList<>();
        StSaleforecastListReDomain stSaleforecastListReDomain1 = new StSaleforecastListReDomain();
        stSaleforecastListReDomain1.setSaleforecastListName("2");
        saleforecastList.add(stSaleforecastListReDomain1);
        StSaleforecastListReDomain stSaleforecastListReDomain2 = new StSaleforecastListReDomain();
        stSaleforecastListReDomain2.setSaleforecastListName("3");
        saleforecastList.add(stSaleforecastListReDomain2);
        StSaleforecastListReDomain stSaleforecastListReDomain3 = new StSaleforecastListReDomain();
        stSaleforecastListReDomain3.setSaleforecastListName("1");
        saleforecastList.add(stSaleforecastListReDomain3);
        List<StSaleforecastListReDomain> collect = saleforecastList.stream().sorted(Comparator.comparing(StSaleforecastListDomain::getSaleforecastListName)).collect(Collectors.toList());
        System.out.println(JsonUtil.buildNormalBinder().toJson(collect));
    }

}
