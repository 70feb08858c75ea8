/*
 * Offers only the inherited CRUD operations, keyed by a String id.
 */
package ralbero.admin.sso.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.admin.sso.AdminSystem;

public interface AdminSystemRepos extends JpaRepository<AdminSystem, String> {

}
