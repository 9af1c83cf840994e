/*
 * Static registry of device profile helpers, filled once when the class loads. Callers read the
 * whole list, look up one entry by its exact class, or take the default Mag254 profile, which is
 * the same object as the fourth list entry.
 */
package com.telvovia.daltania.webbridge.stb;

import com.a.a.a.e_2;
import com.a.a.d_2;
import com.telvovia.daltania.net.presenter.ScanHelper;
import com.telvovia.daltania.settings.base.BaseDeviceProfile;
import com.telvovia.daltania.settings.base.device.aura.Aura1DeviceModel;
import com.telvovia.daltania.settings.base.device.aura.Aura9DeviceModel;
import com.telvovia.daltania.settings.base.device.aura.AuraDeviceModel;
import com.telvovia.daltania.webbridge.stb.device.dvbt2.DvbT2DeviceModel;
import com.telvovia.daltania.settings.base.models.mag254base.Mag254BaseDeviceModel;
import com.telvovia.daltania.settings.base.models.mag255.Mag255DeviceModel;
import com.telvovia.daltania.settings.base.device.mag200.Mag200DeviceModel;
import com.telvovia.daltania.settings.base.device.mag245.Mag245DDeviceModel;
import com.telvovia.daltania.settings.base.device.mag245.Mag245DeviceModel;
import com.telvovia.daltania.settings.base.device.mag254.Mag254DeviceModel;
import com.telvovia.daltania.settings.base.models.mag260.Mag260DeviceModel;
import com.telvovia.daltania.settings.base.models.mag270.Mag270DeviceModel;
import com.telvovia.daltania.settings.base.models.mag275.Mag275DeviceModel;

import java.util.ArrayList;
import java.util.List;

public final class HelperRegistry {
    /**
     * List order follows the adds below; getHelpers hands out this object itself, not a copy, so a
     * caller's change is seen by findHelper.
     */
    private static final List<ScanHelper> helpers = new ArrayList<>();
    /**
     * Kept in a field as well as in the list, so findHelper(Mag254DeviceModel.class) and
     * getDefaultHelper give the same instance.
     */
    private static final BaseDeviceProfile defaultHelper = new Mag254DeviceModel();

    static {
        helpers.add(new Mag200DeviceModel());
        helpers.add(new Mag245DeviceModel());
        helpers.add(new Mag245DDeviceModel());
        helpers.add(defaultHelper);
        helpers.add(new Mag254BaseDeviceModel());
        helpers.add(new Mag255DeviceModel());
        helpers.add(new Mag260DeviceModel());
        helpers.add(new Mag270DeviceModel());
        helpers.add(new Mag275DeviceModel());
        helpers.add(new DvbT2DeviceModel());
        helpers.add(new AuraDeviceModel());
        helpers.add(new Aura1DeviceModel());
        helpers.add(new Aura9DeviceModel());
    }

    public static List<ScanHelper> getHelpers() {
        return helpers;
    }

    /**
     * Matches by exact class via getClass().equals, so a parent type such as
     * BaseDeviceProfile.class finds nothing; the no-match case builds an IllegalStateException
     * whose message names the requested class.
     */
    public static ScanHelper findHelper(final Class<? extends ScanHelper> helperClass) {
        return (ScanHelper) d_2.a(helpers).a((e_2<ScanHelper>) helper -> helper.getClass().equals(helperClass)).d().b(() -> new IllegalStateException("Helper for class " + helperClass + " not found!"));
    }

    public static BaseDeviceProfile getDefaultHelper() {
        return defaultHelper;
    }
}
