// Stand-in for the ad SDK's localised banner texts: no text table is present, so each text is empty.
package com.appbrain.ads;

final class Strings {
    private Strings() {
    }

    static String get(int id, String language) {
        return "";
    }
}
