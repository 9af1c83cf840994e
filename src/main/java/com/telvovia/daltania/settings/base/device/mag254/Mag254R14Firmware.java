package com.telvovia.daltania.settings.base.device.mag254;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;

/**
 * Every value comes from string resources, so App.getInstance() must be ready before any call.
 */
public class Mag254R14Firmware extends Mag254Device {

    public static String getDisplayName() {
        return App.getInstance().getString(R.string.fw_mag254_0_2_18_r14_display_name);
    }

    /**
     * Not final, so subclasses can inherit or override these values.
     */
    @Override
    public String getModel() {
        return App.getInstance().getString(R.string.fw_mag254_0_2_18_r14_image_date);
    }

    @Override
    public String getFirmware() {
        return App.getInstance().getString(R.string.fw_mag254_0_2_18_r14_image_description);
    }

    @Override
    public String getSerial() {
        return App.getInstance().getString(R.string.fw_mag254_0_2_18_r14_image_version);
    }

}
