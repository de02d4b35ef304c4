/*
 * Base for controllers that builds backend parameter maps from an HTTP request and resolves the
 * tenant, channel and logged-in session. getUserSession finds a token in the request and loads the
 * matching session from the distributed cache. getTenantCode prefers the session's tenant over the
 * configured default, and assemMapParam adds that tenant to the parameters it collects.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.service.HtmlIBaseService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.log.SupperLogUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 描述：控制类基类（请求参数、租户、渠道和登录会话）
 */
public abstract class SpringmvcController {
	/** 登录令牌：请求头或 cookie 中的 token，会话在缓存 UserSession 中 */
	private static final String TOKEN = "token";

	/**
	 * Created per instance with getClass(), so log lines carry the concrete subclass, not this
	 * base class.
	 */
	protected SupperLogUtil logger = new SupperLogUtil(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	/**
	 * The default tenant from the bff.tenantCode property, used when there is no session or the
	 * session's tenant is blank.
	 */
	@Value("${bff.tenantCode}")
	private String tenantCode;

	@Value("${bff.channelCode}")
	private String channelCode;

	protected abstract String getContext();

	/** 全部请求参数加上租户 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> map = new HashMap<>();
		// A parameter given several times is joined with commas. For example, a=1&a=2 becomes
		// "1,2".
		request.getParameterMap().forEach((key, values) -> map.put(key, String.join(",", values)));
		// Put after the request parameters, so a request parameter named tenantCode is always
		// replaced by the resolved tenant.
		map.put("tenantCode", getTenantCode(request));
		return map;
	}

	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// Returns the session's tenant only when a session exists and its tenant is not blank.
		// Otherwise it returns the configured default.
		return null == userSession || StringUtils.isBlank(userSession.getTenantCode()) ? tenantCode : userSession.getTenantCode();
	}

	protected String getChannelCode(HttpServletRequest request) {
		// The request is ignored: the channel always comes from the bff.channelCode property.
		return channelCode;
	}

	protected UserSession getUserSession(HttpServletRequest request) {
		String token = request.getHeader(TOKEN);
		// Cookies are searched only when the header is blank. getCookies can return null when the
		// request has none, hence the check.
		if (StringUtils.isBlank(token) && null != request.getCookies()) {
			// The loop does not stop at the first match, so if several cookies are named token,
			// the last one wins.
			for (Cookie cookie : request.getCookies()) {
				if (TOKEN.equals(cookie.getName())) {
					token = cookie.getValue();
				}
			}
		}
		// Without a token there is no cache lookup and the result is null. Otherwise the cached
		// UserSession entry for the token is bound from JSON into a UserSession.
		return StringUtils.isBlank(token) ? null
				: JsonUtil.buildNormalBinder().getJsonToObject(SupDisUtil.getMap("UserSession", token), UserSession.class);
	}
}
