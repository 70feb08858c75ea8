/*
 * 本地替身：代替nginx上可在运行时修改upstream的http接口(Debian的nginx没有这样的接口)。
 * POST /upstream/NAME 保存请求体为该upstream的server列表并返回当前内容；GET /upstream/NAME 返回当前内容。
 * 启动：java stubs/NginxUpstream.java [端口，默认8090]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NginxUpstream {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Map<String, String> upstreams = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/upstream/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/upstream/".length());
            if ("POST".equals(exchange.getRequestMethod())) {
                upstreams.put(name, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = upstreams.getOrDefault(name, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("nginx upstream stand-in on localhost:" + port);
    }
}
