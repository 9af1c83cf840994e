package com.telvovia.daltania.settings.base.device.mag245;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Shared settings for Mag245Firmware. Profiles resolve through Mag245DeviceModel.
 */
abstract class Mag245Device extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG245";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/245/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/245/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Mag245DeviceModel.class;
    }
}
