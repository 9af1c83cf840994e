package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Aura1DeviceModel extends VideoModeTable {

    /**
     * Must stay distinct from other model keys. There is no static getId here, so only instances
     * expose it.
     */
    @Override
    public final String getKey() {
        return "aura-hd-1";
    }

    @Override
    public final String getTitle() {
        return "AuraHD1";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Aura1Firmware.getVariantName(),
                Aura1Firmware.class));
    }

}
