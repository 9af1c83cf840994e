package com.telvovia.daltania.settings.base.device.mag245;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag245DeviceModel extends VideoModeTable {

    /**
     * Static so the key can be read without an instance. getKey returns this same value.
     */
    public static String getId() {
        return "mag-245";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 245";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag245Firmware.getVariantName(),
                Mag245Firmware.class));
    }

}
