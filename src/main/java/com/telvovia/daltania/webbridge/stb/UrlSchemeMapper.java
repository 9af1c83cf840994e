/*
 * Maps a lowercase URL or path to a source type code by its first matching prefix, with 0 when
 * none matches.
 */
package com.telvovia.daltania.webbridge.stb;

import com.a.a.a.c_2;

final class UrlSchemeMapper implements c_2 {
    static final c_2 INSTANCE = new UrlSchemeMapper();

    /**
     * Order matters because the first match wins: "/" would catch the three /media/ paths if it
     * came earlier.
     */
    private static final String[] PREFIXES = {
            "/media/UPnP/", "/media/SAMBA/", "/media/USB-", "/",
            "rtp://", "udp://", "rtsp://", "smb://"
    };

    @Override
    public final Object a(final Object o) {
        Integer n;
        String s = (String) o;
        for (final String p : PREFIXES) {
            // Prefixes are lowercased before comparing, so "/media/upnp/x" matches; s is then
            // replaced by the original-case prefix so the switch labels match.
            if (s.startsWith(p.toLowerCase())) {
                s = p;
                break;
            }
        }
        switch (s) {
            case "/media/UPnP/": {
                n = 6;
                break;
            }
            case "/media/SAMBA/": {
                n = 5;
                break;
            }
            case "/media/USB-": {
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
