// Stand-in for Cling's BrowseFlag (obfuscated name used by the app); jUPnP's flag of the same name is sent.
package org.fourthline.cling.f.b;

public enum a_2 {
    DIRECT_CHILDREN
}
