/*
 * Audio track descriptor that adds a numeric codec type, derived from a MIME string, to
 * TrackBase's pid, name and languages; the title argument becomes TrackBase's name.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class AudioTrackInfo extends TrackBase{
    public AudioTrackInfo(int pid, String title, String[] languages, String mime) {
        super(pid, title, languages);
        // Stays 0 for a null MIME type or any string not listed below, since the String switch
        // matches exactly and is case-sensitive.
        codecType = 0;
        if(mime != null) {
            switch (mime) {
                case "audio/mpeg":
                    codecType = 2;
                    break;
                case "audio/ac3":
                    codecType = 3;
                    break;
                case "audio/vnd.dts":
                    codecType = 7;
                    break;
                case "audio/pcm":
                    codecType = 5;
                    break;
                case "audio/mpeg-L2":
                    codecType = 1;
                    break;
                case "audio/aac":
                    codecType = 4;
                    break;
                case "audio/ogg":
                    codecType = 6;
                    break;
                case "audio/vnd.dts.hd":
                // Both DTS-HD forms share 7 with plain audio/vnd.dts, so the type alone cannot
                // tell them apart.
                case "audio/vnd.dts.hd;profile=lbr":
                    codecType = 7;
                    break;
            }
        }
    }

    @SerializedName("type")
    public int codecType; // 0 unknown, 1 mpeg-L2, 2 mpeg, 3 ac3, 4 aac, 5 pcm, 6 ogg, 7 dts
}
