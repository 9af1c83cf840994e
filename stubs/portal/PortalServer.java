// Stand-in for a Stalker (Ministra) IPTV portal, on 127.0.0.1: serves the portal page under
// /stalker_portal/c/ and answers the load.php requests (type=...&action=...) from its catalog.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PortalServer implements Closeable {
    static final int PAGE_SIZE = 14;
    private static final Gson GSON = new GsonBuilder().create();

    /** What the portal offers: channels, movies and, when not empty, the accounts a MAC must log in with. */
    public static final class Catalog {
        public List<Item> channels = new ArrayList<>();
        public List<Item> movies = new ArrayList<>();
        public Map<String, String> accounts = new HashMap<>();
    }

    /** A channel (logo) or a movie (pic, screenshot_uri); cmd is its stream URL. */
    public static final class Item {
        public int id;
        public String name;
        public String number;
        public String logo;
        public String pic;
        public String screenshot_uri;
        public String cmd;
    }

    /** A request as the server saw it. */
    public static final class Request {
        public final String uri;
        public final Map<String, String> headers;

        Request(String uri, Map<String, String> headers) {
            this.uri = uri;
            this.headers = headers;
        }
    }

    private final Catalog catalog;
    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /**
     * Logins are kept only in this set for the life of the server, unlike a real Stalker portal,
     * which keeps its accounts and sessions in its database.
     */
    private final Set<String> loggedIn = ConcurrentHashMap.newKeySet();

    /** Starts on the given port (0: a free one); point the profile's portal URL at portalUrl(). */
    public PortalServer(int port, Catalog catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String portalUrl() {
        return url() + "/stalker_portal/c/";
    }

    /** The requests answered so far, in order. */
    public List<Request> requests() {
        return requests;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(", ", values)));
        requests.add(new Request(exchange.getRequestURI().toString(), headers));
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.equals("/stalker_portal") || path.equals("/stalker_portal/")) {
            exchange.getResponseHeaders().set("Location", "/stalker_portal/c/");
            send(exchange, 302, null, "");
        } else if (path.equals("/stalker_portal/c/") || path.equals("/stalker_portal/c/index.html")) {
            send(exchange, 200, "text/html; charset=utf-8", PAGE);
        } else if (path.equals("/stalker_portal/server/load.php")) {
            Object js = load(query, mac(headers.getOrDefault("Cookie", "")));
            send(exchange, js == null ? 404 : 200, "application/json; charset=UTF-8", js == null ? "" : GSON.toJson(envelope(js)));
        } else {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
        }
    }

    /** The js value of a load.php reply, or null for an unknown request. */
    private Object load(Map<String, String> query, String mac) {
        String type = query.getOrDefault("type", "");
        String action = query.getOrDefault("action", "");
        int page = Math.max(1, parseInt(query.get("p")));
        switch (type + "/" + action) {
            case "stb/handshake":
                // The token is random and is never checked afterwards, so every later request is
                // answered whatever Authorization header it carries, unlike a real Stalker portal,
                // which refuses requests without the token it issued.
                return map("token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            case "stb/get_profile":
                boolean authorized = catalog.accounts.isEmpty() || loggedIn.contains(mac);
                return map("id", Math.abs(mac.hashCode()), "mac", mac, "status", authorized ? 0 : 2,
                        "template", "default", "info", authorized ? "" : "Authentication required");
            case "stb/do_auth":
                String password = catalog.accounts.get(query.getOrDefault("login", ""));
                boolean valid = password != null && password.equals(query.get("password"));
                if (valid) {
                    loggedIn.add(mac);
                }
                return valid;
            case "stb/log":
                return 1;
            case "itv/get_all_channels":
                return page(catalog.channels, 1, catalog.channels.size());
            case "itv/get_ordered_list":
                return page(catalog.channels, page, PAGE_SIZE);
            case "vod/get_ordered_list":
                return page(catalog.movies, page, PAGE_SIZE);
            case "itv/create_link":
            case "vod/create_link":
                return map("cmd", query.getOrDefault("cmd", ""));
            default:
                return null;
        }
    }

    private static Map<String, Object> page(List<Item> items, int page, int size) {
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return map("total_items", items.size(), "max_page_items", size, "selected_item", 0,
                "cur_page", page, "data", items.subList(from, to));
    }

    private static JsonObject envelope(Object js) {
        JsonObject reply = new JsonObject();
        reply.add("js", GSON.toJsonTree(js));
        reply.addProperty("text", "");
        return reply;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String mac(String cookie) {
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("mac")) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String part : query.split("&")) {
                String[] kv = part.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the portal: java portal.PortalServer PORT CATALOG.json ({channels, movies, accounts}). */
    public static void main(String[] args) throws IOException {
        Catalog catalog = new Catalog();
        if (args.length > 1) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(args[1])), StandardCharsets.UTF_8)) {
                catalog = GSON.fromJson(reader, Catalog.class);
            }
        }
        PortalServer portal = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, catalog);
        System.out.println("Portal URL: " + portal.portalUrl());
    }

    /** The portal page: logs in, lists the channels and plays the chosen one through the STB API. */
    private static final String PAGE = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>Portal</title>\n"
            + "<style>body{background:#102030;color:#fff;font:22px sans-serif}li.on{background:#3070b0}</style>\n"
            + "</head>\n<body>\n<h1>Portal</h1>\n<p id=\"status\"></p>\n<ul id=\"channels\"></ul>\n<script>\n"
            + "var channels = [], current = 0;\n"
            + "function load(query, done) {\n"
            + "  var xhr = new XMLHttpRequest();\n"
            + "  xhr.open('GET', '../server/load.php?' + query + '&JsHttpRequest=1-xml', true);\n"
            + "  xhr.onreadystatechange = function () {\n"
            + "    if (xhr.readyState == 4 && xhr.status == 200) done(JSON.parse(xhr.responseText).js);\n"
            + "  };\n"
            + "  xhr.send();\n"
            + "}\n"
            + "function show() {\n"
            + "  var list = document.getElementById('channels');\n"
            + "  list.innerHTML = '';\n"
            + "  channels.forEach(function (c, i) {\n"
            + "    var li = document.createElement('li');\n"
            + "    li.textContent = c.number + ' ' + c.name;\n"
            + "    if (i == current) li.className = 'on';\n"
            + "    list.appendChild(li);\n"
            + "  });\n"
            + "}\n"
            + "function play() {\n"
            + "  var c = channels[current];\n"
            + "  load('type=itv&action=create_link&cmd=' + encodeURIComponent(c.cmd), function (js) {\n"
            + "    load('type=stb&action=log&real_action=play&param=' + encodeURIComponent(js.cmd) + '&content_id=' + c.id, function () {});\n"
            + "    if (window.gSTB) gSTB.Play(js.cmd);\n"
            + "  });\n"
            + "}\n"
            + "document.addEventListener('keydown', function (e) {\n"
            + "  if (e.keyCode == 38) current = Math.max(0, current - 1);\n"
            + "  else if (e.keyCode == 40) current = Math.min(channels.length - 1, current + 1);\n"
            + "  else if (e.keyCode == 13) play();\n"
            + "  show();\n"
            + "});\n"
            + "load('type=stb&action=handshake&token=', function () {\n"
            + "  load('type=stb&action=get_profile&hd=1', function (profile) {\n"
            + "    document.getElementById('status').textContent = profile.status == 0 ? '' : profile.info;\n"
            + "    if (profile.status == 0) load('type=itv&action=get_all_channels', function (js) {\n"
            + "      channels = js.data;\n"
            + "      show();\n"
            + "    });\n"
            + "  });\n"
            + "});\n"
            + "</script>\n</body>\n</html>\n";
}
