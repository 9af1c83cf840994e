// Stand-in for Cling's Android UPnP service: a bound Service whose binder is the UPnP stack (c_2),
// handing on to jUPnP.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collections;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;

public class AndroidUpnpServiceImpl extends Service {
    private UpnpService upnpService;
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration()) {
            {
                // It starts without a search of its own: the app searches once it is bound.
                activate(Collections.singletonMap("initialSearchEnabled", false));
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    private final class Binder extends android.os.Binder implements c_2 {
        @Override
        public org.fourthline.cling.e.c_2 a() {
            return new org.fourthline.cling.e.c_2(upnpService.getRegistry());
        }

        @Override
        public ControlPoint b() {
            return new ControlPoint(upnpService.getControlPoint());
        }
    }
}
