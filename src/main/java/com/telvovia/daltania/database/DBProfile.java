/*
 * Holds one device profile's settings as flat fields that the long constructor fills by position,
 * that Gson can map to and from JSON through the @Expose and @SerializedName annotations, and that
 * a greenDAO DaoSession persists. Besides plain getters and setters, it implements Channel by
 * pointing each Channel accessor at one of the profile fields. As a result several methods share
 * one field, and some Channel getter and setter pairs read and write different fields. Two related
 * lists, portal data and profile channels, are fetched through the attached session on first read
 * and then cached on the object. setDaoSession must run before those first reads and before
 * update, or they throw DaoException.
 */
package com.telvovia.daltania.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.BaseModel;
import com.telvovia.daltania.model.Channel;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Channel accessors map onto profile fields as follows, so writing through one name changes what
 * several others return. media_player backs getTitle, getLanguage, getMediaPlayer, setKey and
 * setReferer. media_player_per_channel backs isFavorite, getHidden and setFavorite.
 * device_signature backs getKey and setEpg, device_id2 backs getReferer, and device_id backs
 * getUserAgent. mac_address backs getGroup and setLogo, and serial_number backs getEpg and
 * setGroup. portal_url backs getLegacyTitle, getPortalUrl and setUserAgent, and stb_model backs
 * getLogo. name backs getUrl and setUrl, and uuid backs getName and setTitle.
 */
public class DBProfile extends BaseModel implements Channel {

    private Long id;

    /**
     * Reached only through getName, which reads it, and setTitle, which writes it; no accessor
     * uses the field's own name.
     */
    @Expose
    private String uuid;

    /**
     * Reached only through getUrl and setUrl, so that pair round-trips: setUrl(x) followed by
     * getUrl() yields x.
     */
    @Expose
    private String name;

    /**
     * Read by getLogo as well as the deprecated getStbModel; only setStbModel and the full
     * constructor write it.
     */
    @Expose
    private String stb_model;

    @Expose
    private String portal_url;

    /**
     * Like the other Boolean, Integer and Long settings here, this can be null, and its getter
     * then returns null rather than false or zero.
     */
    @Expose
    private Boolean is_internal_portal;

    @Expose
    @Deprecated
    private String internal_portal_url;

    @Expose
    private String display_resolution;

    @Expose
    private String video_resolution;

    /**
     * Written by both setMacAddress and setLogo, and read by both getMacAddress and getGroup.
     */
    @Expose
    private String mac_address;

    /**
     * Written by setSerialNumber and setGroup, and read by getSerialNumber and getEpg.
     */
    @Expose
    private String serial_number;

    /**
     * Reached only through getUserAgent2 and setUserAgent2, because the Channel method
     * getUserAgent reads device_id instead.
     */
    @Expose
    private String user_agent;

    /**
     * Reached only through getLanguage2 and setLanguage, because the Channel method getLanguage
     * reads media_player.
     */
    @Expose
    private String language;

    /**
     * Read by the Channel method getUserAgent as well as getDeviceId; no Channel setter writes it.
     */
    @Expose
    private String device_id;

    @Expose
    private Boolean use_mac_based_device_id;

    @Expose
    private String device_id_seed;

    @Expose
    private Boolean send_device_id;

    @Expose
    private String timezone;

    @Expose
    private String firmware_player_engine_ver;

    @Expose
    private String firmware_js_api_ver;

    @Expose
    private String firmware_stb_api_ver;

    @Expose
    private String image_version;

    @Expose
    private String image_description;

    @Expose
    private String image_date;

    @Expose
    private String hardware_vendor;

    @Expose
    private String hardware_version;

    @Expose
    private Boolean udpxy_enabled;

    @Expose
    private String udpxy_url;

    @Expose
    private String overwrite_stream_protocol;

    @Expose
    private Boolean use_http_proxy;

    @Expose
    private String proxy_host;

    @Expose
    private Integer proxy_port;

    @Expose
    private Boolean web_proxy_enabled;

    /**
     * Has a getter but no setter, so only the full constructor gives it a value.
     */
    @Expose
    private String web_proxy_conn_name;

    @Expose
    private Boolean limit_max_connections;

    @Expose
    private Integer generic_connections_limit;

    @Expose
    private Integer ajax_connections_limit;

    @Expose
    private Boolean use_alternative_web_view_scale_method;

