/*
 * Renders the login view for GET /admin/login and /admin/failure, and also for POST /admin/login.
 * The POST handler itself performs no authentication work.
 */
package ralbero.admin.login.web;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/admin")
public class LoginController {

    @RequestMapping(method = RequestMethod.GET,value = {"login","failure"})
    public String loginPage(HttpServletRequest request) {
        return "login";
    }

    @RequestMapping(method = RequestMethod.POST,value = "login")
    public String doLogin() {
        return "login";
    }

}
