/*
 * Holds a nullable key, four Boolean switches and five String options, every one of them nullable.
 * The values are also exposed through PlayerState, whose getters each return one setting by
 * position: isLive reads hardware_decoding and getVideoCodec reads video_tscale, while the setters
 * carry the setting names. setDaoSession caches the session and its MpvPlayerSettings DAO.
 */
package com.telvovia.daltania.database;

import com.telvovia.player.api.PlayerState;
import com.telvovia.daltania.BaseModel;

public class MpvPlayerSettings extends BaseModel implements PlayerState {
  private Long id;

  private Boolean hardware_decoding;

  private String video_debanding;

  private String video_sync;

  private Boolean video_interpolation;

  private Boolean gpu_debug;

  private Boolean video_fast_decode;

  private String video_scale;

  private String video_downscale;

  private String video_tscale;

  private transient DaoSession daoSession;

  private transient DBMpvPlayerSettingsDao myDao;

  /**
   * Assigns the ten arguments to the fields of the same name in declaration order; nulls are kept
   * as given.
   */
  public MpvPlayerSettings(Long id, Boolean hardware_decoding,
                           String video_debanding, String video_sync,
                           Boolean video_interpolation, Boolean gpu_debug,
                           Boolean video_fast_decode, String video_scale,
                           String video_downscale, String video_tscale) {
    this.id = id;
    this.hardware_decoding = hardware_decoding;
    this.video_debanding = video_debanding;
    this.video_sync = video_sync;
    this.video_interpolation = video_interpolation;
    this.gpu_debug = gpu_debug;
    this.video_fast_decode = video_fast_decode;
    this.video_scale = video_scale;
    this.video_downscale = video_downscale;
    this.video_tscale = video_tscale;
  }

  /**
   * Leaves every field, including the key, null.
   */
  public MpvPlayerSettings() {
  }

  @Override public final Long getId() {
    return this.id;
  }

  public final void setId(Long id) {
    this.id = id;
  }

  /**
   * Returns the stored hardware_decoding value, which is null until set.
   */
  @Override public final Boolean isLive() {
    return this.hardware_decoding;
  }

  public final void setHardwareDecoding(Boolean hardwareDecoding) {
    this.hardware_decoding = hardwareDecoding;
  }

  /**
   * Returns video_debanding, the first String option.
   */
  @Override public final String getStreamUrl() {
    return video_debanding;
  }

  public final void setVideoDebanding(String videoDebanding) {
    this.video_debanding = videoDebanding;
  }

  @Override public final String getTitle() {
    return video_sync;
  }

  public final void setVideoSync(String videoSync) {
    this.video_sync = videoSync;
  }

  /**
   * Returns video_interpolation, or null if it was never set.
   */
  @Override public final Boolean isMuted() {
    return video_interpolation;
  }

  public final void setVideoInterpolation(Boolean videoInterpolation) {
    this.video_interpolation = videoInterpolation;
  }

  @Override public final Boolean isPaused() {
    return gpu_debug;
  }

  public final void setGpuDebug(Boolean gpuDebug) {
    this.gpu_debug = gpuDebug;
  }

  /**
   * Returns video_fast_decode as given to setVideoFastDecode or the constructor.
   */
  @Override public final Boolean isFullscreen() {
    return video_fast_decode;
  }

  public final void setVideoFastDecode(Boolean videoFastDecode) {
    this.video_fast_decode = videoFastDecode;
  }

  /**
   * getSubtitleTrack, getAudioTrack and getVideoCodec return video_scale, video_downscale and
   * video_tscale in turn.
   */
  @Override public final String getSubtitleTrack() {
    return video_scale;
  }

  public final void setVideoScale(String videoScale) {
    this.video_scale = videoScale;
  }

  @Override public final String getAudioTrack() {
    return video_downscale;
  }

  public final void setVideoDownscale(String videoDownscale) {
    this.video_downscale = videoDownscale;
  }

  @Override public final String getVideoCodec() {
    return video_tscale;
  }

  public final void setVideoTscale(String videoTscale) {
    this.video_tscale = videoTscale;
  }

  public final void setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    // A null session also clears the cached DAO.
    myDao = daoSession != null ? daoSession.getMpvPlayerSettingsDao() : null;
  }
}
