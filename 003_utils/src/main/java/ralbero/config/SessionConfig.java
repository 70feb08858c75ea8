package ralbero.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.session.data.redis.config.annotation.web.http.EnableRedisHttpSession;

/**
 * http session保存在redis中
 */
@Configuration
@EnableRedisHttpSession
public class SessionConfig {
}
