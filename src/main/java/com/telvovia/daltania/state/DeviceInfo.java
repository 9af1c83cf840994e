/*
 * Read-only record of device connection settings that also serves as a Source.Item and an a_2.
 */
package com.telvovia.daltania.state;

import com.telvovia.daltania.model.Source;

import org.fourthline.cling.c.c.a.a_2;

/**
 * Nothing in this class assigns the fields, so callers should expect defaults: 0 for the ints,
 * false for the booleans, null for host, path, user and name.
 */
public final class DeviceInfo implements a_2, Source.Item {
    private int port;
    private String host;
    private boolean secure;
    private String path;
    private int timeout;
    private boolean enabled;
    private int retries;
    private String user;
    private int level;
    private String name;

    public final int getPort() {
        return port;
    }

    public final String getHost() {
        return host;
    }

    public final boolean isSecure() {
        return secure;
    }

    public final String getPath() {
        return path;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getRetries() {
        return retries;
    }

    public final String getUser() {
        return user;
    }

    public final int getLevel() {
        return level;
    }

    public final String getName() {
        return name;
    }
}
