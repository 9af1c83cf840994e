package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Same update URLs as AuraDevice. Only the brand and the profile class, Aura1DeviceModel, differ.
 */
abstract class Aura1Device extends StbConfig {

    @Override
    public String getBrand() {
        return "AuraHD1";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/AuraHD/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/AuraHD/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Aura1DeviceModel.class;
    }

}
