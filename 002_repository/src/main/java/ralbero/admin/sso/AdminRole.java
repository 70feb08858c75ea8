/*
 * JPA entity for a role with a name, a valid flag and the menus it may see, linked many-to-many
 * through the admin_role_menu table. Its menus list uses the JPA default lazy fetch, unlike the
 * user's eager roles, so the list is loaded on first access rather than together with the role.
 */
package ralbero.admin.sso;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

import ralbero.utils.sql.BaseDomain;

/**
 * 后台角色
 */
@Entity
public class AdminRole extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 角色名
     */
    private String name;

    /**
     * 是否有效
     */
    private Boolean validFlag;

    /**
     * 角色可见的菜单
     */
    @ManyToMany
    @JoinTable(name = "admin_role_menu", joinColumns = @JoinColumn(name = "role_id"), inverseJoinColumns = @JoinColumn(name = "menu_id"))
    private List<AdminMenu> menus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Boolean validFlag) {
        this.validFlag = validFlag;
    }

    public List<AdminMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<AdminMenu> menus) {
        this.menus = menus;
    }
}
