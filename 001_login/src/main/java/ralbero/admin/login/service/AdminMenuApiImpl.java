/*
 * Loads the menus a user is granted in one system, links them into a tree and marks open the
 * branch that holds the requested page. It returns only the top menus, and the rest of the tree
 * hangs off their children lists. The read-only transaction covers the whole call.
 */
package ralbero.admin.login.service;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import ralbero.admin.api.AdminMenuApi;
import ralbero.admin.sso.AdminMenu;
import ralbero.admin.sso.repository.AdminMenuRepos;

@MotanService(basicService = "motanServerBasicConfig")
@Transactional(readOnly = true)
public class AdminMenuApiImpl implements AdminMenuApi {
	@Autowired
	private AdminMenuRepos adminMenuRepos;

	@Override
	public List<AdminMenu> loadMenu(String system, String username, String uri) {
		List<AdminMenu> menus = adminMenuRepos.findGrantedMenus(username, system);
		List<AdminMenu> topMenus = new ArrayList<>();
		//当前请求所在的菜单：链接为请求地址前缀的最长者
		AdminMenu current = null;
		// Each menu is reset first because children and open are not stored. Of the menus whose
		// url is a prefix of uri, the longest wins, so for /admin/user/list the menu /admin/user
		// beats /admin, and a tie keeps the earlier menu.
		for (AdminMenu menu : menus) {
			menu.setChildren(new ArrayList<>());
			menu.setOpen(false);
			if (menu.getParent() == null) {
				topMenus.add(menu);
			}
			if (menu.getUrl() != null && uri.startsWith(menu.getUrl())
					&& (current == null || menu.getUrl().length() > current.getUrl().length())) {
				current = menu;
			}
		}
		// Linking runs as a second pass so that a child listed before its parent is not lost when
		// the first loop resets the parent's list.
		for (AdminMenu menu : menus) {
			if (menu.getParent() != null && menu.getParent().getChildren() != null) {
				menu.getParent().getChildren().add(menu);
			}
		}
		// Walks up from the current menu, marking it and every ancestor open.
		for (AdminMenu menu = current; menu != null; menu = menu.getParent()) {
			menu.setOpen(true);
		}
		return topMenus;
	}
}
