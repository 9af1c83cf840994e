package com.telvovia.daltania.webbridge.stb;

import com.a.a.a.c_2;

final class UrlSchemeMapper implements c_2 {
    static final c_2 INSTANCE = new UrlSchemeMapper();

    @Override
    public final Object a(final Object o) {
        Integer n;
        // The URL comes lowercased; it is matched by its prefix, the more specific paths first.
        switch (java.util.stream.Stream.of("/media/upnp/", "/media/samba/", "/media/usb-", "rtp://", "udp://", "rtsp://", "smb://", "/")
                .filter(((String) o)::startsWith).findFirst().orElse("")) {
            case "/media/upnp/": {
                n = 6;
                break;
            }
            case "/media/samba/": {
                n = 5;
                break;
            }
            case "/media/usb-": {
                n = 7;
                break;
            }
            case "/": {
                n = 1;
                break;
            }
            case "rtp://": {
                n = 2;
                break;
            }
            case "udp://": {
                n = 3;
                break;
            }
            case "rtsp://": {
                n = 4;
                break;
            }
            case "smb://": {
                n = 5;
                break;
            }
            // Any other string, including an empty one, yields 0.
            default: {
                n = 0;
                break;
            }
        }
        return n;
    }

    private UrlSchemeMapper() {
    }
}
