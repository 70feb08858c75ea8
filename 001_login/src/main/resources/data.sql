-- 初始数据：登录系统、管理员角色、菜单和管理员账号(admin / admin123)，重复启动不会重复插入
INSERT IGNORE INTO admin_system (id, code, name, is_delete, date_created) VALUES ('system-login', 'login', '登录中心', 0, '2026-01-01 00:00:00');
INSERT IGNORE INTO admin_role (id, name, valid_flag, is_delete, date_created) VALUES ('role-admin', '管理员', 1, 0, '2026-01-01 00:00:00');
INSERT IGNORE INTO admin_menu (id, name, url, system_id, is_delete, date_created) VALUES ('menu-home', '首页', '/admin', 'system-login', 0, '2026-01-01 00:00:00');
INSERT IGNORE INTO admin_menu (id, name, url, system_id, is_delete, date_created) VALUES ('menu-user', '用户管理', '/admin/user', 'system-login', 0, '2026-01-01 00:00:01');
INSERT INTO admin_role_menu (role_id, menu_id) SELECT 'role-admin', id FROM admin_menu m WHERE id IN ('menu-home', 'menu-user') AND NOT EXISTS (SELECT 1 FROM admin_role_menu WHERE role_id = 'role-admin' AND menu_id = m.id);
INSERT IGNORE INTO admin_user (id, username, password, phone, valid_flag, is_delete, date_created) VALUES ('user-admin', 'admin', '043e1d435ffe5156f91521525b70dce1daf123c9740177ef170ae98e33e93df2', '', 1, 0, '2026-01-01 00:00:00');
INSERT INTO admin_user_role (user_id, role_id) SELECT 'user-admin', 'role-admin' FROM dual WHERE NOT EXISTS (SELECT 1 FROM admin_user_role WHERE user_id = 'user-admin' AND role_id = 'role-admin');
