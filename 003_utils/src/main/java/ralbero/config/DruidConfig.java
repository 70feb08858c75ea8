/*
 * Defines the application's DataSource as a Druid pool. The pool is created empty and stays empty
 * until Spring binds the configured properties onto it. This is the DataSource the JDBC login
 * queries run against.
 */
package ralbero.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Druid连接池，使用spring.datasource.*配置
 */
@Configuration
public class DruidConfig {

    @Bean
    @ConfigurationProperties(prefix = "spring.datasource")
    public DataSource dataSource() {
        return new DruidDataSource();
    }
}
