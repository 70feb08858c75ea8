/*
 * Assembles the login application's Spring context. It scans JPA entities and repositories under
 * the sso package and imports the shared Motan, properties, Druid, FreeMarker, MVC, security and
 * session configurations. It also exposes a bean that holds the table settings for system-user
 * queries.
 */
package ralbero.admin.login.config;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import ralbero.config.AdminSecurityConfig;
import ralbero.config.DruidConfig;
import ralbero.config.FreeMarkerConfig;
import ralbero.config.MotanConfig;
import ralbero.config.PropertiesConfig;
import ralbero.config.SessionConfig;
import ralbero.config.SpringMvcConfig;
import ralbero.utils.springsecurity.SecuritySqlProperties;

/**
 * Entities and repositories come from the ralbero.admin.sso packages rather than from this
 * module's own package.
 */
@Configuration
@EntityScan(basePackages={"ralbero.admin.sso"})
@EnableJpaRepositories(basePackages = "ralbero.admin.sso.repository")
@ImportAutoConfiguration({
        MotanConfig.class,
        PropertiesConfig.class,
        DruidConfig.class,
        FreeMarkerConfig.class,
        SpringMvcConfig.class,
        AdminSecurityConfig.class,
        SessionConfig.class
})
public class AutoImportConfig {

    /**
     * 系统用户查询的表名配置
     */
    @Bean
    @ConfigurationProperties(prefix = "admin.security")
    SecuritySqlProperties securitySqlProperties(){
        // The bean is returned empty; Spring then binds every admin.security.* property onto it
        // because of the @ConfigurationProperties prefix.
        return new SecuritySqlProperties();
    }
}
