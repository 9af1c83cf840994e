/*
 * Registry of mount points by name that also splits request paths into segments.
 */
package com.telvovia.daltania.upnp.model;

import java.util.HashMap;

public final class MountTable implements MountRegistry {

    private HashMap<String, MountPoint> mounts = new HashMap<>();

    @Override
    public final String[] splitPath(String prefix, String path) {
        // Strips the prefix by its length without checking that path starts with it; for prefix
        // "/media/" and path "/media/dev/a/b" the result is dev, a, b. Trailing empty segments are
        // dropped by split.
        path = path.substring(prefix.length());
        String[] parts = path.split("/");
        if(parts[0].endsWith("/")) {
            parts[0] = parts[0].substring(0, parts[0].length()-1);
        }
        return parts;
    }

    @Override
    public final HashMap<String, MountPoint> getMounts() {
        return this.mounts;
    }

    @Override
    public final MountPoint getMount(String name) {
        return this.mounts.get(name);
    }

    @Override
    public final MountTable mount(String name, MountPoint mountPoint) {
        // The first mount under a name wins; a later one is not stored, and the name is passed to
        // h.a.a_2.a instead. Returns this so calls can be chained.
        if(!this.mounts.containsKey(name)) {
            this.mounts.put(name, mountPoint);
        } else {
            h.a.a_2.a("Mount point %s already exists!", name);
        }

        return this;
    }
}
