/*
 * Sends one HTTP POST with a text body and returns the reply body. create() fixes the URL and
 * setContent() may replace the empty default body. post() then opens a connection, writes the body
 * as UTF-8 text/plain and reads the reply into an HttpResponse, which keeps only the bytes and
 * drops the status code.
 */
package ralbero.utils.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

/**
 * 简单的http请求工具
 */
public class Https {

    private final String url;
    private String content = "";

    private Https(String url) {
        this.url = url;
    }

    public static Https create(String url) {
        return new Https(url);
    }

    public Https setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 以POST方式发送内容
     */
    public HttpResponse post() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // HttpURLConnection throws on getInputStream for codes of 400 and above, so those replies
        // are read from the error stream and their body is returned instead of raising.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The error stream is null when the server sent no body; that case becomes an empty body
        // rather than a NullPointerException.
        byte[] body = in == null ? new byte[0] : StreamUtils.copyToByteArray(in);
        connection.disconnect();
        return new HttpResponse(body);
    }

    public static class HttpResponse {

        private final byte[] content;

        HttpResponse(byte[] content) {
            this.content = content;
        }

        public String getContentAsString() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }
}