    @Expose
    private Boolean allow_emulator_ua_detection;

    @Expose
    private Boolean fix_background_color;

    @Expose
    private Boolean fix_local_file_scheme;

    @Expose
    private Boolean fix_ajax;

    @Expose
    private Boolean use_custom_user_agent;

    @Expose
    private String custom_user_agent;

    @Expose
    private Boolean external_player_send_key_event;

    @Expose
    private Boolean external_player_send_back_key_event;

    @Expose
    private Boolean external_player_send_exit_key_event;

    @Expose
    private Boolean external_player_send_ok_key_event;

    @Expose
    private String ntp_server;

    @Expose
    private Integer lang_subtitles;

    @Expose
    private Boolean subtitles_on;

    @Expose
    private Integer lang_audiotracks;

    @Expose
    private String playlist_charset;

    @Expose
    private Boolean front_panel;

    @Expose
    private Boolean timeshift_enabled;

    @Expose
    private String timeshift_path;

    @Expose
    private String weather_place;

    @Expose
    private String stb_internal_config;

    @Expose
    private Long video_resume_time;

    @Expose
    private String mac_seed_net_interface;

    @Expose
    private String tasks_data;

    /**
     * Has a getter but no setter, so only the full constructor gives it a value.
     */
    @Expose
    private String screenshot;

    @Expose
    private Boolean use_extended_mag_api;

    @Expose
    private String firmware;

    /**
     * Shared by five Channel methods, so a write through setKey or setReferer changes what
     * getTitle, getLanguage and getMediaPlayer all return.
     */
    @Expose
    private String media_player;

    /**
     * Read by isFavorite, which unboxes it, and by getHidden, which returns it boxed; setFavorite
     * is its only setter.
     */
    @Expose
    private Boolean media_player_per_channel;

    @Expose
    private Boolean show_player_name;

    /**
     * Read by getReferer and getDeviceId2; only setDeviceId2Legacy and the full constructor write
     * it.
     */
    @Expose
    private String device_id2;

    /**
     * Read by getKey and getDeviceSignature, and written by setEpg and setDeviceSignatureLegacy.
     */
    @Expose
    private String device_signature;

    @Expose
    private Boolean device_custom_dev_id2;

    @Expose
    private Boolean use_alt_stalker_auth_dialog;

    @Expose
    private String apply_css_patches;

    /**
     * A primitive, so it defaults to false rather than null. It is written through the Channel
     * method setHidden and read only by getCreatedByUser.
     */
    @Expose
    private boolean created_by_user;

    @Expose
    private Boolean enable_ministra_compatibility;

    /**
     * Filled from the JSON key portal_data when Gson builds the object; a null value means not yet
     * loaded and makes getEntries query the session.
     */
    @Expose
    @SerializedName("portal_data")
    private List<PortalData> dbPortalDataList;

    /**
     * Carries no annotations and is assigned only inside getPlaylists. Nothing in this class
     * resets it, so once loaded the same list stays for the life of the object.
     */
    private List<ProfileChannel> dbChannelList;

    @Override
    public final boolean isFavorite() {
        // Unboxes media_player_per_channel, so a null value, which is the default after the no-arg
        // constructor, throws NullPointerException. getHidden returns the same field without
        // unboxing.
        return media_player_per_channel;
    }

    /**
     * Writes media_player, which setKey also writes and getTitle, getLanguage and getMediaPlayer read.
     * getReferer reads device_id2 instead.
     */
    @Override
    public final void setReferer(String media_player) {
        this.media_player = media_player;
    }

    @Override
    public final String getTitle() {
        // Returns the same value as getLanguage and getMediaPlayer, since all three read
        // media_player.
        return media_player;
    }

    public final String getApplyCssPatches() {
        return this.apply_css_patches;
    }

    public final void setApplyCssPatches(String apply_css_patches) {
        this.apply_css_patches = apply_css_patches;
    }

    public final Boolean getUseAltStalkerAuthDialog() {
        return this.use_alt_stalker_auth_dialog;
    }

    public final void setUseAltStalkerAuthDialog(Boolean use_alt_stalker_auth_dialog) {
        this.use_alt_stalker_auth_dialog = use_alt_stalker_auth_dialog;
    }

    public final Boolean getDeviceCustomDevId2() {
        return this.device_custom_dev_id2;
    }

