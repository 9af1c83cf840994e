package com.telvovia.daltania.settings.base.device.mag245;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public final class Mag245DDeviceModel extends VideoModeTable {

    /**
     * Must stay distinct from the "mag-245" key of Mag245DeviceModel.
     */
    @Override
    public final String getKey() {
        return "mag-245-d";
    }

    @Override
    public final String getTitle() {
        return "MAG 245D";
    }

    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag245DFirmware.getVariantName(),
                Mag245DFirmware.class));
    }

}
