package com.telvovia.daltania.settings.base.models.mag275;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag275DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-275";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 275";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag275Firmware.getVariantName(), Mag275Firmware.class));
    }
}
