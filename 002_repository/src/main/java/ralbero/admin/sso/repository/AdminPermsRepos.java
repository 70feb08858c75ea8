/*
 * Queries permission entries, mostly excluding soft-deleted rows through isDelete, with paged and
 * unpaged variants.
 */
package ralbero.admin.sso.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminPerms;

public interface AdminPermsRepos extends JpaRepository<AdminPerms, String> {

    Page<AdminPerms> findByIsDelete(boolean isDelete,Pageable pageable);

    /**
     * Each Like argument is used as given, so callers must add % wildcards themselves, e.g.
     * "%user%".
     */
    Page<AdminPerms> findByCodeLikeAndNameLikeAndUrlLikeAndIsDelete(String code ,String name ,String url ,boolean isDelete,Pageable pageable);

    List<AdminPerms> findByIsDelete(boolean isDelete);

    /**
     * A single result: null when nothing matches, an exception when several rows match.
     */
    AdminPerms findByNameAndIsDelete(String name,boolean isDelete);
}
