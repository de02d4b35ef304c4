/*
 * Builds a per-brand account summary for dealer qualification records and can export that page to
 * an xls file kept by the file service. queryFaccountClearPage takes one page of qualification
 * rows, then queries prepaid accounts, points, and credit quotas with the comma-joined user codes.
 * It keys each result set by "userCode-brandCode" and fills one VdFaccountMhDomain per
 * qualification row. When exportFlag is "true", the result is serialized and passed through
 * queryUserinfoPageComes and exportComExcel, which turns it into sheet rows via makeExcelData,
 * writes a temp file and hands the bytes to saveExcel and saveFile. makePage2 separately converts
 * page and rows parameters into startRow and endRow.
 */
package cn.com.qj.bff.controller.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountMhDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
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

@Controller
@RequestMapping(value = "/web/vd/faccount", name = "开户推进服务")
public class FaccountCon extends SpringmvnNewController {
    /**
     * Prefix for every log key written by this controller.
     */
    private static String CODE="vd.faccount.con";
    @Autowired
    private VdFaccountService vdFaccountService;
    @Autowired
    private UserService userService;
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;
    @Autowired
    private RebUpointsService rebUpointsService;
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    @Autowired
    UmUserinfoQuaService umUserinfoQuaService;

    @Override
    protected String getContext() {
        return "faccount";
    }

    /**
     * 启动进程
     *
     * @return 返回处理结果（如处理时是否发生异常，返回错误标识码）
     */
    @RequestMapping(value = "loadOuterCtrlProcess.json", name = "启动进程")
    @ResponseBody
    public HtmlJsonReBean loadOuterCtrlProcess() {
        // Delegates entirely to the account service and returns its result unchanged.
        return vdFaccountService.loadOuterCtrlProcess();
    }


