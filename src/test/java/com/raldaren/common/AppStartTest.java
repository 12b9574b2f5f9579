package com.raldaren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as Android starts it: MainApplication from the manifest, its modules, then the launcher.
 * Run alone with -Drobolectric.logging=stdout, it is the app's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheManifest() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);

        Activity launcher = LaunchedApp.launch();
        assertSame(launcher, UnityPlayer.currentActivity);

        GetDeviceInfo deviceInfo = GetDeviceInfo.getInstance();
        assertSame(application, deviceInfo.getAapplication());
        assertEquals("1.0", deviceInfo.getAppVersion());
        assertEquals("1", deviceInfo.getBuildNumber());
    }
}