    public final void setDeviceCustomDevId2(Boolean device_custom_dev_id2) {
        this.device_custom_dev_id2 = device_custom_dev_id2;
    }

    @Deprecated
    public final String getDeviceSignature() {
        return this.device_signature;
    }

    @Override
    public final String getKey() {
        // Returns device_signature, the field setEpg writes, so setEpg(x) followed by getKey()
        // yields x. setKey writes media_player and leaves this result unchanged.
        return device_signature;
    }

    @Deprecated
    public final void setDeviceSignatureLegacy(String device_signature) {
        this.device_signature = device_signature;
    }

    @Override
    public final void setEpg(String device_signature) {
        // Writes device_signature. getEpg reads serial_number, so the value set here comes back
        // through getKey, not getEpg.
        this.device_signature = device_signature;
    }

    @Deprecated
    public final String getDeviceId2() {
        return this.device_id2;
    }

    @Override
    public final String getReferer() {
        // No Channel setter writes device_id2, so only setDeviceId2Legacy or the full constructor
        // change what this returns.
        return device_id2;
    }

    @Deprecated
    public final void setDeviceId2Legacy(String device_id2) {
        this.device_id2 = device_id2;
    }

    public final Boolean getShowPlayerName() {
        return this.show_player_name;
    }

    public final void setShowPlayerName(Boolean show_player_name) {
        this.show_player_name = show_player_name;
    }

    @Override
    public final Boolean getHidden() {
        // Returns media_player_per_channel boxed, possibly null. setHidden writes created_by_user,
        // so to change this result call setFavorite.
        return media_player_per_channel;
    }

    @Override
    public final void setFavorite(Boolean media_player_per_channel) {
        // Also changes what isFavorite and getHidden return, since both read this field.
        this.media_player_per_channel = media_player_per_channel;
    }

    @Override
    public final String getLanguage() {
        // Returns media_player; the profile's language field is read by getLanguage2.
        return media_player;
    }

    @Override
    public final void setKey(String media_player) {
        // setKey(x) makes getTitle, getLanguage and getMediaPlayer return x, while getKey keeps
        // returning device_signature.
        this.media_player = media_player;
    }

    public final String getFirmware() {
        return this.firmware;
    }

    public final void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public final Boolean getUseExtendedMagApi() {
        return this.use_extended_mag_api;
    }

    public final void setUseExtendedMagApi(Boolean use_extended_mag_api) {
        this.use_extended_mag_api = use_extended_mag_api;
    }

    public final String getScreenshot() {
        // No setter exists for screenshot, so this returns the constructor value, or null after
        // the no-arg constructor.
        return this.screenshot;
    }

    public final String getTasksData() {
        return this.tasks_data;
    }

    public final void setTasksData(String tasks_data) {
        this.tasks_data = tasks_data;
    }

    public final String getMacSeedNetInterface() {
        return this.mac_seed_net_interface;
    }

    public final void setMacSeedNetInterface(String mac_seed_net_interface) {
        this.mac_seed_net_interface = mac_seed_net_interface;
    }

    public final Long getVideoResumeTime() {
        return this.video_resume_time;
    }

    public final void setVideoResumeTime(Long video_resume_time) {
        this.video_resume_time = video_resume_time;
    }

    public final String getStbInternalConfig() {
        return this.stb_internal_config;
    }

    public final void setStbInternalConfig(String stb_internal_config) {
        this.stb_internal_config = stb_internal_config;
    }

    public final String getWeatherPlace() {
        return this.weather_place;
    }

    public final void setWeatherPlace(String weather_place) {
        this.weather_place = weather_place;
    }

    public final String getTimeshiftPath() {
        return this.timeshift_path;
    }

    public final void setTimeshiftPath(String timeshift_path) {
        this.timeshift_path = timeshift_path;
    }

    public final Boolean getTimeshiftEnabled() {
        return this.timeshift_enabled;
    }

    public final void setTimeshiftEnabled(Boolean timeshift_enabled) {
        this.timeshift_enabled = timeshift_enabled;
    }

    public final Boolean getFrontPanel() {
        return this.front_panel;
    }

    public final void setFrontPanel(Boolean front_panel) {
        this.front_panel = front_panel;
    }

    public final String getPlaylistCharset() {
        return this.playlist_charset;
    }

    public final void setPlaylistCharset(String playlist_charset) {
        this.playlist_charset = playlist_charset;
    }

    public final Integer getLangAudiotracks() {
        return this.lang_audiotracks;
    }

