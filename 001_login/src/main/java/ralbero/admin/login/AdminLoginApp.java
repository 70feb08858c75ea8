/*
 * Starts the Spring Boot application, then turns on the Motan config-server heartbeat switch once
 * the context has started.
 */
package ralbero.admin.login;

import com.weibo.api.motan.util.MotanSwitcherUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动后开启配置中心心跳
 *
 */
@SpringBootApplication
public class AdminLoginApp {
    public static void main(String[] args) {
        SpringApplication.run(AdminLoginApp.class);
        MotanSwitcherUtil.setSwitcherValue("feature.configserver.heartbeat", true);
    }
}
