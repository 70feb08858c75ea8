/*
 * Drives the real login flow through the Spring Security filter chain with MockMvc. A form login
 * creates a session, and that session is then reused to render the home page with its menus.
 * Failed and anonymous requests are sent back to the public login pages. The tests need a stored
 * admin user with the password used below, plus granted menus for /admin and /admin/user.
 */
package ralbero.admin.login;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.unauthenticated;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 登录和首页菜单
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AdminLoginApp.class)
public class LoginTest {

    @Autowired
    WebApplicationContext context;

    MockMvc mvc;

    @Before
    public void setUp() {
        // springSecurity() adds the security filters; without them formLogin would not
        // authenticate and none of the redirects asserted below would happen.
        mvc = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
    }

    @Test
    public void adminSignsInAndSeesItsMenus() throws Exception {
        // The session from the login request carries the authentication, so it is passed to the
        // next request; the cast is needed because session() takes a MockHttpSession.
        MockHttpSession session = (MockHttpSession) mvc.perform(formLogin("/admin/login").user("admin").password("admin123"))
                .andExpect(redirectedUrl("/admin"))
                .andReturn().getRequest().getSession();
        // For /admin the home menu has the longest matching url, so it renders open and bold while
        // user management stays closed.
        mvc.perform(get("/admin").session(session))
                .andExpect(content().string(containsString("欢迎，admin")))
                .andExpect(content().string(containsString("class=\"open\" style=\"font-weight:bold\"><a href=\"/admin\">首页</a>")))
                .andExpect(content().string(containsString("<li><a href=\"/admin/user\">用户管理</a>")));
    }

    @Test
    public void wrongPasswordAndAnonymousStayOut() throws Exception {
        // A wrong password goes to the failure url and leaves the request unauthenticated.
        mvc.perform(formLogin("/admin/login").user("admin").password("wrong"))
                .andExpect(redirectedUrl("/admin/failure"))
                .andExpect(unauthenticated());
        // An anonymous request to a protected page is redirected to the absolute login url.
        mvc.perform(get("/admin")).andExpect(redirectedUrl("http://localhost/admin/login"));
        // The failure page is public, so it renders without a session.
        mvc.perform(get("/admin/failure")).andExpect(content().string(containsString("登录失败")));
    }
}
