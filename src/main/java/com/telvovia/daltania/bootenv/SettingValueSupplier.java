/*
 * Works opposite to SettingValueSetter: reads the device video resolution from BootEnvConfig and
 * returns it converted to a TV-system string.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.settings.base.VideoModeTable;

final class SettingValueSupplier implements f_2 {

  private final BootEnvConfig settings;

  @Override
  public final Object a() {
    return VideoModeTable.videoModeToTvSystem2(settings.device.getVideoResolution());
  }

  SettingValueSupplier(BootEnvConfig settings) {
    this.settings = settings;
  }
}
