package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class AuraDeviceModel extends VideoModeTable {

    /**
     * Static so the key can be read without an instance. getKey returns this same value.
     */
    public static String getId() {
        return "aura-hd";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "AuraHD";
    }

    @Override
    public final void registerProfiles() {
        // The only profile group. Another put under "generic" would replace it.
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(AuraDefaultFirmware.getVariantName(),
                AuraDefaultFirmware.class));
    }

}
