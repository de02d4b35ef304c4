/*
 * Stand-in for the laser service bus and the servers behind it, which can't be had here: the backend services
 * (mpr, st, da, um, ct, org, oc, vd, reb, crp, cp, fm) and the outside systems they call (the OA approval adapter,
 * SAP, UnionPay and the ERP). It keeps their records in memory tables, loaded from the JSON data file named by the
 * setting laser.bus.data ({"tables": {"<kind>": [{...}]}, "cache": {"<map>": {"<key>": "<value>"}}}), and does the
 * work each api code (module.resource.operation) names. It answers JSON text, as the bus does over the wire.
 */
package com.yqbsoft.laser.service.esb.core;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

@Component
public class ServiceBus {
	private static final String[] SUFFIXES = { "Page", "State", "ByCode", "Batch", "List" };

	private static final Map<String, String> ALIASES = Map.of("dataStateWithdrawal", "dataState", "projectMinprice", "orderAmountQstart",
			"projectMaxprice", "orderAmountQend", "sSDate", "flowDateQstart", "sEDate", "flowDateQend");

	private static ServiceBus instance;

	private final JsonUtil json = JsonUtil.buildNormalBinder();

	private final Map<String, Function<Map<String, String>, Object>> handlers = new HashMap<>();

	private Map<String, List<Map<String, Object>>> tables = new HashMap<>();

	private Map<String, Map<String, Object>> cache = new HashMap<>();

	@Value("${laser.bus.data:}")
	private String dataFile;

	@Value("${laser.bus.files:files}")
	private String filesDir;

	@Autowired
	private ResourceLoader resourceLoader;

	@PostConstruct
	public void init() throws Exception {
		instance = this;
		if (!dataFile.isEmpty()) {
			load(StreamUtils.copyToString(resourceLoader.getResource(dataFile).getInputStream(), java.nio.charset.StandardCharsets.UTF_8));
		}
		handlers.put("fm.file.saveFile", this::saveFile);
		handlers.put("mpr.oa.sendChannelGoodsPrice", p -> keep("OaMessage", p, "success"));
		handlers.put("mh.sap.sendAmout", p -> keep("Amout", p, isBlank(record(p).get("sapCode")) ? "error" : "success"));
		handlers.put("vd.faccount.loadOuterCtrlProcess", p -> keep("OuterCtrlProcess", p, "success"));
		handlers.put("vd.faccountOuter.countFaccountInDt", this::countFaccountInDt);
		handlers.put("vd.faccountOuter.countOrderMountByMouth", this::countOrderMountByMouth);
		handlers.put("vd.erp.updateUserAccount", this::updateUserAccount);
		handlers.put("vd.erp.queryUserAccount", p -> bean(json.toJson(select("ErpAccount", Map.of("custAccountId", json.getJsonToListByMap(
				json.toJson(json.getJsonToMap(p.get("json"), String.class, Object.class).get("data")), Object.class).stream()
				.map(d -> String.valueOf(d.get("custAccountId"))).collect(Collectors.joining(",")))))));
		handlers.put("vd.erp.queryUserByBalance", p -> bean(json.toJson(select("ErpBalance", Map.of("custAccountId", String.valueOf(p.get("userinfoOcode")))))));
		handlers.put("vd.erp.queryUserByCredit", p -> bean(select("ErpCredit", Map.of("custAccountId", String.valueOf(p.get("userinfoOcode"))))
				.stream().findFirst().map(json::toJson).orElse(null)));
		handlers.put("vd.erp.queryCashFlow", this::queryCashFlow);
		handlers.put("st.saleforecast.saveSaleforecast", p -> saleforecast("st.saleforecast.saveSaleforecast", p));
		handlers.put("st.saleforecast.updateSaleforecast", p -> saleforecast("st.saleforecast.updateSaleforecast", p));
		handlers.put("vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage", p -> {
			// 可用与冻结两个账户的流水
			Map<String, String> q = new HashMap<>(p);
			q.put("faccountOuterNo", q.remove("availableOuterNo") + "," + q.remove("freezeOuterNo"));
			return table("vd.faccountOuter.queryFaccountOuterDtPage", q);
		});
	}

	/** 载入数据：替换全部表和缓存 */
	@SuppressWarnings("unchecked")
	public synchronized void load(String data) {
		Map<String, Object> map = json.getJsonToMap(data, String.class, Object.class);
		tables = new HashMap<>();
		((Map<String, List<Map<String, Object>>>) map.getOrDefault("tables", Map.of())).forEach((k, v) -> tables.put(k, new ArrayList<>(v)));
		cache = new HashMap<>((Map<String, Map<String, Object>>) map.getOrDefault("cache", Map.of()));
	}

