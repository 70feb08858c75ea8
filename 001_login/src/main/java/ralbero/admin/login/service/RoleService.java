package ralbero.admin.login.service;

import org.springframework.stereotype.Component;

/**
 * 角色管理
 */
@Component
public class RoleService {


}
