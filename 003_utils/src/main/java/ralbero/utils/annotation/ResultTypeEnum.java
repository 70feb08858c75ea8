/*
 * Result kinds for MemberLogin: page or json, with json the default.
 */
package ralbero.utils.annotation;

public enum ResultTypeEnum {
    // 页面返回
    page,
    // json提示信息返回
    json

}
