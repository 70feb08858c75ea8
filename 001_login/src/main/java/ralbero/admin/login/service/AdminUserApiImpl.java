/*
 * Serves AdminUser lookups to Motan RPC callers inside read-only transactions. It returns detached
 * copies, so no lazily loaded collection is sent to the caller.
 */
package ralbero.admin.login.service;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import ralbero.admin.api.AdminUserApi;
import ralbero.admin.sso.AdminRole;
import ralbero.admin.sso.AdminUser;
import ralbero.admin.sso.repository.AdminUserRepos;

@MotanService(basicService = "motanServerBasicConfig")
@Transactional(readOnly = true)
public class AdminUserApiImpl implements AdminUserApi {
	@Autowired
	private AdminUserRepos adminUserRepos;

	@Override
	public AdminUser findByUsername(String username) {
		AdminUser adminUser = adminUserRepos.findByUsername(username);
		// An unknown username yields null rather than an exception.
		if (adminUser == null) {
			return null;
		}
		//rpc调用方没有hibernate会话，返回不含延迟加载集合的副本
		AdminUser result = new AdminUser();
		// Roles are left out of the bulk copy and rebuilt below, each role copied without its
		// menus. The result therefore carries the user and its roles but no menus.
		BeanUtils.copyProperties(adminUser, result, "roles");
		List<AdminRole> roles = new ArrayList<>();
		for (AdminRole role : adminUser.getRoles()) {
			AdminRole copy = new AdminRole();
			BeanUtils.copyProperties(role, copy, "menus");
			roles.add(copy);
		}
		result.setRoles(roles);
		return result;
	}
}
