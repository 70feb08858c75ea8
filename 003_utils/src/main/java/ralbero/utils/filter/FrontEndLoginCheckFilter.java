/*
 * Servlet filter that redirects visitors without a logged-in member to a login page on configured
 * URL patterns. initBeanWrapper reads the filter init parameters and feeds them to the setters.
 * Per request, Ant-style exclude patterns are checked first and pass straight through. Check
 * patterns then decide whether SESSION_MEMBER_ID must be present and non-blank. On a failed check
 * the filter stores a return URL under SESSION_LOGIN_BACK_URL and redirects to loginUrl without
 * calling the rest of the chain.
 */
package ralbero.utils.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;
import org.springframework.web.filter.OncePerRequestFilter;

import ralbero.utils.GlobalContants;

/**
 * 用户登录认证过滤器
 */
public class FrontEndLoginCheckFilter extends OncePerRequestFilter {

	private String loginUrl = null;
	private String defaultSuccessUrl = null;
	private String[] checkUrls = new String[0];
	private String[] excludeUrls = new String[0];
	/**
	 * Ant-style matching, so configured patterns may use *, ** and ?.
	 */
	PathMatcher matcher = new AntPathMatcher();
	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		String requestUrl = request.getRequestURI();

		/** 0先判断是否是不需要过滤的url **/
		for (String excludeUrl : this.excludeUrls) {
			// Exclusion wins: a URI matching both an exclude and a check pattern is let through
			// unchecked.
			if (this.matcher.match(excludeUrl, requestUrl)) {
				filterChain.doFilter(request, response);
				return;
			}
		}

		/** 1.先检查 **/
		boolean checkFlag = false;
		for (String checkUrl : this.checkUrls) {
			if (this.matcher.match(checkUrl, requestUrl)) {
				checkFlag = true;
				break;
			}
		}

		/** 2.需要校验的url **/
		if (checkFlag) {
			Object sessionMemberId = request.getSession().getAttribute(GlobalContants.SESSION_MEMBER_ID);
			// Any attribute whose toString is blank, such as an empty string, counts as not logged
			// in.
			if (sessionMemberId == null || StringUtils.isBlank(sessionMemberId.toString())) {// 如果用户没有登录，跳转至登录页面
				//记住所要访问的url，有需要可在登录后跳回去
				if (request.getMethod() == null || !"get".equals(request.getMethod().toLowerCase().trim())) {
					// For any method other than GET, including a missing one, the default success
					// URL is stored instead of the requested one.
					request.getSession().setAttribute(GlobalContants.SESSION_LOGIN_BACK_URL, this.defaultSuccessUrl);
				} else {// 只有get请求的情况下才需要记录之前访问的url
						// 同时需要去除登录url，以防跳回登录页面
					if (this.matcher.match(this.loginUrl, requestUrl)) {
						// Storing the login URL itself would send the user back to the login page
						// after logging in.
						request.getSession().setAttribute(GlobalContants.SESSION_LOGIN_BACK_URL, this.defaultSuccessUrl);
					} else {
						// getRequestURL omits the query string, so it is appended; a request for
						// /a?x=1 stores the full URL ending in ?x=1.
						StringBuffer url = request.getRequestURL();
						if (request.getQueryString() != null) {
							url.append('?').append(request.getQueryString());
						}
						request.getSession().setAttribute(GlobalContants.SESSION_LOGIN_BACK_URL, url.toString());
					}

				}
				// Returning here skips the chain, so the protected resource is never reached for
				// this request.
				response.sendRedirect(this.loginUrl);
				return;
			}
		}

		/** 3.以上都不满足才继续接下去的filter **/
		filterChain.doFilter(request, response);
	}

	@Override
	protected void initBeanWrapper(BeanWrapper bw) throws BeansException {
		super.initBeanWrapper(bw);
		// Runs after the superclass binding. A missing parameter leaves the field's default, while
		// a blank loginUrl throws from setLoginUrl.
		if (this.getFilterConfig().getInitParameter("loginUrl") != null) {
			this.setLoginUrl(this.getFilterConfig().getInitParameter("loginUrl"));
		}
		if (this.getFilterConfig().getInitParameter("checkUrls") != null) {
			this.setCheckUrls(this.getFilterConfig().getInitParameter("checkUrls"));
		}
		if (this.getFilterConfig().getInitParameter("excludeUrls") != null) {
			this.setExcludeUrls(this.getFilterConfig().getInitParameter("excludeUrls"));
		}
		if (this.getFilterConfig().getInitParameter("defaultSuccessUrl") != null) {
			this.setDefaultSuccessUrl(this.getFilterConfig().getInitParameter("defaultSuccessUrl"));
		}
	}

	/**
	 * 设置登录页面
	 * @param loginUrl
	 */
	public void setLoginUrl(String loginUrl) {
		// Rejects null or blank at configuration time.
		if (StringUtils.isNotBlank(loginUrl)) {
			this.loginUrl = loginUrl;
		} else {
			throw new RuntimeException("未配置登录url");
		}
	}
	/**
	 * Null is allowed. Non-GET or login-page requests then set a null back URL, which HttpSession
	 * treats as removing the attribute.
	 */
	public void setDefaultSuccessUrl(String defaultSuccessUrl) {
		this.defaultSuccessUrl = defaultSuccessUrl;
	}


	/**
	 * 需校验的url
	 * @param checkUrls
	 */
	public void setCheckUrls(String checkUrls) {
		if (StringUtils.isNotBlank(checkUrls)) {
			// Split on commas only, with no trimming. A blank value keeps the previous array,
			// which is empty by default, so nothing is checked.
			this.checkUrls = checkUrls.split(",");
		}
	}

	/**
	 * 忽略拦截器的url
	 * @param excludeUrls
	 */
	public void setExcludeUrls(String excludeUrls) {
		if (StringUtils.isNotBlank(excludeUrls)) {
			// Same splitting as setCheckUrls. With no value set, no URL is excluded.
			this.excludeUrls = excludeUrls.split(",");
		}
	}
}
