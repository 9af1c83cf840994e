// Stand-in for the update server, on 127.0.0.1: /api/v1/updates/get-update-url answers from its query
// (with ver/flavor/platform: the published updates newer than ver for that flavor and platform; with a
// hash: the download URL of that update's APK), and that URL serves the APK's bytes.
package updateserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpdateServer implements Closeable {
    private final HttpServer server;
    private final List<Map<String, Object>> updates = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> apks = new HashMap<>();

    /** Starts on a free port; the app reads its base URL from the system property "update.server.url". */
    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/updates/get-update-url", this::answer);
        server.createContext("/apk/", this::download);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes an APK as an update (news: language code to text) and returns its hash. */
    public synchronized String publish(int version, String name, String flavor, List<String> platforms,
            Map<String, String> news, byte[] apk) throws NoSuchAlgorithmException {
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(apk)) {
            hash.append(String.format("%02x", b));
        }
        List<Map<String, String>> items = new ArrayList<>();
        news.forEach((lang, text) -> items.add(Map.of("lang", lang, "text", text)));
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("platforms", platforms);
        update.put("name", name);
        update.put("size", apk.length);
        update.put("news", items);
        update.put("ver", version);
        update.put("flavor", flavor);
        update.put("hash", hash.toString());
        updates.add(update);
        apks.put(hash.toString(), apk);
        return hash.toString();
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String hash = query.getOrDefault("hash", "");
        Object data;
        if (!hash.isEmpty()) {
            if (!apks.containsKey(hash)) {
                send(exchange, 404, "application/json", new byte[0]);
                return;
            }
            data = Map.of("url", url() + "/apk/" + hash);
        } else {
            int version = Integer.parseInt(query.getOrDefault("ver", "0"));
            List<Map<String, Object>> newer = new ArrayList<>();
            for (Map<String, Object> update : updates) {
                if ((Integer) update.get("ver") > version && update.get("flavor").equals(query.get("flavor"))
                        && ((List<?>) update.get("platforms")).contains(query.get("platform"))) {
                    newer.add(update);
                }
            }
            data = newer;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("api_ver", 1);
        reply.put("result", 0);
        reply.put("data", data);
        send(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] apk = apks.get(exchange.getRequestURI().getPath().substring("/apk/".length()));
        send(exchange, apk != null ? 200 : 404, "application/vnd.android.package-archive",
                apk != null ? apk : new byte[0]);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
