package com.telvovia.daltania.settings.base.device.mag200;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Shared settings for Mag200Firmware. Profiles resolve through Mag200DeviceModel.
 */
abstract class Mag200Device extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG200";
    }

    /**
     * Returns the update list URL, not a display name.
     */
    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/200/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/200/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Mag200DeviceModel.class;
    }

}
