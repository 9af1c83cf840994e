/*
 * Maps a URL string to a source-type code by its prefix: smb gives 5, udp 3, rtp 2, rtsp 4, a path
 * starting with / gives 1, and anything else 0. Matching is case-sensitive, so StreamDescriptor
 * lower-cases the URL before calling this.
 */
package com.telvovia.daltania.player;

import com.annimon.stream.function.Function;

final class SchemeMapper implements Function {

    static final Function INSTANCE = new SchemeMapper();

    private SchemeMapper() {
    }

    @Override
    public final Object apply(Object scheme) {
        Integer type;
        String url = (String) scheme;
        if (url.startsWith("smb://")) {
            type = 5;
        } else if (url.startsWith("udp://")) {
            type = 3;
        } else if (url.startsWith("rtp://")) {
            type = 2;
        } else if (url.startsWith("rtsp://")) {
            type = 4;
        } else if (url.startsWith("/")) {
            type = 1;
        } else {
            type = 0;
        }

        return type;
    }
}
