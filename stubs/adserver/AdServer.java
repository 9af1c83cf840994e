// Stand-in for the ad server, on 127.0.0.1: it answers each SDK action with an empty message, which
// means no ad for a banner request ("ba") and accepted for events, ad info and uploads.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServer implements Closeable {
    private static final List<String> ACTIONS = Arrays.asList("ba", "ev", "ai", "up");

    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts on a free port; point the SDK's host settings "pserver" and "adserver" at url(). */
    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/pb", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The actions of the requests answered so far, in order. */
    public List<String> received() {
        return received;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String action = query != null && query.startsWith("action=") ? query.substring(7) : "";
        exchange.getRequestBody().readAllBytes();
        boolean known = ACTIONS.contains(action) && "POST".equals(exchange.getRequestMethod());
        if (known) {
            received.add(action);
        }
        exchange.sendResponseHeaders(known ? 200 : 404, -1);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
