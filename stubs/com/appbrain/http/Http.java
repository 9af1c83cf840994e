// Stand-in for the ad SDK's HTTP exchange types: a request is an action path and a body.
package com.appbrain.http;

public final class Http {
    private Http() {
    }

    public static final class Exchange {
        private Exchange() {
        }

        public static final class Request {
            private final String path;
            private final byte[] body;

            public Request(String path, byte[] body) {
                this.path = path;
                this.body = body;
            }

            public String getPath() {
                return path;
            }

            public byte[] getBody() {
                return body;
            }
        }
    }
}
