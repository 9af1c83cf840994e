package com.appbrain.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Sends requests to the server.
 */
public final class RequestSender {

    /**
     * List of hosts that can be contacted.
     */
    private final UrlList hosts;
    /**
     * -1 means no host has been chosen yet. The first pickUrl picks a random one.
     */
    private int currentIndex = -1;

    static {
        new LinkedHashMap() {
            @Override
            @SuppressWarnings("rawtypes")
            protected final boolean removeEldestEntry(Map.Entry entry) {
                return size() > 100;
            }
        };
    }

    /**
     * Creates a new request sender that contacts the given hosts.
     */
    public RequestSender(UrlList urlList) {
        hosts = urlList;
    }

    /**
     * Returns the url of the current host with the given path appended, picking a random host if none is chosen yet.
     */
    private synchronized String pickUrl(List urlList, String str) {
        // Also re-picks if the list has shrunk below the index. An empty list makes nextInt throw
        // IllegalArgumentException.
        if (currentIndex < 0 || currentIndex >= urlList.size()) {
            currentIndex = new Random().nextInt(urlList.size());
        }

        StringBuilder sb = new StringBuilder();
        sb.append((String) urlList.get(currentIndex));
        sb.append(str);
        return sb.toString();
    }

    /**
     * Switches to the next host.
     */
    private synchronized void advanceHost(int listLen) {
        // Wraps around; with 3 hosts, index 2 becomes 0.
        currentIndex = (this.currentIndex + 1) % listLen;
    }

    /**
     * Sends a post to the specified path. Up to 3 attempts are made, switching to the next host after each failed
     * one; a response status below 500 ends the attempts. If status code is 204, returns null. If no attempt
     * succeeds, throws the last IOException.
     */
    public final byte[] post(String str, byte[] bArr) {
        List<String> urls = hosts.getUrls();
        IOException iOException = null;
        // At most 3 attempts. With 2 hosts, the third attempt reuses the first host.
        for (int i = 0; i < 3; i++) {
            String url = pickUrl(urls, str);
            try {
                HttpSender.Response response = HttpSender.getInstance().post(url, bArr);
                if (response.getStatusCode() == 200) {
                    return response.getBody();
                } else if (response.getStatusCode() == 204) {
                    return null;
                } else {
                    iOException = new IOException("bad response " + response.getStatusCode());
                    // A status below 500 stops at once without switching hosts, so the next post
                    // starts on the same host. A 5xx status or an IOException moves on to the next
                    // host.
                    if (response.getStatusCode() < 500) {
                        break;
                    }
                }
            } catch (IOException iOException2) {
                iOException = iOException2;
            }
            advanceHost(urls.size());
        }
        // iOException is always set here, since every loop pass either returns or assigns it. It
        // escapes unchecked, despite the missing throws clause.
        throw sneakyThrow(iOException);
    }

    /**
     * Throws the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
