package ralbero.admin.sso.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminMenu;

public interface AdminMenuRepos extends JpaRepository<AdminMenu, String> {

    List<AdminMenu> findAllByParent(AdminMenu parent);

    List<AdminMenu> findByIsDelete(boolean isDelete);
}
