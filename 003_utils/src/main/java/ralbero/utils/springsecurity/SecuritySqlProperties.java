/*
 * Holds three configurable table names, for users, roles and the user-role link, as plain bean
 * properties. The class sets no defaults, so each name stays null until a setter supplies it.
 */
package ralbero.utils.springsecurity;

/**
 * 系统用户查询的表名配置（admin.security.*）
 */
public class SecuritySqlProperties {

    /**
     * 用户表
     */
    private String userTable;
    /**
     * 角色表
     */
    private String roleTable;
    /**
     * 用户角色关联表
     */
    private String userRoleTable;

    public String getUserTable() {
        return userTable;
    }

    public void setUserTable(String userTable) {
        this.userTable = userTable;
    }

    public String getRoleTable() {
        return roleTable;
    }

    public void setRoleTable(String roleTable) {
        this.roleTable = roleTable;
    }

    public String getUserRoleTable() {
        return userRoleTable;
    }

    public void setUserRoleTable(String userRoleTable) {
        this.userRoleTable = userRoleTable;
    }
}
