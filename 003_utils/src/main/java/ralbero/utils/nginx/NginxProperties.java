/*
 * Settings bound from the "nginx" prefix that drive ZooKeeper registration and upstream pushing.
 * enable and pushServer default to false, and serverext defaults to an empty string so appending
 * it never produces "null".
 */
package ralbero.utils.nginx;

import java.io.Serializable;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * nginx 配置文件属性
 */
@ConfigurationProperties(prefix = "nginx")
public class NginxProperties implements Serializable {

    private Boolean enable = false;
    private Boolean pushServer = false;
    /**
     * Used both as a ZooKeeper path segment under /nginx and in the push URL.
     */
    private String upstream;
    /**
     * When set, it replaces the detected host and port verbatim as the node name, so it must
     * include the port itself.
     */
    private String serverhost;
    /**
     * Base URL to which "/upstream/<upstream>" is appended for pushes.
     */
    private String nginxServer;
    private String serverext = "";
    /**
     * Connection string handed directly to ZkConnection.
     */
    private String zookeeperHost;

    public String getNginxServer() {
        return nginxServer;
    }

    public void setNginxServer(String nginxServer) {
        this.nginxServer = nginxServer;
    }

    public Boolean getPushServer() {
        return pushServer;
    }

    public void setPushServer(Boolean pushServer) {
        this.pushServer = pushServer;
    }

    public String getZookeeperHost() {
        return zookeeperHost;
    }

    public void setZookeeperHost(String zookeeperHost) {
        this.zookeeperHost = zookeeperHost;
    }

    public String getServerext() {
        return serverext;
    }

    public void setServerext(String serverext) {
        this.serverext = serverext;
    }

    public String getServerhost() {
        return serverhost;
    }

    public void setServerhost(String serverhost) {
        this.serverhost = serverhost;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getUpstream() {
        return upstream;
    }

    public void setUpstream(String upstream) {
        this.upstream = upstream;
    }
}
