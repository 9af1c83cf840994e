package com.telvovia.daltania.settings.base.models.mag254base;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag254BaseDeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-254-base";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 254";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag254BaseFirmware.getVariantName(), Mag254BaseFirmware.class));
    }
}
