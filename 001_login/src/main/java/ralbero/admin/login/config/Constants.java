/*
 * Holds the shared business URL path prefix constant.
 */
package ralbero.admin.login.config;

public class Constants {

    /**
     * 业务路径前缀
     */
    public static final String BUSINESS_PERFIX_PATH = "/admin";

}
