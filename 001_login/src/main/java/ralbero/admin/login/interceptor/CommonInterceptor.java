/*
 * Before a request is handled, puts the logged-in admin user into request-scope attributes, and
 * for non-AJAX requests also the menu tree. preHandle checks the Spring Security authentication
 * and looks the user up through AdminUserApi by username. It then loads menus for the "login"
 * system and the current request URI. postHandle and afterCompletion do nothing.
 */
package ralbero.admin.login.interceptor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.handler.DispatcherServletWebRequest;

import ralbero.admin.api.AdminMenuApi;
import ralbero.admin.api.AdminUserApi;
import ralbero.admin.sso.AdminMenu;
import ralbero.admin.sso.AdminUser;
import ralbero.utils.interceptor.BusinessWebInterceptor;

/**
 * 通用拦截器，处理通用的扩展功能，又不适合放在基类中的功能
 * 例如：登陆用户信息等
 */
@Component
public class CommonInterceptor extends BusinessWebInterceptor {

    @Autowired
    AdminUserApi adminUserApi;
    @Autowired
    AdminMenuApi adminMenuApi;

    @Override
    public void preHandle(WebRequest request) throws Exception {
       //设置登录人信息
        if (SecurityContextHolder.getContext().getAuthentication().isAuthenticated()==false) {
            // An unauthenticated request leaves neither a user nor menu attributes on the request.
            return;
        }
       // Principals that are not UserDetails, such as the plain String an anonymous authentication
       // carries, are skipped, which keeps the cast below valid.
       if (!(SecurityContextHolder.getContext().getAuthentication().getPrincipal() instanceof UserDetails)) {
            return;
        }
        
        UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        if (userDetails!=null ) {
            //登录用户信息
            request.setAttribute("user", adminUserApi.findByUsername(userDetails.getUsername()), WebRequest.SCOPE_REQUEST);
        }
        // Menus load only when the X-Requested-With header is absent and the user lookup found
        // someone. The cast to DispatcherServletWebRequest is how the request URI is read.
        if(request.getHeader("X-Requested-With")==null && request.getAttribute("user", WebRequest.SCOPE_REQUEST)!=null) {
            //菜单树只在非异步请求时获取
            AdminUser user = (AdminUser)request.getAttribute("user", WebRequest.SCOPE_REQUEST);
            List<AdminMenu> adminMenuList = adminMenuApi.loadMenu("login",user.getUsername(),((DispatcherServletWebRequest)request).getRequest().getRequestURI());
            request.setAttribute("adminMenus",adminMenuList,WebRequest.SCOPE_REQUEST);
        }

    }

    @Override
    public void postHandle(WebRequest request, ModelMap model) throws Exception {
    }

    @Override
    public void afterCompletion(WebRequest request, Exception ex) throws Exception {

    }
}
