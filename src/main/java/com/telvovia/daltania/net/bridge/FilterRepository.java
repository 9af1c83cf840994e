package com.telvovia.daltania.net.bridge;

import android.net.DhcpInfo;

import java.util.List;

/**
 * The device's Wi-Fi: MAC address, link state, scanned networks and DHCP lease.
 */
public interface FilterRepository {
    String getMacAddress();

    boolean isWifiConnected();

    List<WifiNetwork> getScanResults();

    String getWpaMode(String capabilities);

    String getCipher(String capabilities);

    int getChannelIndex(int frequency);

    DhcpInfo getDhcpInfo();

    final class WifiNetwork {
        public String ssid;
        public String capabilities;
        public int level;
        public int frequency;
    }
}
