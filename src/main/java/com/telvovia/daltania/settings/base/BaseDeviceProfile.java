package com.telvovia.daltania.settings.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.telvovia.daltania.net.bridge.presenter.DeviceEntry;
import com.telvovia.daltania.net.bridge.presenter.DeviceProfileGroup;
import com.telvovia.daltania.net.presenter.NetPresenter;
import com.telvovia.daltania.net.presenter.ScanHelper;
import com.telvovia.daltania.setup.Helpers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for device profiles: subclasses fill profiles in registerProfiles and supply the
 * resolution labels.
 */
public abstract class BaseDeviceProfile implements ScanHelper {
    protected final Map<String, DeviceProfileGroup> profiles = new HashMap<>();
    private final Map<Class<? extends NetPresenter>, Map<String, String>> labelCache = new HashMap<>();

    /**
     * registerProfiles runs inside this constructor, after profiles exists but before any
     * subclass field initializers, so overrides must not rely on subclass fields.
     */
    public BaseDeviceProfile() {
        final Map<String, String> hashops = new HashMap<String, String>();
        registerProfiles();
    }

    @Override
    public final Map<String, DeviceProfileGroup> getFirmwares() {
        return profiles;
    }

    @Override
    public final List<DeviceEntry> getUserAgents(Class<? extends NetPresenter> forWhat) {
        // Groups match by exact profile class through ProfileClassMatcher, so groups whose class
        // is only a subclass of forWhat are left out.
        return (List) com.a.a.d_2.a(profiles)
                .a(new ProfileClassMatcher(forWhat))
                .a((com.a.a.a.c_2<Map.Entry<?, Object>, Object>) Map.Entry::getValue)
                .a((com.a.a.a.c_2<DeviceProfileGroup, List>) DeviceProfileGroup::getEntries).d()
                .c(new ArrayList<DeviceEntry>());
    }

    @Override
    public final Map<String, String> getDisplayResolutions(Class<? extends NetPresenter> forWhat) {
        // The map is fetched on the first request for a class and then served from the cache;
        // every class gets the same resolution-label map.
        Map<String, String> result = labelCache.get(forWhat);

        if (result == null) {
            result = getResolutionLabels();

            labelCache.put(forWhat, result);
        }

        return result;
    }

    /**
     * The result is an eight-character prefix chosen by API level, followed by five digits. The
     * digits are the first five decimal digits of the Android ID read as hex, or "00000" when the
     * ID does not parse as hex. Unlisted levels, such as 20, get the default prefix.
     */
    public static String buildFirmwareVersion(Context context) {
        String androId = Helpers.getAndroidId(context);

        StringBuilder sb = new StringBuilder();
        int version = Build.VERSION.SDK_INT;

        switch (version) {
            case 19:
                sb.append("052015N0");
                break;

            case 21:
                sb.append("062015N0");
                break;

            case 22:
                sb.append("072015N0");
                break;

            case 23:
                sb.append("012016J0");
                break;

            case 24:
                sb.append("032016J0");
                break;

            case 25:
                sb.append("022017J0");
                break;

            default:
                sb.append("062014N0");
                break;

        }

        String numericId = null;

        try {
            numericId = new BigInteger(androId, 16).toString(10);
        } catch (NumberFormatException ex) {
            h.a.a_2.b(ex);
        }

        if (numericId != null) {
            sb.append(numericId.substring(0, 5));
        } else {
            sb.append("00000");
        }

        return sb.toString();
    }

    /**
     * Every group starts with one "default" entry, added by its constructor.
     */
    public class ProfileGroup implements DeviceProfileGroup {
        private String profileName;
        private Class<? extends BaseDeviceProvider> profileClass;
        protected ArrayList<DeviceEntry> entries = new ArrayList<>();

        public ProfileGroup(String profileName, Class _class) {
            this.profileName = profileName;
            this.profileClass = _class;
            addDefaultEntry();
        }

        @SuppressLint("DefaultLocale")
        protected void addDefaultEntry() {
            // Expands to "...Linux; C%EMU_DETECTION%) ... stbapp ver: 2 rev: 250 Safari/533.3";
            // the %EMU_DETECTION% token stays in the string literally.
            ProfileEntry defaultEntry = new ProfileEntry("default", "Default", String.format(
                    "Mozilla/5.0 (QtEmbedded; U; Linux; C%1$s) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: %2$d rev: %3$d Safari/533.3"
                    , "%EMU_DETECTION%", 2, 250));

            entries.add(defaultEntry);
        }

        @Override
        public final Class<? extends NetPresenter> getProfileClass() {
            return profileClass;
        }

        @Override
        public final String getDescription() {
            return profileName;
        }

        @Override
        public final List<DeviceEntry> getEntries() {
            return entries;
        }
    }

    public final class ProfileEntry implements DeviceEntry {
        private String name;
        private String label;
        private String userAgent;

        public ProfileEntry(String name, String label, String userAgent) {
            this.name = name;
            this.label = label;
            this.userAgent = userAgent;
        }

        @Override
        public String getId() {
            return name;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getUserAgent() {
            return userAgent;
        }
    }
}
