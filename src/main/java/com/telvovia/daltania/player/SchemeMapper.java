package com.telvovia.daltania.player;

import com.annimon.stream.function.Function;

/**
 * Maps a lowercased URL string to a source type number, returning a boxed Integer as an Object.
 */
final class SchemeMapper implements Function {

    static final Function INSTANCE = new SchemeMapper();

    private SchemeMapper() {
    }

    @Override
    public final Object apply(Object scheme) {
        Integer type;
        switch ((String) scheme) {
            case "smb://":
                type = 5;
                break;
            case "udp://":
                type = 3;
                break;
            case "rtp://":
                type = 2;
                break;
            case "rtsp://":
                type = 4;
                break;
            case "/":
                type = 1;
                break;
            default:
                type = 0;
        }

        return type;
    }
}
