// Stand-in for the ad SDK's HTTP GET client, through HttpURLConnection.
package com.appbrain.util;

import com.appbrain.core.IoUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static final class Response {
        private final byte[] body;

        Response(byte[] body) {
            this.body = body;
        }

        public byte[] getBody() {
            return body;
        }
    }

    public static HttpClient getInstance() {
        return instance;
    }

    /** Throws IOException for a status other than 200. */
    public Response fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != 200) {
                throw new IOException("bad response " + connection.getResponseCode());
            }
            return new Response(IoUtils.readFully(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }
}
