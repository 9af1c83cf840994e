package com.telvovia.daltania.settings.base.models.mag260;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag260DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-260";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 260";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag260Firmware.getVariantName(), Mag260Firmware.class));
    }
}
