package com.telvovia.daltania.settings.base.device.aura;

/**
 * Same build values as AuraDefaultFirmware. getModel returns the image build date string.
 */
public class Aura1Firmware extends Aura1Device {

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
