/*
 * Spring MVC controller for channel price-change flows and their history records, serving JSON
 * endpoints. The submit, update and delete flows each parse JSON from a request string and check
 * it. They write history rows through mpMpricelistService and then call
 * sendOASaveChannelGoodsPriceList with code "1", "2" or "3", the same value put into mpricePro.
 * Only a result whose dataObj equals "success" counts as success. The update flow first changes
 * the stored price and its state through mpMpriceService. The delete flow looks up every record
 * before deleting any. The remaining endpoints null-check their argument, set the tenant code from
 * the request where they take a domain object, and delegate to mpMpricelistService for the list,
 * mem-list and conf-list record kinds.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.mpr.MpMpricelistService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述：用户价格设置历史流水服务控制类
 * 
 */
@Controller
@RequestMapping(value = "/web/mpr/mpMpricelist", name = "用户价格设置历史流水")
public class MpMpricelistCon extends SpringmvcController {
	/**
	 * Prefix for every logger key written by this controller; the method name is appended after a
	 * dot.
	 */
	private static String CODE = "mpr.mpMpricelist.con";

    /**
     * Persists history rows of all three kinds and performs the send after each save flow.
     */
    @Autowired
    private MpMpricelistService mpMpricelistService;

    /**
     * Reads, updates, re-states and deletes the price records that the save flows act on.
     */
    @Autowired
    private MpMpriceService mpMpriceService;

