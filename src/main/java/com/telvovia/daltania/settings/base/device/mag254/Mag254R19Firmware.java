package com.telvovia.daltania.settings.base.device.mag254;

public class Mag254R19Firmware extends Mag254R14Firmware {

    public static String getVariantName() {
        return "0.2.18-r19-pub-254";
    }

    @Override
    public final String getModel() {
        return "Mon Jun 12 11:04:49 EEST 2017";
    }

    /**
     * The firmware string is the variant name, so changing the name changes the reported firmware.
     */
    @Override
    public final String getFirmware() {
        return getVariantName();
    }

    @Override
    public final String getSerial() {
        return "218";
    }
}