	public synchronized List<Map<String, Object>> getTable(String kind) {
		return tables.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	public static String getCache(String mapName, String field) {
		Object value = null == instance || null == field ? null : instance.cache.getOrDefault(mapName, Map.of()).get(field);
		return null == value || value instanceof String ? (String) value : instance.json.toJson(value);
	}

	/** 调用 apiCode 对应的服务，返回 JSON 文本 */
	public synchronized String invoke(String apiCode, Map<String, String> params) {
		Function<Map<String, String>, Object> handler = handlers.get(apiCode);
		return json.toJson(null != handler ? handler.apply(params) : table(apiCode, params));
	}

	private Object table(String apiCode, Map<String, String> params) {
		String[] parts = apiCode.split("\\.");
		String operation = parts[2];
		int i = 0;
		while (i < operation.length() && Character.isLowerCase(operation.charAt(i))) {
			i++;
		}
		String verb = operation.substring(0, i);
		String kind = operation.substring(i);
		String suffix = "";
		for (String s : SUFFIXES) {
			if (kind.endsWith(s) && kind.length() > s.length()) {
				suffix = s;
				kind = kind.substring(0, kind.length() - s.length());
				break;
			}
		}
		String idField = idField(parts[0], kind);
		String codeField = idField.substring(0, idField.length() - 2) + "Code";
		List<Map<String, Object>> rows = getTable(kind);
		switch (verb) {
		case "save":
			List<Object> ids = new ArrayList<>();
			for (Map<String, Object> row : records(params)) {
				if (null == row.get(idField)) {
					row.put(idField, rows.stream().mapToLong(r -> ((Number) r.getOrDefault(idField, 0)).longValue()).max().orElse(0) + 1);
				}
				row.putIfAbsent(codeField, UUID.randomUUID().toString().replace("-", ""));
				row.putIfAbsent("dataState", 0);
				row.putIfAbsent("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				rows.add(row);
				ids.add(row.get(idField));
			}
			return bean(ids.size() == 1 ? ids.get(0) : ids);
		case "get":
			return named(params, idField, codeField) ? select(kind, params).stream().findFirst().orElse(null) : null;
		case "update":
			if ("State".equals(suffix)) {
				Map<String, String> filter = new HashMap<>(params);
				String dataState = filter.remove("dataState");
				String oldDataState = filter.remove("oldDataState");
				List<Map<String, Object>> found = named(filter, idField, codeField) && !isBlank(dataState) ? select(kind, filter) : List.of();
				if (found.isEmpty() || found.stream().anyMatch(r -> null != oldDataState && !oldDataState.equals(String.valueOf(r.get("dataState"))))) {
					return error("状态更新失败");
				}
				found.forEach(r -> r.put("dataState", Integer.valueOf(dataState)));
				return bean(null);
			}
			for (Map<String, Object> record : records(params)) {
				Map<String, Object> row = rows.stream().filter(r -> null != r.get(idField) && String.valueOf(r.get(idField)).equals(String.valueOf(record.get(idField))))
						.findFirst().orElse(null);
				if (null == row) {
					return error(idField + " 不存在");
				}
				record.forEach((k, v) -> {
					if (null != v) {
						row.put(k, v);
					}
				});
			}
			return bean(null);
		case "delete":
			List<Map<String, Object>> found = fields(rows).stream().anyMatch(params::containsKey) ? select(kind, params) : List.of();
			rows.removeAll(found);
			return found.isEmpty() ? error("记录不存在") : bean(null);
		case "query":
			List<Map<String, Object>> list = select(kind, params);
			if ("List".equals(suffix)) {
				return Map.of("list", list, "total", list.size());
			}
			Map<String, Object> page = new LinkedHashMap<>();
			page.put("total", list.size());
			int rowsNum = isBlank(params.get("rows")) ? 0 : Integer.parseInt(params.get("rows"));
			int pageNum = isBlank(params.get("page")) ? 1 : Integer.parseInt(params.get("page"));
			page.put("list", rowsNum <= 0 ? list : list.stream().skip((long) (pageNum - 1) * rowsNum).limit(rowsNum).collect(Collectors.toList()));
			return page;
		default:
			return error("unknown api " + apiCode);
		}
	}

	/** id 字段：记录类型去掉模块前缀词，首字母小写 + Id（如 mpr 的 MpMprice -> mpriceId） */
	private static String idField(String module, String kind) {
		int i = 1;
		while (i < kind.length() && !Character.isUpperCase(kind.charAt(i))) {
			i++;
		}
		String name = i < kind.length() && module.startsWith(kind.substring(0, i).toLowerCase()) ? kind.substring(i) : kind;
		return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
	}

	/** 参数中有非空的 id 或编码指明记录 */
	private static boolean named(Map<String, String> params, String idField, String codeField) {
		return !isBlank(params.get(idField)) || !isBlank(params.get(codeField));
	}

	/** 按参数筛选并排序：参数名为记录字段时过滤（逗号分隔为任一），xxxQstart/xxxQend 与 startDate/endDate 为日期区间 */
	private List<Map<String, Object>> select(String kind, Map<String, String> params) {
		List<Map<String, Object>> rows = getTable(kind);
		Set<String> fields = fields(rows);
		String dateField = fields.contains("billTime") ? "billTime" : "gmtCreate";
		List<Map<String, Object>> list = rows.stream().filter(row -> params.entrySet().stream().allMatch(e -> {
			String key = ALIASES.getOrDefault(e.getKey(), e.getKey());
			String value = e.getValue();
			if (isBlank(value)) {
				return true;
			}
			boolean lower = key.endsWith("Qstart") || key.equals("startDate") || key.equals("BeginTime");
			boolean upper = key.endsWith("Qend") || key.equals("endDate") || key.equals("EndTime");
			if (lower || upper) {
				String field = key.endsWith("Qstart") ? key.substring(0, key.length() - 6) : key.endsWith("Qend") ? key.substring(0, key.length() - 4) : dateField;
				Object v = row.get(field);
				if (!fields.contains(field) || null == v) {
					return !fields.contains(field);
				}
				int c = compare(v, v instanceof Number ? new BigDecimal(value) : upper && value.length() == 10 ? value + " 23:59:59" : value);
				return lower ? c >= 0 : c <= 0;
			}
			if (!fields.contains(key) || key.equals("page") || key.equals("rows")) {
				return true;
			}
			return null != row.get(key) && List.of(value.split(",")).contains(String.valueOf(row.get(key)));
		})).collect(Collectors.toList());
		String orderStr = params.get("orderStr");
		if (!isBlank(orderStr)) {
			Comparator<Map<String, Object>> order = null;
			for (String item : orderStr.split(",")) {
				String[] words = item.trim().split("\\s+");
				String field = camel(words[0]);
				Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(field), b.get(field));
				c = words.length > 1 && "desc".equalsIgnoreCase(words[1]) ? c.reversed() : c;
				order = null == order ? c : order.thenComparing(c);
			}
			list.sort(order);
		}
		return list;
	}

	private static Set<String> fields(List<Map<String, Object>> rows) {
		Set<String> fields = new LinkedHashSet<>();
		rows.forEach(r -> fields.addAll(r.keySet()));
		return fields;
	}

	private static String camel(String column) {
		if (!column.contains("_") && !column.equals(column.toUpperCase())) {
			return column;
		}
		StringBuilder sb = new StringBuilder();
		for (String part : column.toLowerCase().split("_")) {
			sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
		}
		return sb.toString();
	}

	private static int compare(Object a, Object b) {
		if (null == a || null == b) {
			return null == a ? (null == b ? 0 : -1) : 1;
		}
		if (a instanceof Number && b instanceof Number) {
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	/** 销售预测：明细 stSaleforecastListDomainList 存为该预测的 SaleforecastList 记录，更新带明细时替换原明细 */
	@SuppressWarnings("unchecked")
	private Object saleforecast(String apiCode, Map<String, String> params) {
		Map<String, Object> forecast = json.getJsonToMap(params.get("stSaleforecastDomain"), String.class, Object.class);
		Object lines = forecast.remove("stSaleforecastListDomainList");
		Map<String, Object> result = (Map<String, Object>) table(apiCode, Map.of("stSaleforecastDomain", json.toJson(forecast)));
		Object id = apiCode.endsWith("saveSaleforecast") ? result.get("dataObj") : forecast.get("saleforecastId");
		List<Map<String, Object>> found = null == id ? List.of() : select("Saleforecast", Map.of("saleforecastId", String.valueOf(id)));
		if (null != lines && "success".equals(result.get("sysRecode")) && !found.isEmpty()) {
			Map<String, String> owner = Map.of("saleforecastCode", String.valueOf(found.get(0).get("saleforecastCode")),
					"tenantCode", String.valueOf(found.get(0).get("tenantCode")));
			getTable("SaleforecastList").removeAll(select("SaleforecastList", owner));
			List<Map<String, Object>> list = json.getJsonToListByMap(json.toJson(lines), Object.class);
			list.forEach(line -> line.putAll(owner));
			table("st.saleforecastList.saveSaleforecastListBatch", Map.of("stSaleforecastListDomain", json.toJson(list)));
		}
		return result;
	}

	/** 参数中的记录：值为 JSON 对象或列表的参数 */
	private List<Map<String, Object>> records(Map<String, String> params) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (String value : params.values()) {
			if (value.startsWith("{")) {
				list.add(json.getJsonToMap(value, String.class, Object.class));
			} else if (value.startsWith("[")) {
				list.addAll(json.getJsonToListByMap(value, Object.class));
			}
		}
		return list;
	}

	private Map<String, Object> record(Map<String, String> params) {
		List<Map<String, Object>> list = records(params);
		return list.isEmpty() ? Map.of() : list.get(0);
	}

	/** 外部系统收到的消息记为一条记录，答复 reply */
	private Object keep(String kind, Map<String, String> params, String reply) {
		Map<String, Object> row = new LinkedHashMap<>(params);
		params.forEach((k, v) -> {
			if (v.startsWith("{") || v.startsWith("[")) {
				row.put(k, json.getJsonToObject(v, Object.class));
			}
		});
		row.put("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		getTable(kind).add(row);
		return bean(reply);
	}

	private static boolean isBlank(Object value) {
		return null == value || value.toString().trim().isEmpty();
	}

	private static Map<String, Object> bean(Object dataObj) {
		Map<String, Object> bean = new HashMap<>();
		bean.put("sysRecode", "success");
		bean.put("dataObj", dataObj);
		return bean;
	}

	private static Map<String, Object> error(String msg) {
		return Map.of("sysRecode", "error", "errorCode", "error", "msg", msg);
	}

	/** 文件服务：解码文件写入文件目录，返回 fileUrl */
	@SuppressWarnings("unchecked")
	private Object saveFile(Map<String, String> params) {
		Map<String, Object> file = json.getJsonToMap(params.get("fmFileDomainBean"), String.class, Object.class);
		for (Map<String, Object> bean : json.getJsonToListByMap(params.get("fileBeanList"), Object.class)) {
			String path = file.getOrDefault("rootPath", "") + String.valueOf(bean.get("originalFilename")) + "." + bean.get("fileType");
			try {
				File target = new File(filesDir, path);
				target.getParentFile().mkdirs();
				Files.write(target.toPath(), Base64.getDecoder().decode(Base64.getDecoder().decode(String.valueOf(bean.get("bytes")))));
			} catch (Exception e) {
				return null;
			}
			file.put("fileUrl", path);
		}
		getTable("File").add(new LinkedHashMap<>(file));
		return file;
	}

	/** 账户流水统计：addTo 为非支出（orderDc 非 1）金额，reduce 为支出金额，balance 为二者之差 */
	private Object countFaccountInDt(Map<String, String> params) {
		BigDecimal addTo = BigDecimal.ZERO;
		BigDecimal reduce = BigDecimal.ZERO;
		for (Map<String, Object> row : select("FaccountOuterDt", params)) {
			BigDecimal amount = null == row.get("orderAmount") ? BigDecimal.ZERO : new BigDecimal(row.get("orderAmount").toString());
			if ("1".equals(String.valueOf(row.get("orderDc")))) {
				reduce = reduce.add(amount);
			} else {
				addTo = addTo.add(amount);
			}
		}
		return bean(json.toJson(Map.of("addTo", addTo, "reduce", reduce, "balance", addTo.subtract(reduce))));
	}

	/** 按月统计流水金额 {"yyyy-MM": 金额} */
	private Object countOrderMountByMouth(Map<String, String> params) {
		Map<String, BigDecimal> months = new TreeMap<>();
		for (Map<String, Object> row : select("FaccountOuterDt", params)) {
			String month = String.valueOf(row.get("gmtCreate")).substring(0, 7);
			months.merge(month, null == row.get("orderAmount") ? BigDecimal.ZERO : new BigDecimal(row.get("orderAmount").toString()), BigDecimal::add);
		}
		return json.toJson(months);
	}

	/** ERP 初始化信用账户：没有时建立额度为 0 的账户 */
	private Object updateUserAccount(Map<String, String> params) {
		String custAccountId = params.get("custAccountId");
		if (select("ErpAccount", Map.of("custAccountId", custAccountId)).isEmpty()) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("custAccountId", custAccountId);
			row.put("methodName", params.get("MethodName"));
			row.put("creditLimit", BigDecimal.ZERO);
			row.put("CreditAccountBlance", BigDecimal.ZERO);
			row.put("expAccountBalance", BigDecimal.ZERO);
			getTable("ErpAccount").add(row);
		}
		return bean("success");
	}

	/** ERP 保证金资金流水：sSDate/sEDate 限定 flowDate，StartRow/Limit 分页，每行带总数 Rowcount */
	private Object queryCashFlow(Map<String, String> params) {
		List<Map<String, Object>> list = select("ErpCashFlow", params);
		int total = list.size();
		List<Map<String, Object>> data = list.stream().skip(Long.parseLong(params.get("StartRow"))).limit(Long.parseLong(params.get("Limit")))
				.map(r -> {
					Map<String, Object> row = new LinkedHashMap<>(r);
					row.put("Rowcount", total);
					return row;
				}).collect(Collectors.toList());
		return bean(json.toJson(Map.of("Result", Map.of("Data", data))));
	}
}
