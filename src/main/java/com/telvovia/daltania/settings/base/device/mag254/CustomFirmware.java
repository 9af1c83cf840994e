package com.telvovia.daltania.settings.base.device.mag254;

/**
 * Values are read from the profile settings on each call, so they follow whatever the user stored
 * there.
 */
public class CustomFirmware extends Mag254Device {

    public static String getVariantName() {
        return "Custom";
    }

    /**
     * Reads "image_date" into the model slot, matching how the fixed firmwares place the build
     * date.
     */
    @Override
    public final String getModel() {
        return getSource().getPortalStore().getString("image_date");
    }

    @Override
    public final String getFirmware() {
        return getSource().getPortalStore().getString("image_description");
    }

    @Override
    public final String getSerial() {
        return getSource().getPortalStore().getString("image_version");
    }

}
