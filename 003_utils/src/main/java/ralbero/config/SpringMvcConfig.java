/*
 * Adds every BusinessWebInterceptor bean to Spring MVC as a web request interceptor.
 */
package ralbero.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import ralbero.utils.interceptor.BusinessWebInterceptor;

/**
 * Spring MVC配置：注册所有业务拦截器
 */
@Configuration
public class SpringMvcConfig extends WebMvcConfigurerAdapter {

    /**
     * With optional injection, the empty list stays in place when no such bean exists, and
     * addInterceptors then registers nothing. When beans are present, they are registered in the
     * injected list's order.
     */
    @Autowired(required = false)
    List<BusinessWebInterceptor> businessWebInterceptors = new ArrayList<>();

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        for (BusinessWebInterceptor interceptor : businessWebInterceptors) {
            registry.addWebRequestInterceptor(interceptor);
        }
    }
}
