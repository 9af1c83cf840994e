/*
 * a() builds a RemoteSettings from host.timezoneDb's rc enabled flag, device name and password,
 * read at call time, and returns it serialized by JsonUtil's Gson instance.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.events.JsonUtil;
import com.telvovia.events.RemoteSettings;

final class DeviceInfoSupplier implements f_2 {
    private final BootEnvConfig host;

    DeviceInfoSupplier(BootEnvConfig host) {
        this.host = host;
    }

    @Override
    public final Object a() {
        return JsonUtil.getGson().toJson(new RemoteSettings(host.timezoneDb.getRcEnabled(), host.timezoneDb.getRcDeviceName(), host.timezoneDb.getRcPassword()));
    }
}
