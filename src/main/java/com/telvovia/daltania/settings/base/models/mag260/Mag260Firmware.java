package com.telvovia.daltania.settings.base.models.mag260;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Fixed build values. getModel returns the image build date string, not a model name.
 */
public class Mag260Firmware extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG260";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/260/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/260/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return Mag260DeviceModel.class;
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
