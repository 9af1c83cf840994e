package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Shared settings for every AuraDevice firmware. Subclasses supply model, firmware and serial, and
 * profiles resolve through AuraDeviceModel.
 */
abstract class AuraDevice extends StbConfig {

    @Override
    public String getBrand() {
        return "AuraHD";
    }

    /**
     * Returns the update list URL, not a display name.
     */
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
        return AuraDeviceModel.class;
    }

}
