package com.telvovia.daltania.settings.base.device.mag254;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Base for all mag254 firmwares. The brand is lowercase here, unlike the other families.
 */
abstract class Mag254Device extends StbConfig {

    @Override
    public String getBrand() {
        return "mag254";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/250/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/250/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Mag254DeviceModel.class;
    }

}
