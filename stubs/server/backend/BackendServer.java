// Stand-in for the app's backend server: start-up config, check-in, chat messages and mute state, kept in memory;
// chat senders' names, ranks and avatars come from the config's user.<id> lines.
// Run: java stubs/server/backend/BackendServer.java [port] [config]   (defaults 9978, stubs/backend.properties)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BackendServer {
    private final HttpServer server;
    private final Path config;
    private final Map<String, Integer> checkIns = new HashMap<>();
    private final Map<Integer, Integer> mutes = new HashMap<>(); // user id -> qx; id 0 = everyone
    private final List<String[]> messages = new ArrayList<>(); // {sender_id, content}; id = index + 1

    public BackendServer(int port, Path config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized int checkIns(String token) {
        return checkIns.getOrDefault(token, 0);
    }

    public synchronized void setMute(int userId, int qx) {
        mutes.put(userId, qx);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "/api/init": send(ex, 200, base64(init())); break;
            case "/api/clock2": send(ex, 200, base64(clock(q))); break;
            case "/shouc/99ql.php": send(ex, 200, chat(q)); break;
            case "/shouc/jingyan.php": send(ex, 200, mute(q)); break;
            default: send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
        }
    }

    private Properties config() throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(config, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    private String init() throws IOException {
        Properties p = config();
        StringBuilder sb = new StringBuilder("{\"code\":200,\"msg\":{");
        for (int i = 1; i <= 6; i++) {
            sb.append("\"guang").append(i).append("\":").append(str(p.getProperty("guang" + i, ""))).append(',');
        }
        sb.append("\"guangAppid\":").append(str(p.getProperty("guangAppid", ""))).append(',');
        sb.append("\"ggtime\":").append(Integer.parseInt(p.getProperty("ggtime", "0").trim())).append(',');
        sb.append("\"uiParseName\":").append(str(p.getProperty("uiParseName", ""))).append("}}");
        return sb.toString();
    }

    private String clock(Map<String, String> q) {
        String token = q.getOrDefault("token", "");
        if (token.isEmpty()) return "{\"code\":201,\"msg\":\"请先登录\"}";
        if (!md5("token=" + token).equals(q.get("sign"))) return "{\"code\":201,\"msg\":\"签名错误\"}";
        checkIns.merge(token, 1, Integer::sum);
        return "{\"code\":200,\"msg\":\"签到成功\"}";
    }

    private String chat(Map<String, String> q) throws IOException {
        if (q.containsKey("sender_id") && q.containsKey("content")) {
            messages.add(new String[]{q.get("sender_id"), q.get("content")});
            return "{\"id\":" + messages.size() + "}";
        }
        Properties p = config();
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < messages.size(); i++) {
            String[] m = messages.get(i);
            // user.<id>=<name>|<qz>|<avatar address>; an unlisted sender is "用户"+id, rank 0, no avatar
            String[] user = p.getProperty("user." + m[0], "用户" + m[0] + "|0|").split("\\|", 3);
            if (i > 0) sb.append(',');
            sb.append("{\"id\":").append(i + 1).append(",\"content\":").append(str(m[1]))
                    .append(",\"pic\":").append(str(user.length > 2 ? user[2].trim() : ""))
                    .append(",\"qx\":0,\"qz\":").append(Integer.parseInt(user.length > 1 ? user[1].trim() : "0"))
                    .append(",\"name\":").append(str(user[0].trim()))
                    .append(",\"sender_id\":").append(str(m[0])).append('}');
        }
        return sb.append(']').toString();
    }

    private String mute(Map<String, String> q) {
        try {
            String action = q.getOrDefault("action", "");
            int userId = Integer.parseInt(q.getOrDefault("user_id", "").trim());
            if (action.equals("check_mute")) {
                int qx = mutes.getOrDefault(0, 0) != 0 ? 1 : mutes.getOrDefault(userId, 0) != 0 ? 2 : 0;
                return "{\"status\":\"success\",\"qx\":" + qx + "}";
            }
            if (action.equals("set_mute")) {
                mutes.put(userId, Integer.parseInt(q.getOrDefault("qx", "").trim()));
                return "{\"status\":\"success\"}";
            }
            return "{\"status\":\"error\",\"message\":\"unknown action\"}";
        } catch (NumberFormatException e) {
            return "{\"status\":\"error\",\"message\":\"bad user_id or qx\"}";
        }
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9978;
        Path config = Path.of(args.length > 1 ? args[1] : "stubs/backend.properties");
        BackendServer server = new BackendServer(port, config);
        server.start();
        System.out.println("backend on http://127.0.0.1:" + server.getPort());
    }
}