    public final void setLangAudiotracks(Integer lang_audiotracks) {
        this.lang_audiotracks = lang_audiotracks;
    }

    public final Boolean getSubtitlesOn() {
        return this.subtitles_on;
    }

    public final void setSubtitlesOn(Boolean subtitles_on) {
        this.subtitles_on = subtitles_on;
    }

    public final Integer getLangSubtitles() {
        return this.lang_subtitles;
    }

    public final void setLangSubtitles(Integer lang_subtitles) {
        this.lang_subtitles = lang_subtitles;
    }

    public final String getNtpServer() {
        return this.ntp_server;
    }

    public final void setNtpServer(String ntp_server) {
        this.ntp_server = ntp_server;
    }

    public final Boolean getExternalPlayerSendOkKeyEvent() {
        return this.external_player_send_ok_key_event;
    }

    public final void setExternalPlayerSendOkKeyEvent(Boolean external_player_send_ok_key_event) {
        this.external_player_send_ok_key_event = external_player_send_ok_key_event;
    }

    public final Boolean getExternalPlayerSendExitKeyEvent() {
        return this.external_player_send_exit_key_event;
    }

    public final void setExternalPlayerSendExitKeyEvent(Boolean external_player_send_exit_key_event) {
        this.external_player_send_exit_key_event = external_player_send_exit_key_event;
    }

    public final Boolean getExternalPlayerSendBackKeyEvent() {
        return this.external_player_send_back_key_event;
    }

    public final void setExternalPlayerSendBackKeyEvent(Boolean external_player_send_back_key_event) {
        this.external_player_send_back_key_event = external_player_send_back_key_event;
    }

    public final Boolean getExternalPlayerSendKeyEvent() {
        return this.external_player_send_key_event;
    }

    public final void setExternalPlayerSendKeyEvent(Boolean external_player_send_key_event) {
        this.external_player_send_key_event = external_player_send_key_event;
    }

    public final String getCustomUserAgent() {
        return this.custom_user_agent;
    }

    public final void setCustomUserAgent(String custom_user_agent) {
        this.custom_user_agent = custom_user_agent;
    }

    public final Boolean getUseCustomUserAgent() {
        return this.use_custom_user_agent;
    }

    public final void setUseCustomUserAgent(Boolean use_custom_user_agent) {
        this.use_custom_user_agent = use_custom_user_agent;
    }

    public final Boolean getFixAjax() {
        return this.fix_ajax;
    }

    public final void setFixAjax(Boolean fix_ajax) {
        this.fix_ajax = fix_ajax;
    }

    public final Boolean getFixLocalFileScheme() {
        return this.fix_local_file_scheme;
    }

    public final void setFixLocalFileScheme(Boolean fix_local_file_scheme) {
        this.fix_local_file_scheme = fix_local_file_scheme;
    }

    public final Boolean getFixBackgroundColor() {
        return this.fix_background_color;
    }

    public final void setFixBackgroundColor(Boolean fix_background_color) {
        this.fix_background_color = fix_background_color;
    }

    public final Boolean getAllowEmulatorUaDetection() {
        return this.allow_emulator_ua_detection;
    }

    public final void setAllowEmulatorUaDetection(Boolean allow_emulator_ua_detection) {
        this.allow_emulator_ua_detection = allow_emulator_ua_detection;
    }

    public final Boolean getUseAlternativeWebViewScaleMethod() {
        return this.use_alternative_web_view_scale_method;
    }

    public final void setUseAlternativeWebViewScaleMethod(Boolean use_alternative_web_view_scale_method) {
        this.use_alternative_web_view_scale_method = use_alternative_web_view_scale_method;
    }

    public final Integer getAjaxConnectionsLimit() {
        return this.ajax_connections_limit;
    }

    public final void setAjaxConnectionsLimit(Integer ajax_connections_limit) {
        this.ajax_connections_limit = ajax_connections_limit;
    }

    public final Integer getGenericConnectionsLimit() {
        return this.generic_connections_limit;
    }

    public final void setGenericConnectionsLimit(Integer generic_connections_limit) {
        this.generic_connections_limit = generic_connections_limit;
    }

    public final Boolean getLimitMaxConnections() {
        return this.limit_max_connections;
    }

    public final void setLimitMaxConnections(Boolean limit_max_connections) {
        this.limit_max_connections = limit_max_connections;
    }

