/*
 * Reads Wi-Fi state through the system WifiManager and ConnectivityManager: the MAC address,
 * connection status, scan results and DHCP data. It also has pure helpers that sort a scan
 * result's capability string into a WPA mode and a cipher, and map a 2.4 GHz frequency to a
 * channel number.
 */
package com.telvovia.daltania.platform.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.a.a.a.c_2;
import com.a.a.d_2;

import com.telvovia.daltania.net.bridge.FilterRepository;

import h.a.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WifiInfoProvider implements FilterRepository {

    private Context context;

    public WifiInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getMacAddress() {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String address = "";
        // Returns "" rather than null when Wi-Fi is off or the address is unavailable; each of the
        // two cases is logged differently.
        if (manager.isWifiEnabled()) {
            address = manager.getConnectionInfo().getMacAddress();
            if (address == null) {
                a_2.a("Wi-Fi MAC address is not available");
            }
        } else {
            a_2.a("Wi-Fi is disabled");
        }
        return address == null ? "" : address;
    }

    @Override
    public final boolean isWifiConnected() {
        boolean connected = false;
        // Any failure, including a missing ConnectivityManager or NetworkInfo, is reported as not
        // connected.
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = mgr != null ? mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
            if (ni != null) {
                connected = ni.isConnected();
            }
        } catch (Exception e) {
            a_2.b(e);
        }
        return connected;
    }

    @Override
    public final List<WifiNetwork> getScanResults() {
        final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return d_2.a(manager.getScanResults())
                .a((c_2<ScanResult, WifiNetwork>) r -> {
                    // Each ScanResult is copied field by field into a WifiNetwork, so callers
                    // never hold platform scan objects.
                    WifiNetwork network = new WifiNetwork();
                    network.ssid = r.SSID;
                    network.capabilities = r.capabilities;
                    network.level = r.level;
                    network.frequency = r.frequency;
                    return network;
                })
                .c();
    }

    @Override
    public final String getWpaMode(String cap) {
        // Order matters because "WPA2" and "WPAAUTO" both contain "WPA". For example,
        // "[WPA2-PSK-CCMP][ESS]" gives "WPA2", and a string with none of the three gives "".
        if (cap.contains("WPA2")) {
            return "WPA2";
        } else if (cap.contains("WPAAUTO")) {
            return "WPAAUTO";
        } else if (cap.contains("WPA")) {
            return "WPA";
        } else {
            return "";
        }
    }

    @Override
    public final String getCipher(String cap) {
        // The first match wins, so "[WPA-PSK-CCMP+TKIP]" gives "TKIP" even though CCMP is present.
        if (cap.contains("TKIP")) {
            return "TKIP";
        }
        if (cap.contains("WEP")) {
            return "WEP";
        }
        if (cap.contains("CCMP")) {
            return "CCMP";
        }
        return "";
    }

    @Override
    public final int getChannelIndex(int freq) {
        // 2412 gives channel 1 and 2484 gives 14. A frequency outside the list, such as any 5 GHz
        // value, gives -1, and 0 gives the placeholder index 0.
        return channelFrequencies.indexOf(freq);
    }

    // 2.4 GHz channel centre frequencies in MHz, indexed by channel number
    private static final ArrayList<Integer> channelFrequencies = new ArrayList<>(
            Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484)
    );

    @Override
    public final DhcpInfo getDhcpInfo() {
        final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Returns whatever the platform provides, without checking whether Wi-Fi is enabled or
        // connected.
        return manager.getDhcpInfo();
    }

}