    /**
     * 查询账户分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFaccountPage.json", name = "查询账户分页列表")
    @ResponseBody
    public SupQueryResult<VdFaccountMhDomain> queryFaccountClearPage(HttpServletRequest request) {
        // The list starts empty and is what callers receive on every early return, together with a
        // total of 0.
        SupQueryResult<VdFaccountMhDomain> queryResult = new SupQueryResult<>();
        List<VdFaccountMhDomain> list=new ArrayList<>();
        // Query conditions come from the request via the base class; tenantCode read from this map
        // is reused for every downstream query.
        Map<String, Object> param = assemMapParam(request);
        logger.info(CODE +".queryCrpUrechargePage.param",param);
        // Newest qualification rows come first, and the service is asked for fuzzy matching on the
        // conditions.
        param.put("order",true);
        param.put("fuzzy",true);
        param.put("orderStr","USERINFO_QUA_ID desc");
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult =  umUserinfoQuaService.queryUserinfoQuaPage(param);
        // With no qualification rows nothing else is queried, and no export happens even if
        // exportFlag is set.
        if (umUserinfoQuaReDomainSupQueryResult == null || CollectionUtils.isEmpty(umUserinfoQuaReDomainSupQueryResult.getList())){
            queryResult.setList(list);
            queryResult.setTotal(0L);
            return queryResult;
        }
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains =umUserinfoQuaReDomainSupQueryResult.getList();
        // A user with several brand rows appears several times in this string, for example
        // "U1,U1,U2".
        String userinfoCode=umUserinfoQuaReDomains.stream().map(UmUserinfoQuaDomain::getUserinfoCode).collect(Collectors.joining(","));
        Map<String,Object> vdMap=new HashMap<>();
        vdMap.put("merchantCode",userinfoCode);
        vdMap.put("tenantCode",param.get("tenantCode"));
        // Only accounts of type 201 are counted into the prepaid amount.
        vdMap.put("faccountType","201");
        SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult=vdFaccountOuterService.queryFaccountOuterPage(vdMap);
        logger.info(CODE+".queryFaccountOuterPage","req"+vdMap+"res"+ JsonUtil.buildNonNullBinder().toJson(vdFaccountInfoSupQueryResult));
        Map<String,BigDecimal> resVdMap=new HashMap<>();
        if (vdFaccountInfoSupQueryResult != null && CollectionUtils.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
            for (VdFaccountInfo vdFaccountInfo: vdFaccountInfoSupQueryResult.getList() ) {
                // Amounts for the same merchant and brand are summed, so accounts of 100 and 50
                // under "U1-B1" give 150.
                if (resVdMap.containsKey(vdFaccountInfo.getMerchantCode()+"-"+vdFaccountInfo.getMemberCode())){
                    resVdMap.put(vdFaccountInfo.getMerchantCode()+"-"+vdFaccountInfo.getMemberCode(),resVdMap.get(vdFaccountInfo.getMerchantCode()+"-"+vdFaccountInfo.getMemberCode()).add(vdFaccountInfo.getFaccountAmount()));
                }else {
                    resVdMap.put(vdFaccountInfo.getMerchantCode()+"-"+vdFaccountInfo.getMemberCode(),vdFaccountInfo.getFaccountAmount());
                }
            }
        }
        Map<String,Object> rebMap=new HashMap<>();
        rebMap.put("userinfoCode",userinfoCode);
        rebMap.put("tenantCode",param.get("tenantCode"));
        SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult=rebUpointsService.queryUpointsPage(rebMap);
        logger.info(CODE+".queryUpointsPage","req"+rebMap+"res"+ JsonUtil.buildNonNullBinder().toJson(rebUpointsReDomainSupQueryResult));
        Map<String,BigDecimal> resRebMap=new HashMap<>();
        if (rebUpointsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
            for (RebUpointsReDomain rebUpointsReDomain :rebUpointsReDomainSupQueryResult.getList()){
                // Unlike the account totals, points are not summed; a later row with the same key
                // replaces an earlier one.
                resRebMap.put(rebUpointsReDomain.getUserinfoCode()+"-"+rebUpointsReDomain.getMemberCode(),rebUpointsReDomain.getUpointsNum());
            }
        }
        Map<String,Object> crpMap=new HashMap<>();
        crpMap.put("userinfoCode",userinfoCode);
        crpMap.put("tenantCode",param.get("tenantCode"));
        // ucodeMap maps a user code to its group code (userinfoUcode), and the two money maps hold
        // quotas keyed by "groupCode-brandCode".
        Map<String,String> ucodeMap=new HashMap<>();
        String ucode="";
        Map<String,BigDecimal> ucodeAllMoneyMap=new HashMap<>();
        Map<String,BigDecimal> ucodeSMoneyMap=new HashMap<>();
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoNotPage(crpMap);
        if (umUserinfoReDomainBeanSupQueryResult != null && CollectionUtils.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            // Users with a blank group code are left out, so only grouped users get an entry;
            // Collectors.toMap throws IllegalStateException if the same user code appears twice in
            // the list.
            ucodeMap=umUserinfoReDomainBeanSupQueryResult.getList().stream().filter(u-> StringUtils.isNotBlank(u.getUserinfoUcode())) .collect(Collectors.toMap(obj -> obj.getUserinfoCode(), obj -> obj.getUserinfoUcode()));
            ucode=umUserinfoReDomainBeanSupQueryResult.getList().stream().filter(u->StringUtils.isNotBlank(u.getUserinfoUcode())).map(u-> u.getUserinfoUcode()).collect(Collectors.joining(","));
        }
        // The group quota query runs only when at least one user has a group code; crpMap is
        // reused with the group codes in place of the user codes.
        if (StringUtils.isNotBlank(ucode)){
            crpMap.put("userinfoCode",ucode);
            SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult=crpUrechargeService.queryCrpURechargePageNew(crpMap);
            if (crpUrechargeReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
                //按 集团编码-品牌 取额度
                for (CrpUrechargeReDomain crpUrechargeReDomain: crpUrechargeReDomainSupQueryResult.getList()){
                    // Both the total quota and the unused quota are kept, and a later row for the
                    // same key overwrites an earlier one.
                    ucodeAllMoneyMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode(),crpUrechargeReDomain.getRechargeAllmoney());
                    ucodeSMoneyMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode(),crpUrechargeReDomain.getRechargeSmoney());
                }
            }
        }
        // crpMap gets the plain user codes back before the second query.
        crpMap.put("userinfoCode",userinfoCode);
        SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult=crpUrechargeService.queryCrpURechargePageNew(crpMap);
        logger.info(CODE+".queryCrpUrechargePage","req"+crpMap+"res"+JsonUtil.buildNonNullBinder().toJson(crpUrechargeReDomainSupQueryResult));
        Map<String,BigDecimal> resCrpMap=new HashMap<>();
        if (crpUrechargeReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
            for (CrpUrechargeReDomain crpUrechargeReDomain: crpUrechargeReDomainSupQueryResult.getList()){
                // A grouped user reports the quota recorded under its group and brand instead of
                // its own row, so U1 in group G1 with brand B1 takes "G1-B1"; if the group has no
                // such entry the value stays null and becomes zero below.
                if (ucodeMap.containsKey(crpUrechargeReDomain.getUserinfoCode())){
                    String userinfoUcode=ucodeMap.get(crpUrechargeReDomain.getUserinfoCode());
                    resCrpMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode()+"-all",ucodeAllMoneyMap.get(userinfoUcode+"-"+crpUrechargeReDomain.getMemberCode()));
                    resCrpMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode()+"-unuse",ucodeSMoneyMap.get(userinfoUcode+"-"+crpUrechargeReDomain.getMemberCode()));
                }else {
                    resCrpMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode()+"-all",crpUrechargeReDomain.getRechargeAllmoney());
                    resCrpMap.put(crpUrechargeReDomain.getUserinfoCode()+"-"+crpUrechargeReDomain.getMemberCode()+"-unuse",crpUrechargeReDomain.getRechargeSmoney());
                }
            }
        }
        logger.info(CODE+".map","resVdMap"+resVdMap+"resRebMap"+resRebMap+"resCrpMap"+resCrpMap);
        // Each qualification row yields one output row in the same order; userinfoQuaUrl serves as
        // the brand code and matches the memberCode half of every key.
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain:umUserinfoQuaReDomains) {
            VdFaccountMhDomain vdFaccountMhDomain= new VdFaccountMhDomain();
            vdFaccountMhDomain.setBrandCode(umUserinfoQuaReDomain.getUserinfoQuaUrl());
            vdFaccountMhDomain.setBrandName(umUserinfoQuaReDomain.getUserinfoQuaVaule2());
            vdFaccountMhDomain.setCompanyTheme(umUserinfoQuaReDomain.getUserinfoQuaVaule());
            vdFaccountMhDomain.setUserinfoCode(umUserinfoQuaReDomain.getUserinfoCode());
            vdFaccountMhDomain.setUserinfoCompname(umUserinfoQuaReDomain.getUserinfoCompname());
            // Each amount is looked up as "userCode-brandCode" (with "-unuse" or "-all" for
            // credit), and a missing key gives BigDecimal.ZERO.
            vdFaccountMhDomain.setPreAmount(resVdMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl())==null? BigDecimal.ZERO:resVdMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()));
            vdFaccountMhDomain.setRebAmount(resRebMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl())==null? BigDecimal.ZERO:resRebMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()));
            vdFaccountMhDomain.setCrpAmount(resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()+"-unuse")==null? BigDecimal.ZERO:resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()+"-unuse"));
            vdFaccountMhDomain.setCrpLimitAmount(resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()+"-all")==null? BigDecimal.ZERO:resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode()+"-"+umUserinfoQuaReDomain.getUserinfoQuaUrl()+"-all"));
            // The user record is fetched once per row; if any one is missing the whole page is
            // dropped and an empty result with total 0 is returned.
            UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(umUserinfoQuaReDomain.getUserinfoCode(), getTenantCode(request));
            if (null == userinfoByCode) {
                logger.error(CODE + ".queryCrpUrechargePage.userinfoByCode", "userinfoByCode is not correct,userinfoByCode: " + userinfoByCode);
                queryResult.setList(list);
                queryResult.setTotal(0L);
                return queryResult;
            }
            vdFaccountMhDomain.setUserinfoOcode(userinfoByCode.getUserinfoOcode());
            list.add(vdFaccountMhDomain);
        }
        logger.info(CODE+".queryCrpUrechargePage.list.size()",list.size());
        queryResult.setList(list);
        // The total is the qualification query's total, not the size of this page.
        queryResult.setTotal(umUserinfoQuaReDomainSupQueryResult.getTotal());
        //接受是否导出标志
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        //不导出，正常返回参数
        if (!flag) {
            return queryResult ;
        }
        // When exporting, the built page goes out as JSON and the caller gets an empty result
        // instead of the rows; export errors are only logged.
        queryUserinfoPageComes(request, param, null, JsonUtil.buildNormalBinder().toJson(queryResult));
        return new SupQueryResult<>();
    }


    /**
     * Standalone entry point that parses "11" into a Long and prints it; it reads no controller
     * state.
     */
    public static void main(String[] args) {
        Map<String,BigDecimal> amounts=new HashMap<>();
        String text= String.valueOf(11);
        Long number=Long.valueOf(text);
        System.out.println(number);
    }
    /**
     * The excelTemplate argument is replaced by the request's value or a default, but the column
     * layout always comes from the same fixed header template; the method returns null in every
     * case.
     */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request, Map<String, Object> param, String excelTemplate, String json) {
        //导出文件名定义
        String fileName = "delaerAccountExport";
        //参数传参
        excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "MhUserInfoZhangHuGuanLiExport";
        UserSession userSession = getUserSession(request);
        // Without a session the user code is an empty string, which still passes the null check in
        // exportComExcel.
        String userCode = (null == userSession ? "" : userSession.getUserCode());

        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("headMap", ExcelExportTemplate.covertUserHeadExcelParamForMhUserInfoZhangHuGuanLiExport());
        infoMap.put("userCode", userCode);
        infoMap.put("fileName", fileName);
        logger.debug(CODE + ".queryContractPageComes.1111", param + "=:=" + infoMap);
        try {
            // Any exception from the export is caught and logged here, so the request still
            // completes.
            exportComExcel(request, param, infoMap, null, excelTemplate, json);
        } catch (Exception e) {
            logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
        }

        return null;
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        List<VdFaccountMhDomain> vdFaccountMhDomainList = JsonUtil.buildNormalBinder().getJsonToList(json, VdFaccountMhDomain.class);

        if (null != vdFaccountMhDomainList && !ListUtil.isEmpty(vdFaccountMhDomainList)) {
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (VdFaccountMhDomain ur : vdFaccountMhDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                mapList.add(objectToMap);
            }
            return mapList;
        } else {
            logger.error(CODE + ".makeExcelData.vdFaccountMhDomainList", " is null" + vdFaccountMhDomainList);
        }
        return null;
    }
    // ==================================EXCEL导出方法封装=begin=======================================

    /**
     * 导出方法，导出到excel中
     *
     * @param request
     * @param paramMap  入参
     * @param infoMap   其他信息，比如管理员code，导出文件名
     * @param apiRouter transformer道具路径
     */
    public void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate, String json) {
        // The request conditions and the info map must both be non-empty, otherwise nothing is
        // written.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }

        // tenantCode from the request conditions is needed later; if it is blank, saveExcel
        // refuses to store the file.
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");

        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);
        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        // The name becomes the day stamp (yyyyMMdd), a hyphen and the given name, and it also
        // names the sheet.
        fileName = formatData + "-" + fileName;
        logger.error("=====SpringMvxNewController.fileName=====", fileName);
        HSSFWorkbook workbook;
        HSSFSheet sheet;
        // 第一步，创建一个webbook，对应一个Excel文件
        workbook = new HSSFWorkbook();
        // 第二步，在webbook中添加一个sheet,对应Excel文件中的sheet
        sheet = workbook.createSheet(fileName);
        // 第三步，在sheet中添加表头第0行
        HSSFRow row = sheet.createRow(0);
        ArrayList<String> excelHeader = new ArrayList<>();

        Object headMap = infoMap.get("headMap");
        // The header template is turned into a list of maps; each entry's showName becomes a
        // column title and its dataName the row-map key for that column, in list order.
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

        // 第四步，创建单元格，并设置表头
        HSSFCell cell;
        // Every header cell gets its own new style and bold 10-point font.
        for (short i = 0; i < headers.length; i++) {
            cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);// 设置字体大小
            font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);//粗体显示
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }

        // index counts data rows already written and tells ExportExcelUtlis where the next block
        // starts.
        int index = 0;

        // The JSON holds only the current page's rows, so chunking starts at its first row.
        int page = 1; // json 只含本页的行

        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);

        // The list is serialized and read back to turn the generic list into typed beans.
        List<VdFaccountMhDomain> vdFaccountMhDomainList =  JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),VdFaccountMhDomain.class);
        logger.error("====SpringmvnNewController.size=======", vdFaccountMhDomainList.size());
        logger.error("====SpringmvnNewController.paramMap=======", paramMap);
        while (true) {
            logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
            // Rows are handled ten at a time: page 1 skips 0 rows and page 2 skips 10, so 23 rows
            // are written as 10, 10 and 3, and page 4 finds none and stops.
            Long startRow = (long) (10 * (Long.valueOf(page).intValue() - 1));
            List<VdFaccountMhDomain> vdFaccountMhDomainListIn = vdFaccountMhDomainList.stream().skip(startRow).limit(10).collect(Collectors.toList());
            List<Map<String, Object>> fromDataList = makeExcelData(JsonUtil.buildNonNullBinder().toJson(vdFaccountMhDomainListIn), apiRouter, excelTemplate);
            // This empty chunk is the loop's only normal exit.
            if (ListUtil.isEmpty(fromDataList)) {
                logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
                break;
            }

            List<Object[]> dataList = new ArrayList<>();
            ArrayList<String> data = null;

            for (Map<String, Object> map : fromDataList) {
                data = new ArrayList<>();
                // Cells follow header order; a blank dataName, a missing value, or the text "null"
                // all give an empty cell.
                for (Map<String, Object> map1 : headMapList) {
                    String beanName = map1.get("dataName").toString();
                    String value="";
                    if (StringUtils.isNotBlank(beanName)){
                        value =null==map.get(beanName)?"":String.valueOf(map.get(beanName));
                        if ("null".equals(value)){
                            value="";
                        }
                    }
                    data.add(value);
                }
                Object[] array = data.toArray(new String[data.size()]);
                dataList.add(array);
            }
            // 第五步，写入实体数据
            try {
                // A failure while writing a block abandons the whole export, so no file is stored.
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);

            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.exportExcel", e);
                return;
            }
            index += dataList.size();
            page++;
            logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        }

        String fileType = "xls";
        // The random UUID keeps simultaneous exports with the same name from sharing a temp file.
        String tempPath = "/tmp/" + fileName + "-" + UUID.randomUUID() + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return;
        }
        logger.error(CODE + "..exportComExcel.tempPath", tempPath);
        OutputStream outputStream = null;
        try {
            // The workbook is written to disk and then read back into a byte array; the stream is
            // closed in finally and a close failure is ignored.
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();

        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return;

        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {

                }
            }

        }
        byte[] bytes = null;
        try {
            // The temp file is deleted in finally whether or not reading it succeeds.
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);

        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return;
        } finally {
            new File(tempPath).delete();
        }

        // tenantCode comes from the request conditions and userCode from the session.
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);

    }

    /**
     * Requires non-empty bytes, a file name and a tenant code; otherwise it logs the arguments and
     * stores nothing. The bytes travel Base64-encoded inside a FileBean.
     */
    private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {

        //判断bytes，fileName,tenantCode
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileCtype("xls");
        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        // The stored file is filed under sort "FILE_11".
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);

    }

    // 保存文件
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBeanBean) {
        if (null == fmFileDomainBeanBean || null == fileBean) {
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmapReq = new PostParamMap("fm.file.saveFile");
            fmFileDomainBeanBean.setFileType("0");
            // A blank file sort defaults to "FILE_02", and files are stored under a root path
            // named after the tenant.
            fmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            fmFileDomainBeanBean.setTenantCode(tenantCode);
            fmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<>();
            fileBeanList.add(fileBean);
            pmapReq.putParamToJson("fmFileDomainBean", fmFileDomainBeanBean);
            pmapReq.putParamToJson("fileBeanList", fileBeanList);
            String key = "filePath";
            String settingType = "0";
            logger.debug(CODE + ".saveFileSaveExcel", "====================pmap" + JsonUtil.buildNormalBinder().toJson(pmapReq));
            fmFileReDomainBean = htmlIBaseService.senReObject(pmapReq, FmFileReDomainBean.class);
            // The prefix is looked up first under the tenant's own cache key, then under a shared
            // key, and finally falls back to "/paas/shop".
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            if (StringUtils.isBlank(httpPath)) {
                httpPath = "/paas/shop";
            }
            if (null == fmFileReDomainBean) {
                logger.error(CODE + ".saveFileSaveExcelStr", "pmap" + JsonUtil.buildNonDefaultBinder().toJson(pmapReq));
                return fmFileReDomainBean;
            }
            String fileUrl = fmFileReDomainBean.getFileUrl();
            // A URL not starting with "http" gets the prefix; the platform separator is inserted
            // unless the URL already starts with a slash, so "/paas/shop" and "a/b.xls" give
            // "/paas/shop/a/b.xls" on Unix.
            if (StringUtils.isNotBlank(fileUrl) && !fileUrl.trim().substring(0, 4).equals("http")) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // rootPath keeps the URL as returned, without the prefix.
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error(CODE + ".saveFile", e);
        }
        return fmFileReDomainBean;
    }

    // ==================================EXCEL导出方法封装=end=======================================


    private String ui_page = "page";

    private String ui_rows = "rows";

    /**
     * Map keys that makePage2 writes for the query layer.
     */
    private String dao_startRow = "startRow";

    private String dao_endRow = "endRow";


    /**
     * EXCEL导出方法--
     * 将 查询条件的分页转化为通用SQL的分页
     *
     * @param map 查询条件
     */
    public void makePage2(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        String page = (null == map.get(ui_page) ? "1" : map.get(ui_page).toString());
        if (null == page) {
            return;
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        String rows = (null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString());
        if (StringUtils.isBlank(rows) || "0".equals(rows)) {
            rows = "10";
        }
        map.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue()).intValue());
        map.put(ui_rows,  Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

}
