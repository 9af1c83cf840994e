package com.telvovia.daltania.settings.base;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The tables are static, so all subclasses share them, and a change made through
 * getResolutionLabels is seen by every profile.
 */
public abstract class VideoModeTable extends BaseDeviceProfile {
    private static Map<String, String> resolutionLabels = new HashMap<>();
    private static Map<String, String> tvSystemLabels = new HashMap<>();
    private static final HashMap<String, String> videoModeToTvMap = new HashMap<>();

    static {
        // Reads a string resource when the class loads, so App resources must be available before
        // this class is first used.
        resolutionLabels.put("tvsystem_res", App.getAppResources().getString(R.string.auto_select));
        resolutionLabels.put("1920x1080", "1920x1080");
        resolutionLabels.put("1280x720", "1280x720");
        resolutionLabels.put("720x576", "720x576");

        tvSystemLabels.put("576i", "PAL (576i)");
        tvSystemLabels.put("576p", "576p");
        tvSystemLabels.put("720p", "720p@50");
        tvSystemLabels.put("1080i", "1080i@50");
        tvSystemLabels.put("1080p", "1080p@50");
        tvSystemLabels.put("480i", "NTSC (480i)");
        tvSystemLabels.put("720p60", "720p@60");
        tvSystemLabels.put("1080i60", "1080i@60");
        tvSystemLabels.put("1080p60", "1080p@60");

        videoModeToTvMap.put("576i", "PAL");
        videoModeToTvMap.put("480i", "NTSC");

        videoModeToTvMap.put("576p", "576p-50");
        videoModeToTvMap.put("720p", "720p-50");
        videoModeToTvMap.put("720p60", "720p-60");

        videoModeToTvMap.put("1080i", "1080i-50");
        videoModeToTvMap.put("1080p", "1080p-50");

        videoModeToTvMap.put("1080i60", "1080i-60");
        videoModeToTvMap.put("1080p60", "1080p-60");
    }

    /**
     * Unknown or null modes give "Auto"; for example "1080p60" gives "1080p-60".
     */
    public static String videoModeToTvSystem2(String videoMode) {
        String system = videoModeToTvMap.get(videoMode);
        return system == null ? "Auto" : system;
    }

    /**
     * Reverse lookup by linear scan; values are unique, so at most one key matches. "Auto" has no
     * entry and gives "", so the two methods do not round-trip for it.
     */
    public static String tvSystemToVideoMode2(String tvSystemLabel) {
        String videoMode;

        videoMode = "";
        Iterator<Map.Entry<String, String>> set = videoModeToTvMap.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (set.hasNext()) {
            entry = set.next();

            if (entry.getValue().equals(tvSystemLabel)) {
                return entry.getKey();
            }
        }

        return videoMode;
    }

    @Override
    public final Map<String, String> getResolutionLabels() {
        return resolutionLabels;
    }

    @Override
    public final String getDefaultResolution() {
        // Must stay a key of resolutionLabels.
        return "1280x720";
    }

    @Override
    public final String getDefaultVideoMode() {
        // Must stay a key of videoModeToTvMap; it maps to "1080p-60".
        return "1080p60";
    }
}
