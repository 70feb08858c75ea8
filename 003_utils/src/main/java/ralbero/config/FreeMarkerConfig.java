/*
 * Registers encodeURL once at startup as a FreeMarker shared variable, so every template can call
 * it without it being added to each model.
 */
package ralbero.config;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.resource.ResourceUrlProvider;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

import ralbero.utils.freemarker.EncodeURLMethod;

/**
 * FreeMarker视图配置：模板中可用encodeURL('/path')生成静态资源地址
 */
@Configuration
public class FreeMarkerConfig {

    @Autowired
    FreeMarkerConfigurer freeMarkerConfigurer;

    @Autowired
    ResourceUrlProvider resourceUrlProvider;

    /**
     * Runs only after both fields are injected, which the call needs because it reads the
     * configurer and hands the resource url provider to EncodeURLMethod.
     */
    @PostConstruct
    void sharedVariables() {
        freeMarkerConfigurer.getConfiguration().setSharedVariable("encodeURL", new EncodeURLMethod(resourceUrlProvider));
    }
}
