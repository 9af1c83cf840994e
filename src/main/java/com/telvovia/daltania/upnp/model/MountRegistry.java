package com.telvovia.daltania.upnp.model;

import java.util.HashMap;

/**
 * Mount points by path prefix (e.g. "/media/UPnP/"), as the JS bridges browse and play them.
 */
public interface MountRegistry {
    String[] splitPath(String prefix, String path);

    HashMap<String, MountPoint> getMounts();

    MountPoint getMount(String name);

    MountTable mount(String name, MountPoint mountPoint);
}
