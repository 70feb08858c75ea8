/*
 * Plain JPA entity pairing a url with a permission expression for that resource. It declares no id
 * field, so its identity is inherited from BaseDomain.
 */
package ralbero.admin.sso;

import javax.persistence.Entity;

import ralbero.utils.sql.BaseDomain;

/**
 * 受保护的资源
 */
@Entity
public class AdminResource extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 权限表达式
     */
    private String permExp;

    /**
     * 链接
     */
    private String url;

    public String getPermExp() {
        return permExp;
    }

    public void setPermExp(String permExp) {
        this.permExp = permExp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
