// Stand-in for ExoPlayer's MediaCodecRenderer; holds its DecoderInitializationException (a_2).
package com.google.android.exoplayer2.d;

public final class b_2 {
    public static class a_2 extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;
        public final String decoderName;

        public a_2(String mimeType, boolean secureDecoderRequired, String decoderName, Throwable cause) {
            super(cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}
