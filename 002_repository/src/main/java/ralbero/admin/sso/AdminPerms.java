/*
 * Plain JPA entity holding a permission's code, display name and url, with getters and setters
 * only. It declares no id field, so its identity is inherited from BaseDomain.
 */
package ralbero.admin.sso;

import javax.persistence.Entity;

import ralbero.utils.sql.BaseDomain;

/**
 * 权限
 */
@Entity
public class AdminPerms extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 权限编码
     */
    private String code;

    /**
     * 权限名称
     */
    private String name;

    /**
     * 链接
     */
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
}
