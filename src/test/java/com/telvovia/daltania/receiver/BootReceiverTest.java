package com.telvovia.daltania.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boot completed, as the system sends it to the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsMainActivityOnlyWithAutostart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        app.sendBroadcast(boot);
        shadowOf(app.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(TaskSchedulerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        AppBootstrap.getInstance().getConfig().setAutostartOnBoot(true);
        app.sendBroadcast(boot);
        shadowOf(app.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
