package com.telvovia.daltania.settings.base.models.mag270;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag270DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-270";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 270";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag270Firmware.getVariantName(), Mag270Firmware.class));
    }
}
