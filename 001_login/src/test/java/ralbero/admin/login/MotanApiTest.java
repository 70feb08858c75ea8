/*
 * Starts the whole application, then calls its user and menu services the way another system
 * would: through motan clients located via zookeeper. Zookeeper must be running on localhost:2181
 * for this test to pass.
 */
package ralbero.admin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RefererConfig;
import com.weibo.api.motan.config.RegistryConfig;

import java.util.List;

import org.junit.Test;

import ralbero.admin.api.AdminMenuApi;
import ralbero.admin.api.AdminUserApi;
import ralbero.admin.sso.AdminMenu;
import ralbero.admin.sso.AdminUser;

/**
 * 其它后台系统通过zookeeper调用用户和菜单服务
 */
public class MotanApiTest {

    @Test
    public void otherSystemsLoadUsersAndMenus() {
        // Port 0 lets the embedded web server take any free port.
        System.setProperty("server.port", "0");
        AdminLoginApp.main(new String[0]);

        AdminUserApi adminUserApi = referer(AdminUserApi.class);
        AdminUser admin = adminUserApi.findByUsername("admin");
        assertEquals("admin", admin.getUsername());
        assertEquals("管理员", admin.getRoles().get(0).getName());
        // A name built from nanoTime is not stored, so the service must return null.
        assertNull(adminUserApi.findByUsername("nobody-" + System.nanoTime()));

        // For /admin/user/list the longest matching url is /admin/user, so only it is open; /admin
        // is also a prefix but stays closed.
        List<AdminMenu> menus = referer(AdminMenuApi.class).loadMenu("login", "admin", "/admin/user/list");
        assertEquals("/admin", menus.get(0).getUrl());
        assertEquals("/admin/user", menus.get(1).getUrl());
        assertTrue(menus.get(1).getOpen() && !menus.get(0).getOpen() && menus.get(1).getChildren().isEmpty());
    }

    /**
     * Builds a motan client without Spring. The group must match the one the services are exported
     * under, and calls time out after 3000 ms.
     */
    private <T> T referer(Class<T> api) {
        RegistryConfig registry = new RegistryConfig();
        registry.setRegProtocol("zookeeper");
        registry.setAddress("localhost:2181");
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        RefererConfig<T> referer = new RefererConfig<>();
        referer.setInterface(api);
        referer.setGroup("admin-sso");
        referer.setRequestTimeout(3000);
        referer.setRegistry(registry);
        referer.setProtocol(protocol);
        return referer.getRef();
    }
}
