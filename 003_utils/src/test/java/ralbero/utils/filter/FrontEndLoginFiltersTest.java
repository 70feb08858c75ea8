/*
 * Runs both front-end login filters through the same scenario with Spring mock servlet objects,
 * each filter using its own member and back-URL session keys. check() configures the login,
 * checked, excluded and default-success URLs as init parameters. run() then builds a new request,
 * session and chain for each call and keeps the session and response in fields for the assertions
 * that follow. A chain whose getRequest() is null means the filter stopped the request instead of
 * passing it on.
 */
package ralbero.utils.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.filter.OncePerRequestFilter;

import ralbero.utils.GlobalContants;

/**
 * 前台登录过滤器：普通会员和积分会员各自的session key
 */
public class FrontEndLoginFiltersTest {

    @Test
    public void memberFilter() throws Exception {
        check(new FrontEndLoginCheckFilter(), GlobalContants.SESSION_MEMBER_ID, GlobalContants.SESSION_LOGIN_BACK_URL);
    }

    @Test
    public void scoreMemberFilter() throws Exception {
        check(new FrontEndLoginScoreCheckFilter(), GlobalContants.SESSION_MEMBER_ID_SCORE, GlobalContants.SESSION_LOGIN_BACK_URL_SCORE);
    }

    private void check(OncePerRequestFilter filter, String memberKey, String backUrlKey) throws Exception {
        MockFilterConfig config = new MockFilterConfig("loginFilter");
        config.addInitParameter("loginUrl", "/login");
        // /login is listed among the checked URLs so the test can show that requesting the login
        // page itself stores the default page as the back URL.
        config.addInitParameter("checkUrls", "/member/**,/login");
        config.addInitParameter("excludeUrls", "/member/public/**");
        config.addInitParameter("defaultSuccessUrl", "/home");
        filter.init(config);

        //排除的url直接通过
        assertNotNull(run(filter, "GET", "/member/public/a", null).getRequest());
        //未登录的GET请求记住原地址
        MockFilterChain chain = run(filter, "GET", "/member/orders", "page=2");
        assertNull(chain.getRequest());
        // For an unauthenticated GET, the full URL with its query string is stored under the
        // back-URL key and the response redirects to loginUrl.
        assertEquals("http://localhost/member/orders?page=2", lastSession.getAttribute(backUrlKey));
        assertEquals("/login", lastResponse.getRedirectedUrl());
        //其它方法和登录页本身跳回默认页
        run(filter, "POST", "/member/orders", null);
        // A non-GET request stores defaultSuccessUrl rather than its own URL.
        assertEquals("/home", lastSession.getAttribute(backUrlKey));
        run(filter, "GET", "/login", null);
        assertEquals("/home", lastSession.getAttribute(backUrlKey));
        //另一种会员的登录信息不算
        String otherKey = memberKey.equals(GlobalContants.SESSION_MEMBER_ID) ? GlobalContants.SESSION_MEMBER_ID_SCORE : GlobalContants.SESSION_MEMBER_ID;
        assertNull(run(filter, "GET", "/member/orders", null, otherKey).getRequest());
        //已登录通过
        assertNotNull(run(filter, "GET", "/member/orders", null, memberKey).getRequest());
    }

    /**
     * Each run() call overwrites these fields, so they describe only the most recent request and
     * must be checked right after the call they belong to.
     */
    private HttpSession lastSession;
    private MockHttpServletResponse lastResponse;

    private MockFilterChain run(OncePerRequestFilter filter, String method, String uri, String query, String... loggedInKeys)
            throws java.io.IOException, ServletException {
        MockHttpServletRequest request = new MockHttpServletRequest(method, uri);
        request.setQueryString(query);
        // Each given key marks the new session as logged in for that member kind with a dummy id.
        for (String key : loggedInKeys) {
            request.getSession().setAttribute(key, "m1");
        }
        lastSession = request.getSession();
        lastResponse = new MockHttpServletResponse();
        MockFilterChain chain = new MockFilterChain();
        filter.doFilter(request, lastResponse, chain);
        return chain;
    }
}
