// Stand-in for Cling's DIDL Res (obfuscated name used by the app), over jUPnP's.
package org.fourthline.cling.f.b;

import java.net.URI;

import org.jupnp.support.model.Res;

public final class ax {
    private final Res res;

    public ax(Res res) {
        this.res = res;
    }

    /** getImportUri */
    public URI a() {
        return res.getImportUri();
    }

    /** getSize */
    public Long b() {
        return res.getSize();
    }

    /** getDuration, "H:MM:SS.mmm" */
    public String c() {
        return res.getDuration();
    }

    /** getBitrate */
    public Long d() {
        return res.getBitrate();
    }

    /** width of the resolution */
    public Long e() {
        return res.getResolution() == null ? null : (long) res.getResolutionX();
    }

    /** height of the resolution */
    public Long f() {
        return res.getResolution() == null ? null : (long) res.getResolutionY();
    }

    /** time stamp: a DIDL-Lite res carries none */
    public Long g() {
        return null;
    }

    /** MIME type of the protocol info */
    public String h() {
        return res.getProtocolInfo() == null ? null : res.getProtocolInfo().getContentFormat();
    }

    /** getValue: the stream URL */
    public String i() {
        return res.getValue();
    }
}
