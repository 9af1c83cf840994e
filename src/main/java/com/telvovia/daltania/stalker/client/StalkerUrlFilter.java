package com.telvovia.daltania.stalker.client;

/**
 * Tells whether a URL contains a known stalker request.
 */
final class StalkerUrlFilter implements com.a.a.a.e_2 {

    /**
     * The URL to search in.
     */
    private final String url;

    private StalkerUrlFilter(String t) {
        this.url = t;
    }

    /**
     * Gets request matcher instance.
     *
     * @param request resource url
     * @return the matcher
     */
    static com.a.a.a.e_2 of(String request) {
        return new StalkerUrlFilter(request);
    }

    @Override
    public final boolean a(Object o) {
        // Same test as ChannelUrlFilter, applied to request URLs: the marker argument is searched
        // for in the stored URL.
        return url.contains((String) o);
    }

}
