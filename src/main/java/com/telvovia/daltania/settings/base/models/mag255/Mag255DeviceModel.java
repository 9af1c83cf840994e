package com.telvovia.daltania.settings.base.models.mag255;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag255DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-255";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 255";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag255Firmware.getVariantName(), Mag255Firmware.class));
    }
}
