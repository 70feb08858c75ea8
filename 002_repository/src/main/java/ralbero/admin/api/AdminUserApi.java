package ralbero.admin.api;

import ralbero.admin.sso.AdminUser;

/**
 * 后台用户查询服务(motan rpc)
 */
public interface AdminUserApi {

    /**
     * 按用户名查询用户和角色，不存在时返回null
     */
    AdminUser findByUsername(String username);
}
