/*
 * Stores four region IDs (province, city, area and town), read from a caller's map, into the HTTP
 * session and into response cookies. Each ID is written under the same name in both places. One
 * method uses plain names, and the other adds a _SCORE suffix, so the two selections are kept
 * apart. IP lookup is handed to Webs.
 */
package ralbero.utils.web;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 设置地址信息
 */
public class AddressUtils {

    public static void setAddressIdToSession(HttpServletRequest request, HttpServletResponse response,Map map){


        // Each key must map to a String, or the cast throws ClassCastException; a missing key
        // yields null. The cookies set no path or max age, so container defaults apply.
        String provoiceId = (String) map.get("provoiceId");
        String cityId = (String) map.get("cityId");
        String areaId = (String) map.get("areaId");
        String townId = (String) map.get("townId");

        request.getSession().setAttribute("AREA_LEVEL_PROVINCE_ID",provoiceId);
        response.addCookie(new Cookie("AREA_LEVEL_PROVINCE_ID",provoiceId));
        request.getSession().setAttribute("AREA_LEVEL_CITY_ID",cityId);
        response.addCookie(new Cookie("AREA_LEVEL_CITY_ID",cityId));
        request.getSession().setAttribute("AREA_LEVEL_AREA_ID",areaId);
        response.addCookie(new Cookie("AREA_LEVEL_AREA_ID",areaId));
        request.getSession().setAttribute("AREA_LEVEL_TOWN_ID",townId);
        response.addCookie(new Cookie("AREA_LEVEL_TOWN_ID",townId));

        return;
    }

    /**
     * Same steps as setAddressIdToSession, under _SCORE names, so neither call overwrites the
     * other's values.
     */
    public static void setAddressIdToSession4Score(HttpServletRequest request, HttpServletResponse response,Map map){
        String provoiceId = (String) map.get("provoiceId");
        String cityId = (String) map.get("cityId");
        String areaId = (String) map.get("areaId");
        String townId = (String) map.get("townId");

        request.getSession().setAttribute("AREA_LEVEL_PROVINCE_ID_SCORE",provoiceId);
        response.addCookie(new Cookie("AREA_LEVEL_PROVINCE_ID_SCORE",provoiceId));
        request.getSession().setAttribute("AREA_LEVEL_CITY_ID_SCORE",cityId);
        response.addCookie(new Cookie("AREA_LEVEL_CITY_ID_SCORE",cityId));
        request.getSession().setAttribute("AREA_LEVEL_AREA_ID_SCORE",areaId);
        response.addCookie(new Cookie("AREA_LEVEL_AREA_ID_SCORE",areaId));
        request.getSession().setAttribute("AREA_LEVEL_TOWN_ID_SCORE",townId);
        response.addCookie(new Cookie("AREA_LEVEL_TOWN_ID_SCORE",townId));

        return;
    }

    /**
     * 根据不同环境获取ip
     */
    public static String getRemoteIp(HttpServletRequest request) {

        // The result comes unchanged from Webs.getIp.
        return Webs.getIp(request);
    }


}
