/*
 * Boots a minimal Spring Boot web application three times to test NginxAutoConfiguration. Without
 * nginx.enable the configuration bean is absent. When enabled, it writes this server under
 * /nginx/<upstream>/<host:port> in ZooKeeper and posts the upstream's server list to an HTTP
 * endpoint. Without serverhost, it registers the local address with port 8080. A local JDK
 * HttpServer receives the posts and records each as path plus body, and a ZooKeeper server must be
 * running at localhost:2181.
 */
package ralbero.utils.nginx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.I0Itec.zkclient.ZkClient;
import org.junit.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.embedded.EmbeddedServletContainerCustomizer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StreamUtils;

/**
 * 自动配置：nginx.enable时注册到zookeeper并推送upstream
 */
public class NginxAutoConfigurationTest {

    @Configuration
    @EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class})
    static class WebApp {
        //不设置server.port，容器改用随机端口
        @Bean
        EmbeddedServletContainerCustomizer randomPort() {
            // Port 0 lets the embedded container pick a free port; the registered port still comes
            // from configuration, which is why the last case expects 8080.
            return container -> container.setPort(0);
        }
    }

    private ConfigurableApplicationContext run(String... properties) {
        // Session storage is switched off so spring-session needs no backing store.
        return new SpringApplicationBuilder(WebApp.class).properties("spring.session.store-type=none").properties(properties).run();
    }

    @Test
    public void registersAndPushesOnlyWhenEnabled() throws Exception {
        //nginx接口的替身，记录收到的推送
        List<String> pushed = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a port; the actual port is read back for
        // nginx.nginx-server.
        HttpServer nginx = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        nginx.createContext("/upstream/", exchange -> {
            pushed.add(exchange.getRequestURI().getPath() + " " + StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // A length of -1 sends the reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        nginx.start();
        // A nanoTime-based upstream name keeps the ZooKeeper paths of separate runs apart.
        String upstream = "test" + System.nanoTime();
        try (ConfigurableApplicationContext context = run()) {
            assertTrue(context.getBeansOfType(NginxAutoConfiguration.class).isEmpty());
        }
        try (ConfigurableApplicationContext context = run("nginx.enable=true", "nginx.push-server=true", "nginx.upstream=" + upstream,
                "nginx.serverhost=localhost:8080", "nginx.serverext=weight=2", "nginx.zookeeper-host=localhost:2181",
                "nginx.nginx-server=http://localhost:" + nginx.getAddress().getPort())) {
            ZkClient zkClient = new ZkClient("localhost:2181", 6000);
            // The node data is serverhost and serverext joined by a single space.
            assertEquals("localhost:8080 weight=2", zkClient.readData("/nginx/" + upstream + "/localhost:8080"));
            zkClient.close();
            //先推送新建upstream时的空列表，注册后推送server列表
            String expected = "/upstream/" + upstream + " server localhost:8080 weight=2;";
            // Pushes arrive asynchronously, so the test polls up to 50 times at 100 ms, about five
            // seconds in all.
            for (int i = 0; i < 50 && !pushed.contains(expected); i++) {
                Thread.sleep(100);
            }
            assertTrue(pushed.toString(), pushed.contains(expected));
        } finally {
            // The endpoint is stopped before the last context, which sets no nginx-server.
            nginx.stop(0);
        }
        //未设置serverhost、serverext和server.port时，注册本机地址和默认端口
        try (ConfigurableApplicationContext context = run("nginx.enable=true", "nginx.upstream=" + upstream + "b", "nginx.zookeeper-host=localhost:2181")) {
            ZkClient zkClient = new ZkClient("localhost:2181", 6000);
            String addressPath = InetAddress.getLocalHost().getHostAddress() + ":8080";
            // With no serverext set, the stored value still ends with the separating space.
            assertEquals(addressPath + " ", zkClient.readData("/nginx/" + upstream + "b/" + addressPath));
            zkClient.close();
        }
    }
}
