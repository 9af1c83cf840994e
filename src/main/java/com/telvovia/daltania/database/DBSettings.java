/*
 * Holds one application settings row as a greenDAO entity whose Gson-exposed fields cover version
 * tracking, debug switches, display, remote control, network, keyboard, ijk_-prefixed player
 * options and update-related values. The plain setters only change the in-memory object.
 * Persisting needs two calls in order: setDaoSession attaches a session and takes its
 * DBSettingsDao, then update() writes the whole row through that DAO. Every stored value is a
 * boxed type, so any field can be null until it is assigned by a setter or by the full
 * constructor.
 */
package com.telvovia.daltania.database;

import com.google.gson.annotations.Expose;
import com.telvovia.daltania.BaseModel;
import com.telvovia.daltania.model.Marker;

import org.greenrobot.greendao.DaoException;

@SuppressWarnings("FieldCanBeLocal")
public class DBSettings extends BaseModel implements Marker{

    private Long id;

    @Expose
    private Integer app_version_code;

    @Expose
    private Integer app_prev_version_code;

    @Expose
    private String app_mod_version;

    /**
     * Boxed Boolean rather than boolean: null means "never set" and is distinct from false, which
     * matters to any caller that unboxes it.
     */
    @Expose
    private Boolean firstStart;

    @Expose
    private Long profile_id;

    /**
     * The debug_ flags are four independent Booleans; the class couples none of them to another,
     * and their getters and setters appear in a different order from the field declarations.
     */
    @Expose
    private Boolean debug_threads;

    @Expose
    private Boolean debug_stub;

    @Expose
    private Boolean debug_injections;

    @Expose
    private Boolean debug_resources;

    @Expose
    private Integer video_aspect_ratio;

    @Expose
    private String app_language;

    @Expose
    private Boolean hide_navigation_bar;

    @Expose
    private Boolean always_show_overlay_buttons;

    @Expose
    private Integer activity_hardware_acceleration;

    @Expose
    private String screen_orientation;

    @Expose
    private Integer controls_display_timeout;

    /**
     * Kept apart from settings_password_protection; neither setter reads or changes the other
     * field, so turning protection on does not require a password to be set here.
     */
    @Expose
    private String settings_password;

    @Expose
    private Boolean rc_enabled;

    @Expose
    private String rc_device_name;

    @Expose
    private String rc_password;

    @Expose
    private Boolean autostart_on_boot;

    @Expose
    private Boolean upnp_enabled;

    @Expose
    private Boolean pause_media_in_background;

    @Expose
    private Boolean network_enable_cache;

    @Expose
    private Integer network_cache_size;

    @Expose
    private Boolean javascript_show_alert;

    @Expose
    private Integer soft_keyboard_im;

    @Expose
    private Integer keyboard_type;

    @Expose
    private String keyboard_pos;

    @Expose
    private String keyboard_languages;

    @Expose
    private String keyboard_active_language;

    @Expose
    private Boolean keyboard_show_focus;

    @Expose
    private Integer keyboard_size;

    /**
     * The ijk_-prefixed fields are stored as raw booleans, integers and strings; nothing in this
     * class checks ranges, formats or combinations of them.
     */
    @Expose
    private Boolean ijk_use_mediacodec;

    @Expose
    private Boolean ijk_mediacodec_auto_rotate;

    @Expose
    private Boolean ijk_frame_drop;

    @Expose
    private Boolean ijk_opensles_enabled;

    @Expose
    private String ijk_pixel_format;

    @Expose
    private Integer ijk_max_fps;

    @Expose
    private Integer ijk_safe_mode;

    @Expose
    private Integer ijk_analyze_duration;

    @Expose
    private Integer ijk_probe_size;

    @Expose
    private String ijk_fflags;

    @Expose
    private String ijk_user_agent;

    @Expose
    private Boolean ijk_inf_buffer;

    @Expose
    private Integer browser_scaling_method;

    @Expose
    private Boolean recommendations_service_enabled;

    @Expose
    private Boolean settings_password_protection;

    @Expose
    private String temp_dir_for_updates;

    /**
     * Unlike the other fields it has a getter but no ordinary setter, so after construction it can
     * only be cleared through disablePipModeOnPause.
     */
    @Expose
    private Boolean pip_mode_on_pause;


