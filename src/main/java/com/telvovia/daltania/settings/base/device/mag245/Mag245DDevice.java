package com.telvovia.daltania.settings.base.device.mag245;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Shares the update URLs with Mag245Device; its profiles resolve through Mag245DDeviceModel.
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
        return Mag245DDeviceModel.class;
    }

}
