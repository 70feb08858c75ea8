/*
 * Reads resource rows, which pair a permission expression with a URL, filtered by the soft-delete
 * flag.
 */
package ralbero.admin.sso.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminResource;

public interface AdminResourceRepos extends JpaRepository<AdminResource, String>{

    Page<AdminResource> findByIsDelete(boolean isDelete, Pageable pageable);

    /**
     * Like matching uses the arguments verbatim, so % wildcards must come from the caller.
     */
    Page<AdminResource> findByPermExpLikeAndUrlLikeAndIsDelete(String permExp, String url, boolean isDelete, Pageable pageable);

    List<AdminResource> findByIsDelete(boolean isDelete);
}
