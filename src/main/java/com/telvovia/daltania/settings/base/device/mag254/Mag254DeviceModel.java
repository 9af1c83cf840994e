package com.telvovia.daltania.settings.base.device.mag254;

import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.VideoModeTable;

public class Mag254DeviceModel extends VideoModeTable {

    public static String getId() {
        return "mag-254";
    }

    @Override
    public final String getKey() {
        return getId();
    }

    @Override
    public final String getTitle() {
        return "MAG 250";
    }

    /**
     * Keys must be unique, since a repeated key replaces the earlier group. The anonymous subclass
     * below changes only the default entry.
     */
    @Override
    public final void registerProfiles() {
        profiles.put("generic", new BaseDeviceProfile.ProfileGroup(Mag254GenericFirmware.getVariantName(),
                Mag254GenericFirmware.class));
        profiles.put("custom", new BaseDeviceProfile.ProfileGroup(CustomFirmware.getVariantName(),
                CustomFirmware.class));
        profiles.put("mag-254-0.2.16-234", new BaseDeviceProfile.ProfileGroup(Mag254R16Firmware.getVariantName(),
                Mag254R16Firmware.class) {
            // Firmware 234 reports its own default user agent
            @Override
            protected final void addDefaultEntry() {
                // C%1$s leaves the placeholder unexpanded after "C". %2$d and %3$d give "ver: 2
                // rev: 234", matching this group's build.
                entries.add(new BaseDeviceProfile.ProfileEntry("default",
                        "User agent for MAG 250 (Firmware 234)",
                        String.format("Mozilla/5.0 (QtEmbedded; U; Linux; C%1$s) AppleWebKit/533.3 "
                                + "(KHTML, like Gecko) MAG200 stbapp ver: %2$d rev: %3$d Safari/533.3",
                                "%EMU_DETECTION%", 2, 234)));
            }
        });
        // getDisplayName reads a string resource, so App must be initialised before profiles
        // register.
        profiles.put("mag-254-0.2.18-r14-pub-254",
                new BaseDeviceProfile.ProfileGroup(Mag254R14Firmware.getDisplayName(), Mag254R14Firmware.class));
        profiles.put("mag-0.2.18-r19-pub-254", new BaseDeviceProfile.ProfileGroup(Mag254R19Firmware.getVariantName(),
                Mag254R19Firmware.class));
    }

}
