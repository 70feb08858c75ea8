/*
 * Gives JPA subclasses a string primary key, a soft-delete flag and a creation timestamp.
 * Hibernate's uuid2 generator fills the id when it is not set, isDelete starts false, and
 * dateCreated is taken when the object is constructed.
 */
package ralbero.utils.sql;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * 实体基类：主键、删除标记、创建时间
 */
@MappedSuperclass
public abstract class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;

    /**
     * 是否删除
     */
    private Boolean isDelete = false;

    /**
     * 创建时间，修改时不更新
     */
    @Column(updatable = false)
    private Date dateCreated = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * The column is not updatable, so a value set here after the entity was inserted is not
     * written back by an update.
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }
}
