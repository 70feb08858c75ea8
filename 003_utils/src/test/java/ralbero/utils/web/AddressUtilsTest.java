/*
 * Tests AddressUtils. Both address setters must put the province and area ids in the session and
 * the city and town ids in cookies, with the score variant adding _SCORE to each name. getRemoteIp
 * must prefer the first X-Forwarded-For entry over the remote address.
 */
package ralbero.utils.web;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * 地址信息和客户端ip
 */
public class AddressUtilsTest {

    @Test
    public void addressIdsGoToSessionAndCookies() {
        Map<String, String> map = new HashMap<>();
        // The map key is spelled provoiceId, and the province assertion depends on that exact
        // spelling.
        map.put("provoiceId", "11");
        map.put("cityId", "1101");
        map.put("areaId", "110101");
        map.put("townId", "110101001");
        MockHttpServletRequest request = new MockHttpServletRequest();
        MockHttpServletResponse response = new MockHttpServletResponse();
        AddressUtils.setAddressIdToSession(request, response, map);
        AddressUtils.setAddressIdToSession4Score(request, response, map);
        // The empty suffix checks the plain setter and _SCORE the score one, both against the same
        // request and response, so neither may overwrite the other's names.
        for (String suffix : new String[]{"", "_SCORE"}) {
            assertEquals("11", request.getSession().getAttribute("AREA_LEVEL_PROVINCE_ID" + suffix));
            assertEquals("1101", response.getCookie("AREA_LEVEL_CITY_ID" + suffix).getValue());
            assertEquals("110101", request.getSession().getAttribute("AREA_LEVEL_AREA_ID" + suffix));
            assertEquals("110101001", response.getCookie("AREA_LEVEL_TOWN_ID" + suffix).getValue());
        }
    }

    @Test
    public void remoteIpPrefersForwardedClient() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteAddr("127.0.0.2");
        // With no forwarding header, the socket's remote address is returned.
        assertEquals("127.0.0.2", AddressUtils.getRemoteIp(request));
        request.addHeader("X-Forwarded-For", "127.0.0.9, 127.0.0.2");
        // The first listed entry is taken as the client; the later entry, matching the remote
        // address, is ignored.
        assertEquals("127.0.0.9", AddressUtils.getRemoteIp(request));
    }
}
