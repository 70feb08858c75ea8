/*
 * Resolves the client address from the first comma-separated X-Forwarded-For entry, trimmed; when
 * the header is blank or absent, it uses the socket's remote address.
 */
package ralbero.utils.web;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * web请求工具
 */
public abstract class Webs {

    /**
     * 客户端ip：经过代理时取X-Forwarded-For中的第一个地址，否则取请求的远端地址
     */
    public static String getIp(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
