/*
 * Queries roles by soft-delete state, name and valid flag, returning pages for listing screens and
 * lists or single rows for lookups.
 */
package ralbero.admin.sso.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminRole;

public interface AdminRoleRepos extends JpaRepository<AdminRole, String> {

    Page<AdminRole> findByIsDelete(boolean isDelete, Pageable pageable);

    /**
     * Both Like arguments need caller-supplied % wildcards to match partially.
     */
    Page<AdminRole> findByNameLikeAndValidFlagLikeAndIsDelete(String name,String validFlag,boolean isDelete,Pageable pageable);

    /**
     * Exact name match, unlike the Like search above.
     */
    Page<AdminRole> findByNameAndIsDelete(String name, boolean isDelete,Pageable pageable);

    List<AdminRole> findByIsDelete(boolean isDelete);

    List<AdminRole> findByIsDeleteAndValidFlag(boolean isDelete,boolean validFlag);

    /**
     * Returns null when absent and throws if duplicate names exist among matching rows.
     */
    AdminRole findByNameAndIsDelete(String name,boolean isDelete);

}
