package com.telvovia.daltania.settings.base.device.aura;

/**
 * Fixed build values. getModel returns the image build date string, not a model name.
 */
public class AuraDefaultFirmware extends AuraDevice {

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

    /**
     * Static so AuraDeviceModel can label its profile group without an instance.
     */
    public static String getVariantName() {
        return "Generic";
    }

}
