// Stand-in for Cling's STAllHeader (obfuscated name used by the app): jUPnP's "ssdp:all" search target.
package org.fourthline.cling.c.c.d;

public final class u extends org.jupnp.model.message.header.STAllHeader {
}
