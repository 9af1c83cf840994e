// Stand-in for the ad SDK's HTTP transport: a POST through HttpURLConnection.
package com.appbrain.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpSender {
    private static final HttpSender instance = new HttpSender();

    public static final class Response {
        private final int statusCode;
        private final byte[] body;

        Response(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public byte[] getBody() {
            return body;
        }
    }

    public static HttpSender getInstance() {
        return instance;
    }

    public Response post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            return new Response(status, status < 400 ? IoUtils.readFully(connection.getInputStream()) : null);
        } finally {
            connection.disconnect();
        }
    }
}
