/*
 * Converts an incoming TV-system string to a video mode with VideoModeTable and stores it as the
 * device video resolution in BootEnvConfig.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;
import com.telvovia.daltania.settings.base.VideoModeTable;

final class SettingValueSetter implements b_2 {

  private final BootEnvConfig settings;

  SettingValueSetter(BootEnvConfig settings) {
    this.settings = settings;
  }

  @Override
  public final void a(Object tvSystem) {
    settings.device.setVideoResolution(VideoModeTable.tvSystemToVideoMode2((String) tvSystem));
  }
}
