/*
 * Holds seven settings: client and server access-log flags, server and client group names, a
 * package name, a ZooKeeper host and an export port. They are filled either through the
 * all-argument constructor or through setters. Unlike NginxProperties, no property-binding
 * annotation is shown here, so values arrive only through those calls. The boxed types leave any
 * unset value null rather than false or 0.
 */
package ralbero.utils.rpc.motan;

import java.io.Serializable;

import javax.annotation.PostConstruct;

public class MotanProperties implements Serializable {

//    motan profile properties

    private Boolean clientAccessLog;
    private String serverGroup;
    private String clientGroup;
    private Boolean serverAccessLog;
    private String annotaiongPackage;
    private String zookeeperHost;
    private Integer exportPort;

    /**
     * Leaves every field null, for callers that fill the object through setters afterwards.
     */
    public MotanProperties() {
    }

    /**
     * Arguments follow field declaration order; passing a null Boolean or Integer is allowed and
     * stored as is.
     */
    public MotanProperties(Boolean clientAccessLog, String serverGroup, String clientGroup, Boolean serverAccessLog, String annotaiongPackage, String zookeeperHost, Integer exportPort) {
        this.clientAccessLog = clientAccessLog;
        this.serverGroup = serverGroup;
        this.clientGroup = clientGroup;
        this.serverAccessLog = serverAccessLog;
        this.annotaiongPackage = annotaiongPackage;
        this.zookeeperHost = zookeeperHost;
        this.exportPort = exportPort;
    }

    /**
     * The result may be null, so unboxing it directly into a boolean can throw.
     */
    public Boolean getClientAccessLog() {
        return clientAccessLog;
    }

    public void setClientAccessLog(Boolean clientAccessLog) {
        this.clientAccessLog = clientAccessLog;
    }

    public String getServerGroup() {
        return serverGroup;
    }

    public void setServerGroup(String serverGroup) {
        this.serverGroup = serverGroup;
    }

    public String getClientGroup() {
        return clientGroup;
    }

    public void setClientGroup(String clientGroup) {
        this.clientGroup = clientGroup;
    }

    public Boolean getServerAccessLog() {
        return serverAccessLog;
    }

    public void setServerAccessLog(Boolean serverAccessLog) {
        this.serverAccessLog = serverAccessLog;
    }

    public String getAnnotaiongPackage() {
        return annotaiongPackage;
    }

    public void setAnnotaiongPackage(String annotaiongPackage) {
        this.annotaiongPackage = annotaiongPackage;
    }

    public String getZookeeperHost() {
        return zookeeperHost;
    }


    public void setZookeeperHost(String zookeeperHost) {
        this.zookeeperHost = zookeeperHost;
    }

    public Integer getExportPort() {
        return exportPort;
    }

    public void setExportPort(Integer exportPort) {
        this.exportPort = exportPort;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null group prints as serverGroup='null'
        // while null flags print bare.
        return "MotanProperties{" +
                "clientAccessLog=" + clientAccessLog +
                ", serverGroup='" + serverGroup + '\'' +
                ", clientGroup='" + clientGroup + '\'' +
                ", serverAccessLog=" + serverAccessLog +
                ", annotaiongPackage='" + annotaiongPackage + '\'' +
                ", zookeeperHost='" + zookeeperHost + '\'' +
                ", exportPort=" + exportPort +
                '}';
    }

    /**
     * Runs only when a container manages this instance, once after injection, and prints the full
     * toString to standard output rather than a logger.
     */
    @PostConstruct
    void init(){
        System.out.println(this);
    }
}
