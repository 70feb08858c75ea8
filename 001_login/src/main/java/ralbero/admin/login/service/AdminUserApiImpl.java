package ralbero.admin.login.service;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import ralbero.admin.api.AdminUserApi;
import ralbero.admin.sso.AdminUser;
import ralbero.admin.sso.repository.AdminUserRepos;

@MotanService(basicService = "motanServerBasicConfig")
@Transactional(readOnly = true)
public class AdminUserApiImpl implements AdminUserApi {
	@Autowired
	private AdminUserRepos adminUserRepos;

	@Override
	public AdminUser findByUsername(String username) {
		return adminUserRepos.findByUsername(username);
	}
}
