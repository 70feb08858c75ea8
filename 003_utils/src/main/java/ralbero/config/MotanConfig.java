/*
 * Declares the motan beans from MotanProperties: a default protocol named motan, a zookeeper
 * registry, and base settings for exported services and client references. The beans refer to each
 * other by name strings, so motan and motanRegistry must keep those names. Services also choose
 * their base settings by name, as in @MotanService(basicService = "motanServerBasicConfig").
 */
package ralbero.config;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.BasicRefererConfigBean;
import com.weibo.api.motan.config.springsupport.BasicServiceConfigBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.bind.RelaxedPropertyResolver;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

import ralbero.utils.rpc.motan.MotanProperties;

/**
 * motan rpc配置：注解扫描、协议、zookeeper注册中心、服务端和调用端基础配置
 */
@Configuration
public class MotanConfig {

    @Autowired
    MotanProperties motanProperties;

    /**
     * 扫描@MotanService和@MotanReferer，须在其它bean之前创建，直接从环境中读取扫描包
     */
    @Bean
    public static AnnotationBean motanAnnotationBean(Environment environment) {
        AnnotationBean annotationBean = new AnnotationBean();
        annotationBean.setPackage(new RelaxedPropertyResolver(environment, "motan.").getProperty("annotaiong-package"));
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean motanProtocol() {
        ProtocolConfigBean protocol = new ProtocolConfigBean();
        protocol.setDefault(true);
        protocol.setName("motan");
        return protocol;
    }

    @Bean(name = "motanRegistry")
    public RegistryConfigBean motanRegistry() {
        RegistryConfigBean registry = new RegistryConfigBean();
        registry.setRegProtocol("zookeeper");
        registry.setAddress(motanProperties.getZookeeperHost());
        return registry;
    }

    @Bean(name = "motanServerBasicConfig")
    public BasicServiceConfigBean motanServerBasicConfig() {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        // The export value is the protocol bean's name, a colon and the configured port.
        config.setExport("motan:" + motanProperties.getExportPort());
        config.setGroup(motanProperties.getServerGroup());
        config.setAccessLog(motanProperties.getServerAccessLog());
        // Exported services share one channel instead of each opening its own.
        config.setShareChannel(true);
        config.setRegistry("motanRegistry");
        return config;
    }

    @Bean(name = "motanClientBasicConfig")
    public BasicRefererConfigBean motanClientBasicConfig() {
        // Client references default to the motan protocol and the same registry, with their own
        // group and access log settings.
        BasicRefererConfigBean config = new BasicRefererConfigBean();
        config.setProtocol("motan");
        config.setGroup(motanProperties.getClientGroup());
        config.setAccessLog(motanProperties.getClientAccessLog());
        config.setRegistry("motanRegistry");
        return config;
    }
}