	/**
	 * Supplies the context name "mpMpricelist" to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "mpMpricelist";
	}
	
	/**
	 * 描述：批量提交(调用适配器接口)
	 */
	@RequestMapping(value = "saveListMpMpricelistForU.json", name = "批量提交(调用适配器接口)")
	@ResponseBody
	public HtmlJsonReBean saveListMpMpricelist(HttpServletRequest request, String mpMpriceDomainList) {
		// The whole body sits in a try, so a parse or service exception becomes an ERRORCODE bean
		// reading "数据发生错误" instead of leaving the handler.
		try {
			// Only a missing parameter is caught here; text that parses to an empty list falls
			// through to the "字段类型错误" check below.
			if (null == mpMpriceDomainList) {
				this.logger.error(CODE + ".saveListMpMpricelistForU.mpMpriceDomainList", "mpMpriceDomainList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
			// The request parameter is a JSON array, and each element becomes one
			// MpMpriceReDomain.
			List<MpMpriceReDomain> mpMpriceDomainListPage = JsonUtil.buildNormalBinder().getJsonToList(mpMpriceDomainList, MpMpriceReDomain.class);
			if (ListUtil.isEmpty(mpMpriceDomainListPage)) {
				this.logger.error(CODE + ".saveListMpMpricelistForU.mpMpriceDomainListPage", "mpMpriceDomainListPage is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "字段类型错误");
			}
			//判断是否同品牌
			Set<String> uniqueElements = new HashSet<>();
			// A one-element array is used because the lambda below cannot assign to a captured
			// local; its count ends equal to uniqueElements.size().
			Integer[] num = {0};
			// HashSet.add returns true only for a value not yet present, so num counts distinct
			// mpriceOpcode3 values; a null opcode also counts as one value. For example, opcodes
			// A, A, B give 2 and the batch is rejected, while A, A gives 1 and passes.
			mpMpriceDomainListPage.forEach(element -> {
				if (uniqueElements.add(element.getMpriceOpcode3())) {
					num[0]++;
				}
			});
			if (num[0] > 1) {
				this.logger.error(CODE + ".saveListMpMpricelistForU.mprice", "mpMpriceDomainListPage is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择同一品牌");
			}

			// Checks stop at the first bad entry, and the message numbers entries from 1, so the
			// third entry reports "第3个".
			for (int i = 0; i < mpMpriceDomainListPage.size(); i++) {
				MpMpriceReDomain mpMpriceDomain = mpMpriceDomainListPage.get(i);
				if (
						StringUtils.isBlank(mpMpriceDomain.getMpriceCode()) ||
                		null == mpMpriceDomain.getMpriceSydate() ||
                		null == mpMpriceDomain.getMpriceEydate() ||
						StringUtils.isBlank(mpMpriceDomain.getChannelCode()) ||
						StringUtils.isBlank(mpMpriceDomain.getChannelName()) ||
						null == mpMpriceDomain.getMpricePrice() ||
						null == mpMpriceDomain.getDataState()
				) {
					this.logger.error(CODE + ".saveListMpMpricelistForU", "param is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第" + (i + 1) + "个渠道参数传送不全");
				}
				// Bulk submit accepts only dataState 4; any other value rejects the whole batch
				// before anything is saved. Unboxing is safe because null was rejected just above.
				if (mpMpriceDomain.getDataState() != 4) {
					this.logger.error(CODE + ".saveListMpMpricelistForU", "dataState 不是草稿状态");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在非草稿状态，不能进行批量提交");
				}
			}

			List<MpMpricelistDomain> mpMpricelistBatch = new ArrayList<>(mpMpriceDomainListPage.size());
			// The loop variable is the MpMpriceDomain type, which compiles because each
			// MpMpriceReDomain in the list is assignable to it.
			for (MpMpriceDomain mpMpriceDomain : mpMpriceDomainListPage) {
				// A UUID without dashes has 32 hex characters; the first 18 become the history
				// code, and no duplicate check is made here.
				String mpriceListCode = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
				MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
				mpMpricelistReDomain.setMpricelistCode(mpriceListCode);
				mpMpricelistReDomain.setMpriceCode(mpMpriceDomain.getMpriceCode());
				mpMpricelistReDomain.setMpriceSydate(mpMpriceDomain.getMpriceSydate());
				mpMpricelistReDomain.setMpriceEydate(mpMpriceDomain.getMpriceEydate());
				mpMpricelistReDomain.setChannelCode(mpMpriceDomain.getChannelCode());
				mpMpricelistReDomain.setChannelName(mpMpriceDomain.getChannelName());
				// The request's mpricePrice is stored in the history field named mpriceMprice.
				mpMpricelistReDomain.setMpriceMprice(mpMpriceDomain.getMpricePrice());
				// 价格策略类型(1采购价(暂时不用)2销售价(暂时不用),3市场价,4点数,5渠道价)
				mpMpricelistReDomain.setMpriceType("5");
				// "1" marks these rows as submissions and matches the code passed to the send call
				// below.
				mpMpricelistReDomain.setMpricePro("1");
				mpMpricelistReDomain.setTenantCode(getTenantCode(request));
				mpMpricelistBatch.add(mpMpricelistReDomain);
			}

			// The batch is saved before anything is sent, so the send runs only for rows that were
			// stored.
			HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelistBatch(mpMpricelistBatch);
			// A null bean or one carrying ERRORCODE is a failure. A non-null bean is returned as
			// it is, so the service's own message reaches the client.
			if (null == htmlJsonReBean || HtmlJsonReBean.ERRORCODE.equals(htmlJsonReBean.getErrorCode())) {
				this.logger.error(CODE + ".saveListMpMpricelistForU.htmlJsonReBean", "保存价格策略修改流水失败");
				return null == htmlJsonReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存价格策略修改流水失败") : htmlJsonReBean;
			}

			HtmlJsonReBean htmlJsonReBean1 = mpMpricelistService.sendOASaveChannelGoodsPriceList(mpMpricelistBatch, "1");
			// Success requires dataObj to equal the string "success"; a null bean or any other
			// dataObj gives the generic error.
			if (null != htmlJsonReBean1 && "success".equals(htmlJsonReBean1.getDataObj())) {
				return new HtmlJsonReBean();
			} else {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据发生错误");
			}

		} catch (Exception e) {
			e.printStackTrace();
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据发生错误");
		}
	}

	/**
	 * 描述：更新用户价格设置流水插入(调用适配器接口)
	 */
    @RequestMapping(value = "saveMpMpricelistForU.json", name = "更新用户价格设置流水插入(调用适配器接口)")
    @ResponseBody
    public HtmlJsonReBean saveMpMpricelistForU(HttpServletRequest request, String mpMpriceDomain) {
		// This method has no try, so exceptions from parsing or the services leave the handler.
		if (null == mpMpriceDomain) {
			this.logger.error(CODE + ".saveMpMpricelistForU.mpMpriceDomain", "mpMpriceDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		MpMpriceReDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceReDomain.class);

		// The required fields are the same as in the bulk submit.
		if (
			StringUtils.isBlank(mpMpriceDomainOrigin.getMpriceCode()) ||
			null == mpMpriceDomainOrigin.getMpriceSydate() ||
			null == mpMpriceDomainOrigin.getMpriceEydate() ||
			StringUtils.isBlank(mpMpriceDomainOrigin.getChannelCode()) ||
			StringUtils.isBlank(mpMpriceDomainOrigin.getChannelName()) ||
			null == mpMpriceDomainOrigin.getMpricePrice() ||
			null == mpMpriceDomainOrigin.getDataState()
		) {
			this.logger.error(CODE + ".saveMpMpricelistForU", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数传送不全");
		}

		// The client-sent state must be 2, -1 or 4; for example, 0 or 1 is rejected here.
		if	(
				mpMpriceDomainOrigin.getDataState() != 2 &&
				mpMpriceDomainOrigin.getDataState() != -1 &&
				mpMpriceDomainOrigin.getDataState() != 4
			) {
			this.logger.error(CODE + ".saveMpMpricelistForU", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只有已生效，已失效的时候可以修改");
		}

		//更新price价格
		MpMpriceReDomain mpMpriceByCode = mpMpriceService.getMpMpriceByCode(getTenantCode(request), mpMpriceDomainOrigin.getMpriceCode());
		if (null == mpMpriceByCode) {
			this.logger.error(CODE + ".saveMpMpricelistForU.mpMpriceByCode", "mpMpriceByCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "mpriceCode 有误");
		}
		//库中的状态同样只有2、-1、4才能修改
		Integer dataState = mpMpriceByCode.getDataState();
		// && binds tighter than ||, so this reads "null, or not 2 and not -1 and not 4". A null
		// stored state is rejected before any unboxing happens.
		if (null == dataState || dataState != 2 && dataState != -1 && dataState != 4) {
			this.logger.error(CODE + ".saveMpMpricelistForU.mpMpriceByCode", "dataState 不可修改");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只有已生效，已失效的时候可以修改");
		}
		// Only the price is copied onto the stored record; the request's dates and channel fields
		// go only into the history row below.
		mpMpriceByCode.setMpricePrice(mpMpriceDomainOrigin.getMpricePrice());
		HtmlJsonReBean htmlJsonReBeanPrice = mpMpriceService.updateMpMprice(mpMpriceByCode);
		if (!htmlJsonReBeanPrice.isSuccess()) {
			this.logger.error(CODE + ".saveMpMpricelistForU.htmlJsonReBeanPrice", "更新用户价格失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新用户价格失败");
		}

		//修改状态  已生效|已失效修改为待审核
		HtmlJsonReBean htmlJsonReBeanUpdateToDSH = mpMpriceService.updateMpMpriceState(mpMpriceByCode.getMpriceId(), 0, mpMpriceByCode.getDataState(), null);
		if (!htmlJsonReBeanUpdateToDSH.isSuccess()) {
			this.logger.error(CODE + ".saveMpMpricelistForU.htmlJsonReBeanUpdateToDSH", "已生效|以失效修改为待审核失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已生效|已失效修改为待审核失败");
		}

		//插入历史记录
		String mpriceListCode = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
		// This flow builds a plain MpMpricelistDomain, while the batch flows build
		// MpMpricelistReDomain.
		MpMpricelistDomain mpMpricelistReDomain = new MpMpricelistDomain();
		mpMpricelistReDomain.setMpricelistCode(mpriceListCode);
		mpMpricelistReDomain.setMpriceCode(mpMpriceDomainOrigin.getMpriceCode());
		mpMpricelistReDomain.setMpriceSydate(mpMpriceDomainOrigin.getMpriceSydate());
		mpMpricelistReDomain.setMpriceEydate(mpMpriceDomainOrigin.getMpriceEydate());
		mpMpricelistReDomain.setChannelCode(mpMpriceDomainOrigin.getChannelCode());
		mpMpricelistReDomain.setChannelName(mpMpriceDomainOrigin.getChannelName());
		mpMpricelistReDomain.setMpriceMprice(mpMpriceDomainOrigin.getMpricePrice());
		// 价格策略类型(1采购价(暂时不用)2销售价(暂时不用),3市场价,4点数,5渠道价)
		mpMpricelistReDomain.setMpriceType("5");
		// "2" marks an update and matches the code passed to the send call below.
		mpMpricelistReDomain.setMpricePro("2");
		mpMpricelistReDomain.setTenantCode(getTenantCode(request));

		// A failed save returns the service's bean unchanged and skips the send.
		HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelist(mpMpricelistReDomain);
		if (!htmlJsonReBean.isSuccess()) {
			this.logger.error(CODE + ".saveMpMpricelistForU.htmlJsonReBean", "保存价格策略修改流水失败");
			return htmlJsonReBean;
		}

		// The send takes a list, so the single history row is wrapped in one.
		List<MpMpricelistDomain> mpMpricelistDomainList = new ArrayList<>();
		mpMpricelistDomainList.add(mpMpricelistReDomain);
		HtmlJsonReBean htmlJsonReBean1 = mpMpricelistService.sendOASaveChannelGoodsPriceList(mpMpricelistDomainList, "2");
		if (null != htmlJsonReBean1 && "success".equals(htmlJsonReBean1.getDataObj())) {
			return new HtmlJsonReBean();
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据发生错误");
		}

    }

	/**
	 * 描述：删除用户价格设置流水插入(调用适配器接口)
	 */
	@RequestMapping(value = "saveListMpMpricelistForD.json", name = "删除用户价格设置流水插入(调用适配器接口)")
	@ResponseBody
	public HtmlJsonReBean saveListMpMpricelistForD(HttpServletRequest request, String mpMpriceDomainList) {
		// Like the single update, this method has no try, so parse and service exceptions leave
		// it.
		if (null == mpMpriceDomainList) {
			this.logger.error(CODE + ".saveListMpMpricelistForD.mpMpriceDomainList", "mpMpriceDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<MpMpriceReDomain> mpMpriceReDomainListPage = JsonUtil.buildNormalBinder().getJsonToList(mpMpriceDomainList, MpMpriceReDomain.class);
		if (ListUtil.isEmpty(mpMpriceReDomainListPage)) {
			this.logger.error(CODE + ".saveListMpMpricelistForD.mpMpriceReDomainListPage", "mpMpriceReDomainListPage is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "字段类型错误");
		}

		// The delete check does not require dates, unlike submit and update, so the history rows
		// built below carry no dates.
		for (int i = 0; i < mpMpriceReDomainListPage.size(); i++) {
			MpMpriceReDomain mpMpriceReDomain = mpMpriceReDomainListPage.get(i);
			if (
					StringUtils.isBlank(mpMpriceReDomain.getMpriceCode()) ||
					StringUtils.isBlank(mpMpriceReDomain.getChannelCode()) ||
					StringUtils.isBlank(mpMpriceReDomain.getChannelName()) ||
					null == mpMpriceReDomain.getMpricePrice() ||
					null == mpMpriceReDomain.getDataState()
			) {
				this.logger.error(CODE + ".saveListMpMpricelistForD", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第" + (i + 1) + "个渠道参数传送不全");
			}

			// States 0 and 1 are refused for every entry, and the first one found ends the
			// request.
			if (mpMpriceReDomain.getDataState() == 0) {
				this.logger.error(CODE + ".saveListMpMpricelistForD", "dataState 处于待审核，不能删除");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道中有处于待审核的，不能提交");
			}

			if (mpMpriceReDomain.getDataState() == 1) {
				this.logger.error(CODE + ".saveListMpMpricelistForD", "dataState 处于待生效，不能删除");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道中有处于待生效的，不能提交");
			}
		}

		//判断多个过来的状态都是一样的
		Set<Integer> uniqueElements = new HashSet<>();
		Integer[] num = {0};
		mpMpriceReDomainListPage.forEach(element -> {
			if (uniqueElements.add(element.getDataState())) {
				num[0]++;
			}
		});
		//不同状态时
		if (num[0] > 1) {
			this.logger.error(CODE + ".saveListMpMpricelistForD.mprice", "mpMpriceDomainListPage is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择同一状态提交");
		}

		// Because all states match, checking the first entry decides for the whole batch. Drafts
		// in state 4 are deleted by code with no history row and no send, and the method returns
		// success once each delete call has been made.
		if (mpMpriceReDomainListPage.get(0).getDataState() == 4) {
			for (MpMpriceReDomain mpMpriceReDomain : mpMpriceReDomainListPage) {
				mpMpriceService.deleteMpMpriceByCode(getTenantCode(request), mpMpriceReDomain.getMpriceCode());
			}
			return new HtmlJsonReBean();
		}

		// After the state-4 branch, every remaining entry has a state other than 4, so the check
		// inside the loop passes for each one and each gets a history row.
		List<MpMpricelistDomain> mpMpricelistBatch = new ArrayList<>(mpMpriceReDomainListPage.size());
		List<Integer> mpriceIdList = new ArrayList<>(mpMpriceReDomainListPage.size());
		for (MpMpriceReDomain mpMpriceReDomain : mpMpriceReDomainListPage) {
			//草稿不要渠道变更
			if (mpMpriceReDomain.getDataState() != 4) {
				String mpriceListCode = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
				MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
				mpMpricelistReDomain.setMpricelistCode(mpriceListCode);
				mpMpricelistReDomain.setMpriceCode(mpMpriceReDomain.getMpriceCode());
				mpMpricelistReDomain.setChannelCode(mpMpriceReDomain.getChannelCode());
				mpMpricelistReDomain.setChannelName(mpMpriceReDomain.getChannelName());
				mpMpricelistReDomain.setMpriceMprice(mpMpriceReDomain.getMpricePrice());
				// 价格策略类型(1采购价(暂时不用)2销售价(暂时不用),3市场价,4点数,5渠道价)
				mpMpricelistReDomain.setMpriceType("5");
				// "3" marks a deletion and matches the code passed to the send call below.
				mpMpricelistReDomain.setMpricePro("3");
				mpMpricelistReDomain.setTenantCode(getTenantCode(request));
				mpMpricelistBatch.add(mpMpricelistReDomain);
			}

			//查出价格，全部找到后再删除
			MpMpriceReDomain mpMpriceByCode = mpMpriceService.getMpMpriceByCode(getTenantCode(request), mpMpriceReDomain.getMpriceCode());
			if (null == mpMpriceByCode) {
				this.logger.error(CODE + ".saveMpMpricelistForU.mpMpriceByCode", "mpMpriceByCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "mpriceCode 有误");
			}
			mpriceIdList.add(mpMpriceByCode.getMpriceId());
		}

		// History is saved first; only if that succeeds are the collected ids deleted and the send
		// made.
		HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelistBatch(mpMpricelistBatch);
		if (!htmlJsonReBean.isSuccess()) {
			this.logger.error(CODE + ".saveListMpMpricelistForD.htmlJsonReBean", "保存价格策略修改流水失败");
			return htmlJsonReBean;
		}
		// Records are removed by the primary ids gathered in the lookup loop, not by code.
		for (Integer mpriceId : mpriceIdList) {
			mpMpriceService.deleteMpMprice(mpriceId);
		}

		// The send happens after the deletes, and its result decides the response.
		HtmlJsonReBean htmlJsonReBean1 = mpMpricelistService.sendOASaveChannelGoodsPriceList(mpMpricelistBatch, "3");
		if (null != htmlJsonReBean1 && "success".equals(htmlJsonReBean1.getDataObj())) {
			return new HtmlJsonReBean();
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据发生错误");
		}
	}

	/**
	 * 描述：增加用户价格设置历史流水
	 */
	@RequestMapping(value = "saveMpMpricelist.json", name = "增加用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpricelist(HttpServletRequest request, MpMpricelistDomain mpMpricelistDomain) {
		// A null domain is refused; otherwise the tenant code taken from the request replaces
		// whatever the client sent.
		if (null == mpMpricelistDomain) {
			this.logger.error(CODE + ".saveMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mpMpricelistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpricelist(mpMpricelistDomain);
	}

	/**
	 * 描述：获取用户价格设置历史流水信息
	 */
	@RequestMapping(value = "getMpMpricelist.json", name = "获取用户价格设置历史流水信息")
	@ResponseBody
	public MpMpricelistReDomain getMpMpricelist(Integer mpMpricelistId) {
		// An invalid id returns a null body here, while the delete and state endpoints return an
		// ERRORCODE bean.
		if (StringUtils.isBlank(mpMpricelistId)) {
			this.logger.error(CODE + ".getMpMpricelist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpricelist(mpMpricelistId);
	}

	/**
	 * 描述：更新用户价格设置历史流水
	 */
	@RequestMapping(value = "updateMpMpricelist.json", name = "更新用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpricelist(HttpServletRequest request, MpMpricelistDomain mpMpricelistDomain) {
		if (null == mpMpricelistDomain) {
			this.logger.error(CODE + ".updateMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is set from the request before the update, as in the save endpoint.
		mpMpricelistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpricelist(mpMpricelistDomain);
	}

	/**
	 * 描述：删除用户价格设置历史流水
	 */
	@RequestMapping(value = "deleteMpMpricelist.json", name = "删除用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpricelist(Integer mpMpricelistId) {
		// On a valid id the service's result bean is returned as it is.
		if (StringUtils.isBlank(mpMpricelistId)) {
			this.logger.error(CODE + ".deleteMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.deleteMpMpricelist(mpMpricelistId);
	}

	/**
	 * 描述：查询用户价格设置历史流水分页列表
	 */
	@RequestMapping(value = "queryMpMpricelistPage.json", name = "查询用户价格设置历史流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpricelistReDomain> queryMpMpricelistPage(HttpServletRequest request) {
		// When assemMapParam yields a map, order and fuzzy are switched on before querying; a null
		// map goes to the service unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpricelistPage(param);
	}

	/**
	 * 描述：更新用户价格设置历史流水状态
	 */
	@RequestMapping(value = "updateMpMpricelistState.json", name = "更新用户价格设置历史流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpricelistState(String mpMpricelistId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String and is converted with Integer.valueOf, so non-numeric text
		// throws NumberFormatException, which this method does not catch. The fourth argument is
		// passed as null.
		if (StringUtils.isBlank(mpMpricelistId)) {
			this.logger.error(CODE + ".updateMpMpricelistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.updateMpMpricelistState(Integer.valueOf(mpMpricelistId), dataState, oldDataState, null);
	}

	/**
	 * 描述：增加用户价格设置商品设置用户范围流水
	 */
	@RequestMapping(value = "saveMpMpriceMemlist.json", name = "增加用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceMemlist(HttpServletRequest request, MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		// The mem-list save follows the history save: null is refused and the tenant comes from
		// the request.
		if (null == mpMpriceMemlistDomain) {
			this.logger.error(CODE + ".saveMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mpMpriceMemlistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpriceMemlist(mpMpriceMemlistDomain);
	}

	/**
	 * 描述：获取用户价格设置商品设置用户范围流水信息
	 */
	@RequestMapping(value = "getMpMpriceMemlist.json", name = "获取用户价格设置商品设置用户范围流水信息")
	@ResponseBody
	public MpMpriceMemlistReDomain getMpMpriceMemlist(Integer mpMpriceMemlistId) {
		// As with the history get, an invalid id yields a null body instead of an error bean.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			this.logger.error(CODE + ".getMpMpriceMemlist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpriceMemlist(mpMpriceMemlistId);
	}

	/**
	 * 描述：更新用户价格设置商品设置用户范围流水
	 */
	@RequestMapping(value = "updateMpMpriceMemlist.json", name = "更新用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceMemlist(HttpServletRequest request, MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		if (null == mpMpriceMemlistDomain) {
			this.logger.error(CODE + ".updateMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is set from the request before delegating the mem-list update.
		mpMpriceMemlistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpriceMemlist(mpMpriceMemlistDomain);
	}

	/**
	 * 描述：删除用户价格设置商品设置用户范围流水
	 */
	@RequestMapping(value = "deleteMpMpriceMemlist.json", name = "删除用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceMemlist(Integer mpMpriceMemlistId) {
		// An invalid id returns an ERRORCODE bean; otherwise the service's result is passed
		// through.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			this.logger.error(CODE + ".deleteMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.deleteMpMpriceMemlist(mpMpriceMemlistId);
	}

	/**
	 * 描述：查询用户价格设置商品设置用户范围流水分页列表
	 */
	@RequestMapping(value = "queryMpMpriceMemlistPage.json", name = "查询用户价格设置商品设置用户范围流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpriceMemlistReDomain> queryMpMpriceMemlistPage(HttpServletRequest request) {
		// The order and fuzzy flags are added only when a parameter map was built.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpriceMemlistPage(param);
	}

	/**
	 * 描述：更新用户价格设置商品设置用户范围流水状态
	 */
	@RequestMapping(value = "updateMpMpriceMemlistState.json", name = "更新用户价格设置商品设置用户范围流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceMemlistState(String mpMpriceMemlistId, Integer dataState, Integer oldDataState) {
		// The string id is parsed with Integer.valueOf, so non-numeric input throws instead of
		// returning an error bean.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			this.logger.error(CODE + ".updateMpMpriceMemlistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.updateMpMpriceMemlistState(Integer.valueOf(mpMpriceMemlistId), dataState, oldDataState, null);
	}

	/**
	 * 描述：增加用户价格设置商品设置流水
	 */
	@RequestMapping(value = "saveMpMpriceConflist.json", name = "增加用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceConflist(HttpServletRequest request, MpMpriceConflistDomain mpMpriceConflistDomain) {
		// The conf-list save refuses null and sets the tenant from the request before saving.
		if (null == mpMpriceConflistDomain) {
			this.logger.error(CODE + ".saveMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		mpMpriceConflistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpriceConflist(mpMpriceConflistDomain);
	}

	/**
	 * 描述：获取用户价格设置商品设置流水信息
	 */
	@RequestMapping(value = "getMpMpriceConflist.json", name = "获取用户价格设置商品设置流水信息")
	@ResponseBody
	public MpMpriceConflistReDomain getMpMpriceConflist(Integer mpMpriceConflistId) {
		// An invalid conf-list id gives a null body, as in the other get endpoints.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			this.logger.error(CODE + ".getMpMpriceConflist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpriceConflist(mpMpriceConflistId);
	}

	/**
	 * 描述：更新用户价格设置商品设置流水
	 */
	@RequestMapping(value = "updateMpMpriceConflist.json", name = "更新用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceConflist(HttpServletRequest request, MpMpriceConflistDomain mpMpriceConflistDomain) {
		if (null == mpMpriceConflistDomain) {
			this.logger.error(CODE + ".updateMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code comes from the request, not from the submitted conf-list object.
		mpMpriceConflistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpriceConflist(mpMpriceConflistDomain);
	}

	/**
	 * 描述：删除用户价格设置商品设置流水
	 */
	@RequestMapping(value = "deleteMpMpriceConflist.json", name = "删除用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceConflist(Integer mpMpriceConflistId) {
		// An invalid id returns an ERRORCODE bean before the service is called.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			this.logger.error(CODE + ".deleteMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.deleteMpMpriceConflist(mpMpriceConflistId);
	}

	/**
	 * 描述：查询用户价格设置商品设置流水分页列表
	 */
	@RequestMapping(value = "queryMpMpriceConflistPage.json", name = "查询用户价格设置商品设置流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpriceConflistReDomain> queryMpMpriceConflistPage(HttpServletRequest request) {
		// Paging parameters come from assemMapParam; order and fuzzy are added only to a non-null
		// map.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpriceConflistPage(param);
	}

	/**
	 * 描述：更新用户价格设置商品设置流水状态
	 */
	@RequestMapping(value = "updateMpMpriceConflistState.json", name = "更新用户价格设置商品设置流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceConflistState(String mpMpriceConflistId, Integer dataState, Integer oldDataState) {
		// Integer.valueOf is applied to the string id after the blank check, so malformed numbers
		// throw here.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			this.logger.error(CODE + ".updateMpMpriceConflistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpricelistService.updateMpMpriceConflistState(Integer.valueOf(mpMpriceConflistId), dataState, oldDataState, null);
	}
}