    public final String getWebProxyConnName() {
        // No setter exists for web_proxy_conn_name, so this returns the constructor value, or null
        // after the no-arg constructor.
        return this.web_proxy_conn_name;
    }

    public final Boolean getWebProxyEnabled() {
        return this.web_proxy_enabled;
    }

    public final void setWebProxyEnabled(Boolean web_proxy_enabled) {
        this.web_proxy_enabled = web_proxy_enabled;
    }

    public final Integer getProxyPort() {
        return this.proxy_port;
    }

    public final void setProxyPort(Integer proxy_port) {
        this.proxy_port = proxy_port;
    }

    public final String getProxyHost() {
        return this.proxy_host;
    }

    public final void setProxyHost(String proxy_host) {
        this.proxy_host = proxy_host;
    }

    public final Boolean getUseHttpProxy() {
        return this.use_http_proxy;
    }

    public final void setUseHttpProxy(Boolean use_http_proxy) {
        this.use_http_proxy = use_http_proxy;
    }

    public final String getOverwriteStreamProtocol() {
        return this.overwrite_stream_protocol;
    }

    public final void setOverwriteStreamProtocol(String overwrite_stream_protocol) {
        this.overwrite_stream_protocol = overwrite_stream_protocol;
    }

    public final String getUdpxyUrl() {
        return this.udpxy_url;
    }

    public final void setUdpxyUrl(String udpxy_url) {
        this.udpxy_url = udpxy_url;
    }

    public final Boolean getUdpxyEnabled() {
        return this.udpxy_enabled;
    }

    public final void setUdpxyEnabled(Boolean udpxy_enabled) {
        this.udpxy_enabled = udpxy_enabled;
    }

    public final String getHardwareVersion() {
        return this.hardware_version;
    }