    /**
     * Overrides the supertype's getId and returns the key exactly as stored, which may be null.
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Changes only the in-memory key; the row is written with the new key only when update() runs
     * afterwards.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Current and previous version codes are separate fields; setting one never copies into the
     * other, so code that tracks a version change has to write both.
     */
    public Integer getAppVersionCode() {
        return app_version_code;
    }

    public void setAppVersionCode(Integer app_version_code) {
        this.app_version_code = app_version_code;
    }

    public Integer getAppPrevVersionCode() {
        return app_prev_version_code;
    }

    public void setAppPrevVersionCode(Integer app_prev_version_code) {
        this.app_prev_version_code = app_prev_version_code;
    }

    public String getAppModVersion() {
        return app_mod_version;
    }

    public void setAppModVersion(String app_mod_version) {
        this.app_mod_version = app_mod_version;
    }

    /**
     * Returns the boxed value, so it can be null on a freshly constructed instance, and unboxing
     * it directly in a condition would throw NullPointerException.
     */
    public Boolean getFirstStart() {
        return firstStart;
    }

    public void setFirstStart(Boolean firstStart) {
        this.firstStart = firstStart;
    }

    /**
     * The profile id is a plain Long copy; this class keeps no link to a profile entity and does
     * not load one.
     */
    public Long getProfileId() {
        return profile_id;
    }

    public void setProfileId(Long profile_id) {
        this.profile_id = profile_id;
    }

    public Boolean getDebugResources() {
        return debug_resources;
    }

    /**
     * Like every plain setter here, only assigns the field; nothing is persisted until update() is
     * called on a session-attached instance.
     */
    public void setDebugResources(Boolean debug_resources) {
        this.debug_resources = debug_resources;
    }

    public Boolean getDebugStub() {
        return debug_stub;
    }

    public void setDebugStub(Boolean debug_stub) {
        this.debug_stub = debug_stub;
    }

    public Boolean getDebugThreads() {
        return debug_threads;
    }

    public void setDebugThreads(Boolean debug_threads) {
        this.debug_threads = debug_threads;
    }

    public Boolean getDebugInjections() {
        return debug_injections;
    }

    public void setDebugInjections(Boolean debug_injections) {
        this.debug_injections = debug_injections;
    }

    public Integer getVideoAspectRatio() {
        return video_aspect_ratio;
    }

    public void setVideoAspectRatio(Integer video_aspect_ratio) {
        this.video_aspect_ratio = video_aspect_ratio;
    }

    public String getAppLanguage() {
        return app_language;
    }

    public void setAppLanguage(String app_language) {
        this.app_language = app_language;
    }

    public Boolean getHideNavigationBar() {
        return hide_navigation_bar;
    }

    public void setHideNavigationBar(Boolean hide_navigation_bar) {
        this.hide_navigation_bar = hide_navigation_bar;
    }

    public Boolean getAlwaysShowOverlayButtons() {
        return always_show_overlay_buttons;
    }

    public void setAlwaysShowOverlayButtons(Boolean always_show_overlay_buttons) {
        this.always_show_overlay_buttons = always_show_overlay_buttons;
    }

    public Integer getActivityHardwareAcceleration() {
        return activity_hardware_acceleration;
    }

    public void setActivityHardwareAcceleration(Integer activity_hardware_acceleration) {
        this.activity_hardware_acceleration = activity_hardware_acceleration;
    }

    public String getScreenOrientation() {
        return screen_orientation;
    }

