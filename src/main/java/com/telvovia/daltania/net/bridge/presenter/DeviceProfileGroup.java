package com.telvovia.daltania.net.bridge.presenter;

import com.telvovia.daltania.net.presenter.NetPresenter;

import java.util.List;

/**
 * One firmware of a model: its driver class, its display name and its user agents.
 */
public interface DeviceProfileGroup {
    Class<? extends NetPresenter> getProfileClass();

    String getDescription();

    List<DeviceEntry> getEntries();
}
