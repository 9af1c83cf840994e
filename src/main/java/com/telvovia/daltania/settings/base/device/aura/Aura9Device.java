package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Same update URLs as AuraDevice. Only the brand and the profile class, Aura9DeviceModel, differ.
 */
abstract class Aura9Device extends StbConfig {

    @Override
    public String getBrand() {
        return "AuraHD9";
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
        return Aura9DeviceModel.class;
    }

}
