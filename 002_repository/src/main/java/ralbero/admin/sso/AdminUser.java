/*
 * JPA entity for an admin account: username, encrypted password, phone, valid flag and roles.
 * Roles are fetched eagerly through the admin_user_role table, so they arrive with the user and
 * can still be read after the loading transaction ends, for example when the user is returned
 * through the motan service.
 */
package ralbero.admin.sso;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

import ralbero.utils.sql.BaseDomain;

/**
 * 后台用户
 */
@Entity
public class AdminUser extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码，Passwords.encryptPassword加密后保存
     */
    private String password;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 是否有效
     */
    private Boolean validFlag;

    /**
     * 角色
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "admin_user_role", joinColumns = @JoinColumn(name = "user_id"), inverseJoinColumns = @JoinColumn(name = "role_id"))
    private List<AdminRole> roles;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Holds only the encrypted form; a login re-encrypts the typed password and compares the
     * strings.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The login query reads the valid_flag column as the account's enabled flag, so false blocks
     * sign-in.
     */
    public Boolean getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Boolean validFlag) {
        this.validFlag = validFlag;
    }

    public List<AdminRole> getRoles() {
        return roles;
    }

    public void setRoles(List<AdminRole> roles) {
        this.roles = roles;
    }
}
