/*
 * JPA entity for an admin system that signs in through this login center, identified by a code and
 * a name. Menus point to it to say which system they belong to.
 */
package ralbero.admin.sso;

import javax.persistence.Entity;

import ralbero.utils.sql.BaseDomain;

/**
 * 接入登录中心的后台系统
 */
@Entity
public class AdminSystem extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * 系统编码
     */
    private String code;

    /**
     * 系统名称
     */
    private String name;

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
}
