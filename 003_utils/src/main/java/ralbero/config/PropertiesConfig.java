/*
 * Exposes MotanProperties as a bean filled from the motan settings. MotanConfig reads it for the
 * zookeeper host, export port, groups and access logs.
 */
package ralbero.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ralbero.utils.rpc.motan.MotanProperties;

/**
 * 公共配置属性
 */
@Configuration
public class PropertiesConfig {

    /**
     * motan配置(motan.*)
     */
    @Bean
    @ConfigurationProperties(prefix = "motan")
    public MotanProperties motanProperties() {
        return new MotanProperties();
    }
}
