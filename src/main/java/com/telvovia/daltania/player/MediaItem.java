/*
 * A value object exposed through the Settings2 getters, which read fields with different names:
 * getId reads type, getUrl reads description, getTimeout reads index and isEnabled reads hidden.
 * No method here changes a field after construction. Tag arrays are cloned on the way in and out,
 * so callers never share the stored array. getHost derives a label suffix from the same index
 * value that getTimeout returns.
 */
package com.telvovia.daltania.player;

import com.google.b.d_2;
import com.telvovia.daltania.net.config.Settings2;

public class MediaItem implements Settings2 {
    private String title;
    private int type = 0;
    /**
     * Two empty strings unless a constructor supplies tags.
     */
    private String[] tags = {"", ""};
    private String description = null;
    private int index = 0;
    private boolean hidden = false;
    private int status = -1;

    public MediaItem() {
    }

    public MediaItem(int type, String title, String[] tags) {
        this.type = type;
        this.title = title;
        // A null tags argument throws NullPointerException here.
        this.tags = tags.clone();
    }

    public MediaItem(int type, String title, String[] tags, int port, boolean enabled, String host) {
        this.type = type;
        this.title = title;
        this.tags = tags.clone();
        index = port;
        // The enabled argument is stored in hidden, and isEnabled returns it.
        hidden = enabled;
        description = host;
    }

    @Override
    public final int getId() {
        return type;
    }

    @Override
    public final String getName() {
        return title;
    }

    @Override
    public final String[] getTags() {
        return tags.clone();
    }

    @Override
    public final String getUrl() {
        return description;
    }

    @Override
    public String toString() {
        return new d_2().b(this);
    }

    @Override
    public final int getTimeout() {
        return index;
    }

    @Override
    public final int getPort() {
        // Nothing here assigns status, so this returns -1.
        return status;
    }

    @Override
    public final boolean isEnabled() {
        return hidden;
    }

    @Override
    public final String getHost() {
        String str;

        // An index of 1 gives " [not supported]" and 2 gives " []"; any other value, including the
        // default 0, gives "".
        switch (index) {
            case 1:
                str = " [not supported]";
                break;
            case 2:
                str = " []";
                break;
            default:
                str = "";
                break;
        }

        return str;
    }
}
