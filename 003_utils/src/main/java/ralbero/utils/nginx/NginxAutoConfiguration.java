/*
 * Runs once at startup when nginx.enable is set and registers this server's host:port as an
 * ephemeral ZooKeeper node under /nginx/<upstream>. The node's data is that address followed by
 * serverext. When pushServer is set, it also watches that node's children and posts a rebuilt
 * server list to nginxServer on every change. A state listener recreates the node after a new
 * ZooKeeper session, because ephemeral nodes disappear with the session that created them.
 */
package ralbero.utils.nginx;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import javax.annotation.PostConstruct;

import org.I0Itec.zkclient.IZkChildListener;
import org.I0Itec.zkclient.IZkStateListener;
import org.I0Itec.zkclient.ZkClient;
import org.I0Itec.zkclient.ZkConnection;
import org.apache.commons.lang3.StringUtils;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.Watcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.web.ServerProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

import ralbero.utils.lang.Https;

/**
 * nginx 自动发现配置类
 */
@Configuration
@EnableConfigurationProperties(NginxProperties.class)
@ConditionalOnProperty(value = "enable",prefix="nginx")
public class NginxAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(NginxAutoConfiguration.class);

    @Autowired
    NginxProperties nginxProperties;

    @Autowired
    private ServerProperties serverProperties;

    public NginxProperties getNginxProperties() {
        return nginxProperties;
    }

    public void setNginxProperties(NginxProperties nginxProperties) {
        this.nginxProperties = nginxProperties;
    }



    @PostConstruct
    void registMonitor() throws UnknownHostException {
        // Returns without registering when properties were not injected or enable is false.
        if(nginxProperties == null || !nginxProperties.getEnable()){
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        //未设置server.port时，容器使用默认端口8080
        Integer port = serverProperties.getPort() == null ? 8080 : serverProperties.getPort();

        // Host choice goes in this order: serverhost verbatim, then the configured server.address,
        // then the local host address, each combined with the resolved port.
        if(StringUtils.isBlank(nginxProperties.getServerhost())){
            if(serverProperties.getAddress() != null && StringUtils.isNotBlank(serverProperties.getAddress().getHostAddress())){
                stringBuilder.append(serverProperties.getAddress().getHostAddress() + ":" + port);
            }else{
                stringBuilder.append(InetAddress.getLocalHost().getHostAddress() + ":" + port);
            }
        }else{
            stringBuilder.append(nginxProperties.getServerhost());
        }

        // addressPath is captured before serverext is appended, so the node name is host:port only
        // while the node data carries the extension; with an empty serverext the data ends in a
        // space.
        String addressPath = stringBuilder.toString();

        stringBuilder.append(" " + nginxProperties.getServerext());

        String address = stringBuilder.toString();

        logger.info("注册web 服务{}到zookeeper ",address);

        // 6000 is the ZooKeeper session timeout in milliseconds.
        ZkConnection zkConnection = new ZkConnection(nginxProperties.getZookeeperHost(), 6000);

        ZkClient zkClient = new ZkClient(zkConnection);

        if(nginxProperties.getPushServer()) {
            // The listener is subscribed before the parent and this instance's node are created.
            zkClient.subscribeChildChanges("/nginx/" + nginxProperties.getUpstream(), new IZkChildListener() {
                @Override
                public void handleChildChange(String s, List<String> list) throws Exception {
                    logger.info("{},change {}:{},", nginxProperties.getUpstream(), s, list);
                    StringBuilder listStr = new StringBuilder();
                    // Child names are the registered addressPaths, so a child "host:8080" with an
                    // empty serverext becomes "server host:8080 ;"; the whole list is rebuilt from
                    // the current children each time.
                    for (String s1 : list) {
                        listStr.append("server " + s1 + " "+nginxProperties.getServerext()+";");
                    }

                    logger.info(listStr.toString());
                    // The body is posted to <nginxServer>/upstream/<upstream> and the reply is
                    // only logged.
                    Https.HttpResponse response = Https.create(nginxProperties.getNginxServer() + "/upstream/" + nginxProperties.getUpstream()).setContent(listStr.toString()).post();
                    logger.info(response.getContentAsString());
                }
            });
        }

        // Creates /nginx and the upstream node as persistent parents, so the ephemeral child below
        // has somewhere to live.
        zkClient.createPersistent("/nginx/"+nginxProperties.getUpstream(),true);

        zkClient.create("/nginx/"+nginxProperties.getUpstream()+"/"+addressPath,address, CreateMode.EPHEMERAL);

        logger.info("web 绑定到zookeeper {}:{}",addressPath,address);

        IZkStateListener zkStateListener = new IZkStateListener() {
            @Override
            public void handleStateChanged(Watcher.Event.KeeperState state) throws Exception {

            }

            @Override
            public void handleNewSession() throws Exception {
                logger.info("zkRegistry get new session notify.");
                // Runs after a session expires and a new one is opened, re-registering only when
                // the old ephemeral node is gone.
                if(!zkClient.exists("/nginx/"+nginxProperties.getUpstream()+"/"+addressPath)){
                    logger.info("web 重新绑定到zookeeper {}:{}",addressPath,address);
                    zkClient.create("/nginx/"+nginxProperties.getUpstream()+"/"+addressPath,address, CreateMode.EPHEMERAL);
                }
            }

            @Override
            public void handleSessionEstablishmentError(Throwable throwable) throws Exception {
                // A failure to establish a session is rethrown wrapped in a RuntimeException.
                throw new RuntimeException(throwable);
            }
        };

        zkClient.subscribeStateChanges(zkStateListener);
    }
}
