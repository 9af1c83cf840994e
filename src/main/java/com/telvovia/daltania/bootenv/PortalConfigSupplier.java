/*
 * a() wraps host.envVars, read at call time, in a new PortalConfig and returns it serialized by
 * JsonUtil's Gson instance.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.events.JsonUtil;

final class PortalConfigSupplier implements f_2 {
    private final BootEnvConfig host;

    PortalConfigSupplier(BootEnvConfig host) {
        this.host = host;
    }

    @Override
    public final Object a() {
        return JsonUtil.getGson().toJson(new PortalConfig(host.envVars));
    }
}
