package com.telvovia.daltania.settings.base.device.mag254;

public class Mag254R16Firmware extends Mag254Device {

    /**
     * Same literal as getFirmware. Keep the two in step.
     */
    public static String getVariantName() {
        return "0.2.16-234";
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

}
