/*
 * Loads admin menus, either by parent, by soft-delete flag, or as granted to one user within one
 * system.
 */
package ralbero.admin.sso.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

import ralbero.admin.sso.AdminMenu;

public interface AdminMenuRepos extends JpaRepository<AdminMenu, String> {

    /**
     * Matches only direct children of the given menu, so deeper levels need repeated calls.
     */
    List<AdminMenu> findAllByParent(AdminMenu parent);

    List<AdminMenu> findByIsDelete(boolean isDelete);

    /**
     * 用户的角色在某系统中可见的未删除菜单
     */
    @Query("select distinct m from AdminUser u join u.roles r join r.menus m"
            + " where u.username = ?1 and m.system.code = ?2 and m.isDelete = false order by m.dateCreated")
    List<AdminMenu> findGrantedMenus(String username, String system);
}
