package com.telvovia.daltania.stalker.client;

/**
 * Tells whether a URL contains a known stalker request.
 */
final class ChannelUrlFilter implements com.a.a.a.e_2 {

    /**
     * The URL to search in.
     */
    private final String url;

    private ChannelUrlFilter(String t) {
        this.url = t;
    }

    /**
     * Gets request matcher instance.
     *
     * @param request the URL to search in
     * @return the matcher
     */
    static com.a.a.a.e_2 of(String request) {
        return new ChannelUrlFilter(request);
    }

    @Override
    public final boolean a(Object o) {
        // The argument is the marker and the stored URL is searched, not the reverse. A null
        // marker throws NullPointerException.
        return url.contains((String) o);
    }

}
