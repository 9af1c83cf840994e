package com.telvovia.daltania.webbridge.stb.device.dvbt2;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.StbConfig;

/**
 * Firmware of the DVB-T2 model. Fixed build values; getModel returns the image build date string.
 */
public class DvbT2Device extends StbConfig {

    @Override
    public String getBrand() {
        return "MAG256";
    }

    @Override
    public String getDeviceName() {
        return "http://mag.infomir.com.ua/256/update_list.txt";
    }

    @Override
    public String getUserAgentBase() {
        return "http://mag.infomir.com.ua/256/imageupdate";
    }

    @Override
    public Class<? extends BaseDeviceProfile> getProfileClass() {
        return DvbT2DeviceModel.class;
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
