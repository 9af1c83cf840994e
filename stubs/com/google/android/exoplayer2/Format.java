// Stand-in for ExoPlayer's Format (obfuscated field names): the facts of one track.
package com.google.android.exoplayer2;

public final class Format {
    /** id, bitrate, codecs, sample MIME type, width, height, language. */
    public final String a;
    public final int b;
    public final String d;
    public final String f;
    public final int j;
    public final int k;
    public final String v;

    public Format(String id, String mimeType, String codecs, int bitrate, int width, int height, String language) {
        a = id;
        f = mimeType;
        d = codecs;
        b = bitrate;
        j = width;
        k = height;
        v = language;
    }
}
