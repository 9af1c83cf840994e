package com.telvovia.daltania.webbridge.stb.device.dvbt2;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

/**
 * The model with a DVB-T2 tuner; its firmware is the one the channel scan offers DVB-T2 on.
 */
public class DvbT2DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-256";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 256";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(DvbT2Device.getVariantName(), DvbT2Device.class));
    }
}
