package com.telvovia.daltania.settings.base.device.aura;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Aura9DeviceModel extends VideoModeTable {

    /**
     * Must stay distinct from other model keys. There is no static getId here, so only instances
     * expose it.
     */
    @Override
    public final String getKey() {
        return "aura-hd-9";
    }

    @Override
    public final String getTitle() {
        return "AuraHD9";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Aura9Firmware.getVariantName(),
                Aura9Firmware.class));
    }

}