    public final void setHardwareVersion(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public final String getHardwareVendor() {
        return this.hardware_vendor;
    }

    public final void setHardwareVendor(String hardware_vendor) {
        this.hardware_vendor = hardware_vendor;
    }

    public final String getImageDate() {
        return this.image_date;
    }

    public final void setImageDate(String image_date) {
        this.image_date = image_date;
    }

    public final String getImageDescription() {
        return this.image_description;
    }

    public final void setImageDescription(String image_description) {
        this.image_description = image_description;
    }

    public final String getImageVersion() {
        return this.image_version;
    }

    public final void setImageVersion(String image_version) {
        this.image_version = image_version;
    }

    public final String getFirmwareStbApiVer() {
        return this.firmware_stb_api_ver;
    }

    public final void setFirmwareStbApiVer(String firmware_stb_api_ver) {
        this.firmware_stb_api_ver = firmware_stb_api_ver;
    }

    public final String getFirmwareJsApiVer() {
        return this.firmware_js_api_ver;
    }

    public final void setFirmwareJsApiVer(String firmware_js_api_ver) {
        this.firmware_js_api_ver = firmware_js_api_ver;
    }

    public final String getFirmwarePlayerEngineVer() {
        return this.firmware_player_engine_ver;
    }

    public final void setFirmwarePlayerEngineVer(String firmware_player_engine_ver) {
        this.firmware_player_engine_ver = firmware_player_engine_ver;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final Boolean getSendDeviceId() {
        return this.send_device_id;
    }

    public final void setSendDeviceId(Boolean send_device_id) {
        this.send_device_id = send_device_id;
    }

    public final String getDeviceIdSeed() {
        return this.device_id_seed;
    }

    public final void setDeviceIdSeed(String device_id_seed) {
        this.device_id_seed = device_id_seed;
    }

    public final Boolean getUseMacBasedDeviceId() {
        return this.use_mac_based_device_id;
    }

    public final void setUseMacBasedDeviceId(Boolean use_mac_based_device_id) {
        this.use_mac_based_device_id = use_mac_based_device_id;
    }

    @Deprecated
    public final String getDeviceId() {
        return this.device_id;
    }

    @Override
    public final String getUserAgent() {
        // Returns device_id. The user_agent field is read by getUserAgent2, and setUserAgent
        // writes portal_url, so setUserAgent(x) does not change this result.
        return device_id;
    }

    @Deprecated
    public final void setDeviceIdLegacy(String device_id) {
        this.device_id = device_id;
    }

    public final String getLanguage2() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getUserAgent2() {
        return this.user_agent;
    }

    public final void setUserAgent2(String user_agent) {
        this.user_agent = user_agent;
    }

    @Override
    public final String getGroup() {
        // Returns mac_address. setGroup writes serial_number instead, so setGroup(x) followed by
        // getGroup() still yields the previous address.
        return mac_address;
    }

    @Deprecated
    public final String getSerialNumber() {
        return this.serial_number;
    }

    /**
     * Reads serial_number, which setGroup and setSerialNumber write. setEpg writes
     * device_signature.
     */
    @Override
    public final String getEpg() {
        return serial_number;
    }

    @Deprecated
    public final void setSerialNumber(String serial_number) {
        this.serial_number = serial_number;
    }

    @Override
    public final void setGroup(String serial_number) {
        // Writes serial_number, the field getEpg and getSerialNumber return.
        this.serial_number = serial_number;
    }

    public final String getMacAddress() {
        return this.mac_address;
    }

    public final void setMacAddress(String mac_address) {
        this.mac_address = mac_address;
    }

    /**
     * Writes mac_address, which getGroup and getMacAddress read. getLogo reads stb_model.
     */
    @Override
    public final void setLogo(String mac_address) {
        this.mac_address = mac_address;
    }

    public final String getVideoResolution() {
        return this.video_resolution;
    }

    public final void setVideoResolution(String video_resolution) {
        this.video_resolution = video_resolution;
    }

    public final String getDisplayResolution() {
        return this.display_resolution;
    }

    public final void setDisplayResolution(String display_resolution) {
        this.display_resolution = display_resolution;
    }

    @Deprecated
    public final String getInternalPortalUrl() {
        return this.internal_portal_url;
    }

    @Deprecated
    public final void setInternalPortalUrl(String internal_portal_url) {
        this.internal_portal_url = internal_portal_url;
    }

    public final Boolean getIsInternalPortal() {
        return this.is_internal_portal;
    }

    public final void setIsInternalPortal(Boolean is_internal_portal) {
        this.is_internal_portal = is_internal_portal;
    }

    @Override
    public final String getLegacyTitle() {
        // Returns portal_url, identical to getPortalUrl.
        return portal_url;
    }

    @Override
    public final String getPortalUrl() {
        return portal_url;
    }

    /**
     * Writes portal_url, the same field setPortalUrlValue writes. getPortalUrl and getLegacyTitle
     * read it back.
     */
    @Override
    public final void setUserAgent(String portal_url) {
        this.portal_url = portal_url;
    }

    public final void setPortalUrlValue(String portal_url) {
        this.portal_url = portal_url;
    }

    @Deprecated
    public final String getStbModel() {
        return this.stb_model;
    }

    @Override
    public final String getLogo() {
        // Returns stb_model. setLogo writes mac_address, so only setStbModel or the full
        // constructor change this value.
        return stb_model;
    }

    @Deprecated
    public final void setStbModel(String stb_model) {
        this.stb_model = stb_model;
    }

    @Override
    public final String getUrl() {
        // Returns name; setUrl writes the same field, so this pair round-trips.
        return name;
    }

    @Override
    public final void setUrl(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        // Returns uuid, which setTitle writes. getTitle reads media_player, so setTitle(x) changes
        // getName, not getTitle.
        return uuid;
    }

    @Override
    public final void setTitle(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final Long getId() {
        // Returns the boxed row key, which stays null until setId or the full constructor assigns
        // it.
        return this.id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final boolean getCreatedByUser() {
        return created_by_user;
    }

    /**
     * Writes created_by_user, which getCreatedByUser reads. getHidden reads
     * media_player_per_channel instead.
     */
    @Override
    public final void setHidden(boolean created_by_user) {
        this.created_by_user = created_by_user;
    }

    /**
     * Assigns every persisted field in declaration order, from id through
     * enable_ministra_compatibility. It leaves both lazy lists and the session null, so getEntries
     * and getPlaylists query on their first call once setDaoSession has run. Arguments are
     * positional and many neighbours share a type, so swapping two String or Boolean arguments
     * still compiles and stores each value in the other field.
     */
    public DBProfile(Long id, String uuid, String name, String stb_model,
            String portal_url, Boolean is_internal_portal, String internal_portal_url,
            String display_resolution, String video_resolution, String mac_address,
            String serial_number, String user_agent, String language, String device_id,
            Boolean use_mac_based_device_id, String device_id_seed, Boolean send_device_id,
            String timezone, String firmware_player_engine_ver, String firmware_js_api_ver,
            String firmware_stb_api_ver, String image_version, String image_description,
            String image_date, String hardware_vendor, String hardware_version,
            Boolean udpxy_enabled, String udpxy_url, String overwrite_stream_protocol,
            Boolean use_http_proxy, String proxy_host, Integer proxy_port,
            Boolean web_proxy_enabled, String web_proxy_conn_name, Boolean limit_max_connections,
            Integer generic_connections_limit, Integer ajax_connections_limit,
            Boolean use_alternative_web_view_scale_method, Boolean allow_emulator_ua_detection,
            Boolean fix_background_color, Boolean fix_local_file_scheme, Boolean fix_ajax,
            Boolean use_custom_user_agent, String custom_user_agent,
            Boolean external_player_send_key_event, Boolean external_player_send_back_key_event,
            Boolean external_player_send_exit_key_event,
            Boolean external_player_send_ok_key_event, String ntp_server,
            Integer lang_subtitles, Boolean subtitles_on, Integer lang_audiotracks,
            String playlist_charset, Boolean front_panel, Boolean timeshift_enabled,
            String timeshift_path, String weather_place, String stb_internal_config,
            Long video_resume_time, String mac_seed_net_interface, String tasks_data,
            String screenshot, Boolean use_extended_mag_api, String firmware, String media_player,
            Boolean media_player_per_channel, Boolean show_player_name, String device_id2,
            String device_signature, Boolean device_custom_dev_id2,
            Boolean use_alt_stalker_auth_dialog, String apply_css_patches,
            boolean created_by_user, Boolean enable_ministra_compatibility) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.stb_model = stb_model;
        this.portal_url = portal_url;
        this.is_internal_portal = is_internal_portal;
        this.internal_portal_url = internal_portal_url;
        this.display_resolution = display_resolution;
        this.video_resolution = video_resolution;
        this.mac_address = mac_address;
        this.serial_number = serial_number;
        this.user_agent = user_agent;
        this.language = language;
        this.device_id = device_id;
        this.use_mac_based_device_id = use_mac_based_device_id;
        this.device_id_seed = device_id_seed;
        this.send_device_id = send_device_id;
        this.timezone = timezone;
        this.firmware_player_engine_ver = firmware_player_engine_ver;
        this.firmware_js_api_ver = firmware_js_api_ver;
        this.firmware_stb_api_ver = firmware_stb_api_ver;
        this.image_version = image_version;
        this.image_description = image_description;
        this.image_date = image_date;
        this.hardware_vendor = hardware_vendor;
        this.hardware_version = hardware_version;
        this.udpxy_enabled = udpxy_enabled;
        this.udpxy_url = udpxy_url;
        this.overwrite_stream_protocol = overwrite_stream_protocol;
        this.use_http_proxy = use_http_proxy;
        this.proxy_host = proxy_host;
        this.proxy_port = proxy_port;
        this.web_proxy_enabled = web_proxy_enabled;
        this.web_proxy_conn_name = web_proxy_conn_name;
        this.limit_max_connections = limit_max_connections;
        this.generic_connections_limit = generic_connections_limit;
        this.ajax_connections_limit = ajax_connections_limit;
        this.use_alternative_web_view_scale_method = use_alternative_web_view_scale_method;
        this.allow_emulator_ua_detection = allow_emulator_ua_detection;
        this.fix_background_color = fix_background_color;
        this.fix_local_file_scheme = fix_local_file_scheme;
        this.fix_ajax = fix_ajax;
        this.use_custom_user_agent = use_custom_user_agent;
        this.custom_user_agent = custom_user_agent;
        this.external_player_send_key_event = external_player_send_key_event;
        this.external_player_send_back_key_event = external_player_send_back_key_event;
        this.external_player_send_exit_key_event = external_player_send_exit_key_event;
        this.external_player_send_ok_key_event = external_player_send_ok_key_event;
        this.ntp_server = ntp_server;
        this.lang_subtitles = lang_subtitles;
        this.subtitles_on = subtitles_on;
        this.lang_audiotracks = lang_audiotracks;
        this.playlist_charset = playlist_charset;
        this.front_panel = front_panel;
        this.timeshift_enabled = timeshift_enabled;
        this.timeshift_path = timeshift_path;
        this.weather_place = weather_place;
        this.stb_internal_config = stb_internal_config;
        this.video_resume_time = video_resume_time;
        this.mac_seed_net_interface = mac_seed_net_interface;
        this.tasks_data = tasks_data;
        this.screenshot = screenshot;
        this.use_extended_mag_api = use_extended_mag_api;
        this.firmware = firmware;
        this.media_player = media_player;
        this.media_player_per_channel = media_player_per_channel;
        this.show_player_name = show_player_name;
        this.device_id2 = device_id2;
        this.device_signature = device_signature;
        this.device_custom_dev_id2 = device_custom_dev_id2;
        this.use_alt_stalker_auth_dialog = use_alt_stalker_auth_dialog;
        this.apply_css_patches = apply_css_patches;
        this.created_by_user = created_by_user;
        this.enable_ministra_compatibility = enable_ministra_compatibility;
    }

    /**
     * Leaves every reference field null and created_by_user false. The object starts detached, so
     * update, getEntries and getPlaylists throw DaoException until setDaoSession attaches it,
     * unless the relevant list was already set.
     */
    public DBProfile() {
    }

    @Override
    public final String getMediaPlayer() {
        // Same field as getTitle and getLanguage, so all three always agree.
        return media_player;
    }

    public final void setDbPortalDataList(List<PortalData> dbPortalDataList) {
        // Replaces the cached list. Passing null makes the next getEntries call query the session
        // again, while a non-null list is returned as it is without touching the session.
        this.dbPortalDataList = dbPortalDataList;
    }

    // Loaded from the DAO session on first access
    @Override
    public final List<PortalData> getEntries() {
        // A list already present, for example one set by Gson from portal_data or by
        // setDbPortalDataList, is returned without any session. A detached profile whose data is
        // already loaded therefore does not throw.
        if (dbPortalDataList == null) {
            // Copied to a local so the null check and the query below use the same session even if
            // setDaoSession runs meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The lock below keeps
            // whichever result is stored first and discards the other.
            List<PortalData> newDbPortalDataList = daoSession.getPortalDataDao().findByProfileId(id);
            synchronized (this) {
                // Rechecked under the lock, so a list stored by another thread between the outer
                // check and here is kept rather than replaced.
                if (dbPortalDataList == null) {
                    dbPortalDataList = newDbPortalDataList;
                }
            }
        }

        // Example: on a detached profile whose list is null, the call throws. After
        // setDaoSession(s), the first call queries by id, and later calls return that same list
        // until setDbPortalDataList replaces it.
        return dbPortalDataList;
    }

    @Override
    public final List<ProfileChannel> getPlaylists() {
        // Follows the same lazy pattern as getEntries, but nothing resets dbChannelList, so only
        // the first successful load ever reaches the store.
        if (dbChannelList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // If id is still null, for instance on a profile built with the no-arg constructor and
            // never given an id, null is passed through to findByProfileId.
            List<ProfileChannel> newDbChannelList =
                    daoSession.getProfileChannelDao().findByProfileId(id);

            synchronized (this) {
                if (dbChannelList == null) {
                    dbChannelList = newDbChannelList;
                }
            }
        }

        return dbChannelList;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Cached from the session by setDaoSession and used only by update. Like daoSession it is
     * transient, so Java serialization skips it, and so does Gson under its default rules.
     */
    private transient DBProfileDao myDao;

    public final void setDaoSession(DaoSession daoSession) {
        // Both fields change together, so the lazy getters, which check daoSession, and update,
        // which checks myDao, agree on whether the profile is attached.
        this.daoSession = daoSession;
        if (daoSession != null) {
            final DBProfileDao dBProfileDao = daoSession.getDBProfileDao();
            this.myDao = dBProfileDao;
        } else {
            // Passing null detaches the profile, so later update calls and any list load that is
            // not already cached throw DaoException.
            this.myDao = null;
        }
    }

    /** Writes this profile's row; the profile must be attached to a DaoSession. */
    public final void update() {
        // Throws when setDaoSession was never called or was last called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

  public final Boolean getEnableMinistraCompatibility() {
      // Boxed, so this returns null unless the full constructor or the setter below supplied a
      // value.
      return this.enable_ministra_compatibility;
  }

  public final void setEnableMinistraCompatibility(Boolean enable_ministra_compatibility) {
      this.enable_ministra_compatibility = enable_ministra_compatibility;
  }
}
