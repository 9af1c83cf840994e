package com.telvovia.daltania.settings.base.device.mag254;

/**
 * Inherits every R14 value. Only the variant name differs.
 */
public class Mag254GenericFirmware extends Mag254R14Firmware {

    public static String getVariantName() {
        return "Generic";
    }

}
