package com.telvovia.daltania.settings.base.models.mag270;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Fixed build values. getModel returns the image build date string, not a model name.
 */
public class Mag270Firmware extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG270";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/270/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/270/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Mag270DeviceModel.class;
    }

    @Override
    public final String getModel() {
        return "Fri Jan 15 15:20:44 EET 2016";
    }

    @Override
    public final String getFirmware() {
        return "0.2.16-234";
    }

    @Override
    public final String getSerial() {
        return "216";
    }

    public static String getVariantName() {
        return "Generic";
    }
}
