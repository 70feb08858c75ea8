/*
 * Looks up admin users by username and lists them page by page, filtered by soft-delete and valid
 * flags.
 */
package ralbero.admin.sso.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminUser;

public interface AdminUserRepos extends JpaRepository<AdminUser, String> {

    /**
     * No isDelete filter here, so soft-deleted users are found as well.
     */
    AdminUser findByUsername(String username);

    Page<AdminUser> findByIsDelete(boolean isDelete,Pageable pageable);

    /**
     * The username argument needs its own % wildcards for partial matching.
     */
    Page<AdminUser> findByUsernameLikeAndValidFlagAndIsDelete(String username, boolean validFlag, boolean isDelete,Pageable pageable);

    Page<AdminUser> findByUsernameLikeAndIsDelete(String username, boolean isDelete,Pageable pageable);
}