    public void setScreenOrientation(String screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public Integer getControlsDisplayTimeout() {
        return controls_display_timeout;
    }

    public void setControlsDisplayTimeout(Integer controls_display_timeout) {
        this.controls_display_timeout = controls_display_timeout;
    }

    /**
     * Returns the stored string unchanged; this class applies no hashing or encoding when it is
     * set or read.
     */
    public String getSettingsPassword() {
        return settings_password;
    }

    public void setSettingsPassword(String settings_password) {
        this.settings_password = settings_password;
    }

    /**
     * The remote-control flag, device name and password are independent fields, and a name or
     * password set here stays stored while rc_enabled is false.
     */
    public Boolean getRcEnabled() {
        return rc_enabled;
    }

    public void setRcEnabled(Boolean rc_enabled) {
        this.rc_enabled = rc_enabled;
    }

    public String getRcDeviceName() {
        return rc_device_name;
    }

    public void setRcDeviceName(String rc_device_name) {
        this.rc_device_name = rc_device_name;
    }

    public String getRcPassword() {
        return rc_password;
    }

    public void setRcPassword(String rc_password) {
        this.rc_password = rc_password;
    }

    public Boolean getAutostartOnBoot() {
        return autostart_on_boot;
    }

    public void setAutostartOnBoot(Boolean autostart_on_boot) {
        this.autostart_on_boot = autostart_on_boot;
    }

    public Boolean getUpnpEnabled() {
        return upnp_enabled;
    }

    public void setUpnpEnabled(Boolean upnp_enabled) {
        this.upnp_enabled = upnp_enabled;
    }

    public Boolean getPauseMediaInBackground() {
        return pause_media_in_background;
    }

    public void setPauseMediaInBackground(Boolean pause_media_in_background) {
        this.pause_media_in_background = pause_media_in_background;
    }

    /**
     * Cache enable and cache size are stored separately, so a size value is kept even while the
     * cache flag is false.
     */
    public Boolean getNetworkEnableCache() {
        return network_enable_cache;
    }

    public void setNetworkEnableCache(Boolean network_enable_cache) {
        this.network_enable_cache = network_enable_cache;
    }

    public Integer getNetworkCacheSize() {
        return network_cache_size;
    }

    public void setNetworkCacheSize(Integer network_cache_size) {
        this.network_cache_size = network_cache_size;
    }

    public Boolean getJavascriptShowAlert() {
        return javascript_show_alert;
    }

    public void setJavascriptShowAlert(Boolean javascript_show_alert) {
        this.javascript_show_alert = javascript_show_alert;
    }

    /**
     * The keyboard-related values (input method, type, position, language list, active language,
     * focus flag, size) are stored as given; the active language is not checked against the
     * languages string.
     */
    public Integer getSoftKeyboardIm() {
        return soft_keyboard_im;
    }

    public void setSoftKeyboardIm(Integer soft_keyboard_im) {
        this.soft_keyboard_im = soft_keyboard_im;
    }

    public Integer getKeyboardType() {
        return keyboard_type;
    }

    public void setKeyboardType(Integer keyboard_type) {
        this.keyboard_type = keyboard_type;
    }

    public String getKeyboardPos() {
        return keyboard_pos;
    }

    public void setKeyboardPos(String keyboard_pos) {
        this.keyboard_pos = keyboard_pos;
    }

    public String getKeyboardLanguages() {
        return keyboard_languages;
    }

    public void setKeyboardLanguages(String keyboard_languages) {
        this.keyboard_languages = keyboard_languages;
    }

    public String getKeyboardActiveLanguage() {
        return keyboard_active_language;
    }

    public void setKeyboardActiveLanguage(String keyboard_active_language) {
        this.keyboard_active_language = keyboard_active_language;
    }

    public Boolean getKeyboardShowFocus() {
        return keyboard_show_focus;
    }

    public void setKeyboardShowFocus(Boolean keyboard_show_focus) {
        this.keyboard_show_focus = keyboard_show_focus;
    }

    public Integer getKeyboardSize() {
        return keyboard_size;
    }

    public void setKeyboardSize(Integer keyboard_size) {
        this.keyboard_size = keyboard_size;
    }

    /**
     * Each ijk_ getter returns the boxed value, so a caller that applies these options must handle
     * null for any option never set.
     */
    public Boolean getIjkUseMediacodec() {
        return ijk_use_mediacodec;
    }

    public void setIjkUseMediacodec(Boolean ijk_use_mediacodec) {
        this.ijk_use_mediacodec = ijk_use_mediacodec;
    }

    public Boolean getIjkMediacodecAutoRotate() {
        return ijk_mediacodec_auto_rotate;
    }

    public void setIjkMediacodecAutoRotate(Boolean ijk_mediacodec_auto_rotate) {
        this.ijk_mediacodec_auto_rotate = ijk_mediacodec_auto_rotate;
    }

    public Boolean getIjkFrameDrop() {
        return ijk_frame_drop;
    }

    public void setIjkFrameDrop(Boolean ijk_frame_drop) {
        this.ijk_frame_drop = ijk_frame_drop;
    }

    public Boolean getIjkOpenslesEnabled() {
        return ijk_opensles_enabled;
    }

    public void setIjkOpenslesEnabled(Boolean ijk_opensles_enabled) {
        this.ijk_opensles_enabled = ijk_opensles_enabled;
    }

    public String getIjkPixelFormat() {
        return ijk_pixel_format;
    }

    public void setIjkPixelFormat(String ijk_pixel_format) {
        this.ijk_pixel_format = ijk_pixel_format;
    }

    public Integer getIjkMaxFps() {
        return ijk_max_fps;
    }

    public void setIjkMaxFps(Integer ijk_max_fps) {
        this.ijk_max_fps = ijk_max_fps;
    }

    public Integer getIjkSafeMode() {
        return ijk_safe_mode;
    }

    public void setIjkSafeMode(Integer ijk_safe_mode) {
        this.ijk_safe_mode = ijk_safe_mode;
    }

    public Integer getIjkAnalyzeDuration() {
        return ijk_analyze_duration;
    }

    public void setIjkAnalyzeDuration(Integer ijk_analyze_duration) {
        this.ijk_analyze_duration = ijk_analyze_duration;
    }

    public Integer getIjkProbeSize() {
        return ijk_probe_size;
    }

    public void setIjkProbeSize(Integer ijk_probe_size) {
        this.ijk_probe_size = ijk_probe_size;
    }

    public String getIjkFflags() {
        return ijk_fflags;
    }

    public void setIjkFflags(String ijk_fflags) {
        this.ijk_fflags = ijk_fflags;
    }

    public String getIjkUserAgent() {
        return ijk_user_agent;
    }

    public void setIjkUserAgent(String ijk_user_agent) {
        this.ijk_user_agent = ijk_user_agent;
    }

    public Boolean getIjkInfBuffer() {
        return ijk_inf_buffer;
    }

    public void setIjkInfBuffer(Boolean ijk_inf_buffer) {
        this.ijk_inf_buffer = ijk_inf_buffer;
    }

    public Integer getBrowserScalingMethod() {
        return browser_scaling_method;
    }

    public void setBrowserScalingMethod(Integer browser_scaling_method) {
        this.browser_scaling_method = browser_scaling_method;
    }

    public Boolean getRecommendationsServiceEnabled() {
        return recommendations_service_enabled;
    }

    public void setRecommendationsServiceEnabled(Boolean recommendations_service_enabled) {
        this.recommendations_service_enabled = recommendations_service_enabled;
    }

    /**
     * Returns the protection flag alone; it is up to the caller to combine it with
     * getSettingsPassword.
     */
    public Boolean getSettingsPasswordProtection() {
        return settings_password_protection;
    }

    public void setSettingsPasswordProtection(Boolean settings_password_protection) {
        this.settings_password_protection = settings_password_protection;
    }

    /**
     * Stored as a plain string; this class neither creates nor validates the directory.
     */
    public String getTempDirForUpdates() {
        return temp_dir_for_updates;
    }

    public void setTempDirForUpdates(String temp_dir_for_updates) {
        this.temp_dir_for_updates = temp_dir_for_updates;
    }

    /**
     * The return type is primitive boolean, so the Boolean field is auto-unboxed and the field
     * must be non-null here; an instance made with the no-arg constructor and never given a value
     * would throw NullPointerException on this call.
     */
    public boolean getPipModeOnPause() {
        return pip_mode_on_pause;
    }

    /**
     * Can only switch the option off; a true value can come only from the full constructor, and
     * like the other setters this change stays in memory until update() is called.
     */
    public void disablePipModeOnPause() {
        this.pip_mode_on_pause = false;
    }

    /**
     * Transient, so it is skipped by Gson's default rules and by Java serialization; it is set
     * only through setDaoSession.
     */
    private transient DaoSession daoSession;

    /**
     * DAO taken from the session in setDaoSession and used by update(); null while the entity is
     * detached.
     */
    private transient DBSettingsDao myDao;

    /**
     * Full-field constructor; its parameters follow the field declaration order one to one, so a
     * field inserted in the middle shifts the position of every later argument at each call site.
     */
    public DBSettings(Long id, Integer app_version_code, Integer app_prev_version_code,
            String app_mod_version, Boolean firstStart, Long profile_id, Boolean debug_threads,
            Boolean debug_stub, Boolean debug_injections, Boolean debug_resources,
            Integer video_aspect_ratio, String app_language, Boolean hide_navigation_bar,
            Boolean always_show_overlay_buttons, Integer activity_hardware_acceleration,
            String screen_orientation, Integer controls_display_timeout,
            String settings_password, Boolean rc_enabled, String rc_device_name,
            String rc_password, Boolean autostart_on_boot, Boolean upnp_enabled,
            Boolean pause_media_in_background, Boolean network_enable_cache,
            Integer network_cache_size, Boolean javascript_show_alert, Integer soft_keyboard_im,
            Integer keyboard_type, String keyboard_pos, String keyboard_languages,
            String keyboard_active_language, Boolean keyboard_show_focus, Integer keyboard_size,
            Boolean ijk_use_mediacodec, Boolean ijk_mediacodec_auto_rotate, Boolean ijk_frame_drop,
            Boolean ijk_opensles_enabled, String ijk_pixel_format, Integer ijk_max_fps,
            Integer ijk_safe_mode, Integer ijk_analyze_duration, Integer ijk_probe_size,
            String ijk_fflags, String ijk_user_agent, Boolean ijk_inf_buffer,
            Integer browser_scaling_method, Boolean recommendations_service_enabled,
            Boolean settings_password_protection, String temp_dir_for_updates,
            Boolean pip_mode_on_pause) {
        // Assigns each argument straight to its field with no defaults or checks, so null
        // arguments are kept as null values.
        this.id = id;
        this.app_version_code = app_version_code;
        this.app_prev_version_code = app_prev_version_code;
        this.app_mod_version = app_mod_version;
        this.firstStart = firstStart;
        this.profile_id = profile_id;
        this.debug_threads = debug_threads;
        this.debug_stub = debug_stub;
        this.debug_injections = debug_injections;
        this.debug_resources = debug_resources;
        this.video_aspect_ratio = video_aspect_ratio;
        this.app_language = app_language;
        this.hide_navigation_bar = hide_navigation_bar;
        this.always_show_overlay_buttons = always_show_overlay_buttons;
        this.activity_hardware_acceleration = activity_hardware_acceleration;
        this.screen_orientation = screen_orientation;
        this.controls_display_timeout = controls_display_timeout;
        this.settings_password = settings_password;
        this.rc_enabled = rc_enabled;
        this.rc_device_name = rc_device_name;
        this.rc_password = rc_password;
        this.autostart_on_boot = autostart_on_boot;
        this.upnp_enabled = upnp_enabled;
        this.pause_media_in_background = pause_media_in_background;
        this.network_enable_cache = network_enable_cache;
        this.network_cache_size = network_cache_size;
        this.javascript_show_alert = javascript_show_alert;
        this.soft_keyboard_im = soft_keyboard_im;
        this.keyboard_type = keyboard_type;
        this.keyboard_pos = keyboard_pos;
        this.keyboard_languages = keyboard_languages;
        this.keyboard_active_language = keyboard_active_language;
        this.keyboard_show_focus = keyboard_show_focus;
        this.keyboard_size = keyboard_size;
        this.ijk_use_mediacodec = ijk_use_mediacodec;
        this.ijk_mediacodec_auto_rotate = ijk_mediacodec_auto_rotate;
        this.ijk_frame_drop = ijk_frame_drop;
        this.ijk_opensles_enabled = ijk_opensles_enabled;
        this.ijk_pixel_format = ijk_pixel_format;
        this.ijk_max_fps = ijk_max_fps;
        this.ijk_safe_mode = ijk_safe_mode;
        this.ijk_analyze_duration = ijk_analyze_duration;
        this.ijk_probe_size = ijk_probe_size;
        this.ijk_fflags = ijk_fflags;
        this.ijk_user_agent = ijk_user_agent;
        this.ijk_inf_buffer = ijk_inf_buffer;
        this.browser_scaling_method = browser_scaling_method;
        this.recommendations_service_enabled = recommendations_service_enabled;
        this.settings_password_protection = settings_password_protection;
        this.temp_dir_for_updates = temp_dir_for_updates;
        this.pip_mode_on_pause = pip_mode_on_pause;
    }

    /**
     * Leaves every field null, including id and pip_mode_on_pause, so getPipModeOnPause fails on
     * such an instance until a value is assigned.
     */
    public DBSettings() {
    }

    /**
     * Passing null detaches the entity by also clearing myDao, after which update() throws; a
     * non-null session supplies the DBSettingsDao that update() uses.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDBSettingsDao() : null;
    }

    /** Writes this settings row; the entity must be attached to a DaoSession. */
    public void update() {
        // Guards against calling update() before setDaoSession, or after it was called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current state of all fields, so any setters called earlier are persisted
        // together in this one call.
        myDao.update(this);
    }

}
