/*
 * Returns the device display resolution up to its first "x", so "1920x1080" gives "1920", while
 * "tvsystem_res" comes back unchanged.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;

final class TvSystemSupplier implements f_2 {

  private final BootEnvConfig settings;

  @Override
  public final Object a() {
    String resolution = settings.device.getDisplayResolution();
    // A null resolution throws NullPointerException at split.
    return !"tvsystem_res".equals(resolution) ? resolution.split("x")[0] : resolution;
  }

  TvSystemSupplier(BootEnvConfig settings) {
    this.settings = settings;
  }
}
