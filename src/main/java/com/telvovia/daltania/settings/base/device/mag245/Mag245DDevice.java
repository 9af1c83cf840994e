package com.telvovia.daltania.settings.base.device.mag245;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Shares the update URLs and Mag245DeviceModel with Mag245Device. Only the brand string differs.
 */
abstract class Mag245DDevice extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG245D";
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
