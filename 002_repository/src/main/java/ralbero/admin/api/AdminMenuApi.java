package ralbero.admin.api;

import java.util.List;

import ralbero.admin.sso.AdminMenu;

/**
 * 后台菜单服务(motan rpc)
 */
public interface AdminMenuApi {

    /**
     * 加载用户在某系统中可见的顶级菜单及其下级菜单，并标记当前请求所在的菜单
     * @param system 系统编码
     * @param username 用户名
     * @param uri 当前请求地址
     */
    List<AdminMenu> loadMenu(String system, String username, String uri);
}
