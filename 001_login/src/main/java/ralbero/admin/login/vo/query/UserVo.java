/*
 * One row of the user list, serialized into the aaData array of the DataTables reply with fields
 * such as username and rolename.
 */
package ralbero.admin.login.vo.query;

/**
 * 用户列表行数据
 */
public class UserVo {

    /**
     * Unlike the query's string flag, validFlag here is a Boolean, and rolename carries the role's
     * name, not its id.
     */
    private String id;
    private String username;
    private String rolename;
    private String phone;
    private Boolean validFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Boolean validFlag) {
        this.validFlag = validFlag;
    }
}
