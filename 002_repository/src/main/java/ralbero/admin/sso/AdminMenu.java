/*
 * JPA entity for one menu entry. It belongs to a system and may point to a parent menu, and those
 * parent links are what store the tree. Children and open are not persisted; the menu loader fills
 * them for each request.
 */
package ralbero.admin.sso;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ralbero.utils.sql.BaseDomain;

/**
 * 后台菜单
 */
@Entity
public class AdminMenu extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 菜单名
     */
    private String name;

    /**
     * 链接
     */
    private String url;

    /**
     * 上级菜单，顶级菜单为空
     */
    @ManyToOne
    private AdminMenu parent;

    /**
     * 所属系统
     */
    @ManyToOne
    private AdminSystem system;

    /**
     * 下级菜单，加载菜单时填充
     */
    @Transient
    private List<AdminMenu> children;

    /**
     * 是否为当前请求所在的菜单
     */
    @Transient
    private Boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AdminMenu getParent() {
        return parent;
    }

    public void setParent(AdminMenu parent) {
        this.parent = parent;
    }

    public AdminSystem getSystem() {
        return system;
    }

    public void setSystem(AdminSystem system) {
        this.system = system;
    }

    /**
     * Null until the menu loader sets it. The loader attaches a child only to a parent whose list
     * it has set, so a menu whose parent was not loaded is left out of the tree.
     */
    public List<AdminMenu> getChildren() {
        return children;
    }

    public void setChildren(List<AdminMenu> children) {
        this.children = children;
    }

    /**
     * Null on a freshly loaded entity. The loader sets it false on every granted menu, then true
     * on the current menu and its ancestors.
     */
    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }
}
