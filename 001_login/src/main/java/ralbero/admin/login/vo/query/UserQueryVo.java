/*
 * Holds the user list filters bound from the request. validFlag stays a string so the value 2 can
 * mean both states, and the tests show that null also applies no status filter.
 */
package ralbero.admin.login.vo.query;

/**
 * 用户列表查询条件
 */
public class UserQueryVo {

    /**
     * 用户名(模糊查询)
     */
    private String username;
    /**
     * 是否有效：2全部，1有效，0无效
     */
    private String validFlag;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
