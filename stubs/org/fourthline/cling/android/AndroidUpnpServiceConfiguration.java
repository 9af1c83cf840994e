// Stand-in for Cling's Android UPnP configuration: jUPnP over the JDK's HTTP server and client. The
// network interfaces are jUPnP's setting `org.jupnp.network.useInterfaces`; a loopback one named
// there (e.g. "lo") is used like any other, so a run or test can keep UPnP on 127.0.0.1.
package org.fourthline.cling.android;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Map;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.Connection;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public AndroidUpnpServiceConfiguration() {
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                return iface.isLoopback() && iface.isUp() && useInterfaces.contains(iface.getName())
                        || super.isUsableNetworkInterface(iface);
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                return address instanceof Inet4Address && address.isLoopbackAddress()
                        && useInterfaces.contains(iface.getName()) || super.isUsableAddress(iface, address);
            }
        };
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new JdkStreamServer(networkAddressFactory.getStreamListenPort());
    }

    @Override
    public StreamClient createStreamClient() {
        return new JdkStreamClient(new AbstractStreamClientConfiguration(getSyncProtocolExecutorService()) {
            @Override
            public String getUserAgentValue(int majorVersion, int minorVersion) {
                // Cling's Android configuration puts the Android release and its own product token
                // in this header, but this stub sends only the UPnP version, for example "Android
                // UPnP/1.0".
                return "Android UPnP/" + majorVersion + "." + minorVersion;
            }
        });
    }

    /** Descriptors, control and events served by com.sun.net.httpserver. */
    private static final class JdkStreamServer implements StreamServer<StreamServerConfiguration> {
        private final int listenPort;
        private HttpServer server;

        JdkStreamServer(int listenPort) {
            this.listenPort = listenPort;
        }

        @Override
        public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
            try {
                server = HttpServer.create(new InetSocketAddress(bindAddress, listenPort), 0);
            } catch (IOException e) {
                throw new InitializationException("Could not open the HTTP server on " + bindAddress, e);
            }
            // The JDK server is given no executor, so its single dispatcher thread handles each
            // exchange in turn. A slow router.received call therefore holds up all others, unlike
            // Cling's Jetty-based server.
            server.createContext("/", exchange -> router.received(
                    new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
                        @Override
                        protected Connection createConnection() {
                            return new Connection() {
                                @Override
                                public boolean isOpen() {
                                    return true;
                                }

                                @Override
                                public InetAddress getRemoteAddress() {
                                    return exchange.getRemoteAddress().getAddress();
                                }

                                @Override
                                public InetAddress getLocalAddress() {
                                    return exchange.getLocalAddress().getAddress();
                                }
                            };
                        }
                    }));
        }

        @Override
        public synchronized int getPort() {
            return server.getAddress().getPort();
        }

        @Override
        public StreamServerConfiguration getConfiguration() {
            return () -> listenPort;
        }

        @Override
        public synchronized void run() {
            server.start();
        }

        @Override
        public synchronized void stop() {
            server.stop(0);
        }
    }

    /** Descriptor retrieval and action calls over HttpURLConnection. */
    private static final class JdkStreamClient implements StreamClient<StreamClientConfiguration> {
        private final StreamClientConfiguration configuration;

        JdkStreamClient(StreamClientConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public StreamResponseMessage sendRequest(StreamRequestMessage request) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) request.getUri().toURL().openConnection();
                connection.setRequestMethod(request.getOperation().getHttpMethodName());
                connection.setConnectTimeout(configuration.getTimeoutSeconds() * 1000);
                connection.setReadTimeout(configuration.getTimeoutSeconds() * 1000);
                connection.setRequestProperty("User-Agent", configuration.getUserAgentValue(
                        request.getUdaMajorVersion(), request.getUdaMinorVersion()));
                for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
                if (request.hasBody()) {
                    byte[] body = request.getBodyType() == UpnpMessage.BodyType.STRING
                            ? request.getBodyString().getBytes(request.getContentTypeCharset() != null
                                    ? request.getContentTypeCharset() : "UTF-8")
                            : request.getBodyBytes();
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                StreamResponseMessage response = new StreamResponseMessage(
                        new UpnpResponse(status, connection.getResponseMessage()));
                UpnpHeaders headers = new UpnpHeaders();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), header.getValue());
                    }
                }
                response.setHeaders(headers);
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                if (body.length > 0) {
                    if (response.isContentTypeMissingOrText()) {
                        response.setBodyCharacters(body);
                    } else {
                        response.setBody(UpnpMessage.BodyType.BYTES, body);
                    }
                }
                return response;
            } catch (IOException e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Stopping does nothing here, because each request opens and disconnects its own
         * connection. Cling's clients shut down their HTTP client at this point instead.
         */
        @Override
        public void stop() {
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return configuration;
        }
    }
}
