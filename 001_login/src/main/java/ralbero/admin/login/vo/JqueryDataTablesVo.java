/*
 * Binds the old-style DataTables paging parameters from a request, and starts the reply map with
 * the echoed request number.
 */
package ralbero.admin.login.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * jQuery DataTables服务端分页参数(旧版参数名)
 */
public class JqueryDataTablesVo {

    /**
     * 请求序号，原样返回
     */
    private String sEcho;
    /**
     * 起始行
     */
    private int iDisplayStart;
    /**
     * 每页行数
     */
    private int iDisplayLength = 10;

    /**
     * The getter and setter names keep the lowercase letter after get and set, so the bean
     * properties are named sEcho, iDisplayStart and iDisplayLength and match the request
     * parameters exactly.
     */
    public String getsEcho() {
        return sEcho;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    public int getiDisplayStart() {
        return iDisplayStart;
    }

    public void setiDisplayStart(int iDisplayStart) {
        this.iDisplayStart = iDisplayStart;
    }

    public int getiDisplayLength() {
        return iDisplayLength;
    }

    public void setiDisplayLength(int iDisplayLength) {
        this.iDisplayLength = iDisplayLength;
    }

    /**
     * 返回给DataTables的参数
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("sEcho", sEcho);
        return map;
    }
}
