package com.telvovia.daltania.net.presenter;

import com.telvovia.daltania.net.bridge.presenter.DeviceEntry;
import com.telvovia.daltania.net.bridge.presenter.DeviceProfileGroup;

import java.util.List;
import java.util.Map;

/**
 * An STB model: its firmwares by key, the user agents of each firmware driver and the display
 * resolutions it offers.
 */
public interface ScanHelper {
    String getKey();

    String getTitle();

    void registerProfiles();

    Map<String, DeviceProfileGroup> getFirmwares();

    List<DeviceEntry> getUserAgents(Class<? extends NetPresenter> forWhat);

    Map<String, String> getDisplayResolutions(Class<? extends NetPresenter> forWhat);

    Map<String, String> getResolutionLabels();

    String getDefaultResolution();

    String getDefaultVideoMode();
}
