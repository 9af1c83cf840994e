package com.telvovia.daltania.settings.base.device.mag200;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag200DeviceModel extends VideoModeTable {

    /**
     * Static so the key can be read without an instance. getKey returns this same value.
     */
    public static String getId() {
        return "mag-200";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 200";
    }

    @Override
    public final void registerProfiles() {
        // The only profile group. Another put under "generic" would replace it.
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag200Firmware.getVariantName(), Mag200Firmware.class));
    }

}
