/*
 * Robolectric tests of CloudGameUtils.isCloudGame. It is expected to return whether a bind to the
 * cloud gaming service in com.cloud.taptap.gaming succeeds. Either way, the test expects the
 * connection to be unbound again at once, leaving none bound.
 */
package com.taptap.sdk.login.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldaren.common.LaunchedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CloudGameUtilsTest {

    @Test
    public void cloudGameWhenTheDaemonBindsAndIsUnboundAtOnce() throws Exception {
        Activity activity = LaunchedApp.launch();
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());

        assertTrue(CloudGameUtils.INSTANCE.isCloudGame(activity));
        // Robolectric records the bind Intent among started services, so its package can be
        // checked here.
        assertEquals("com.cloud.taptap.gaming", host.getNextStartedService().getPackage());
        assertEquals(1, host.getUnboundServiceConnections().size());
        assertTrue(host.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void noCloudGameWhenTheDaemonDoesNotBind() throws Exception {
        Activity activity = LaunchedApp.launch();
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        // Declaring the daemon action unbindable makes Robolectric's bindService return false for
        // it.
        host.declareActionUnbindable("com.cloud.taptap.gaming.daemon");

        assertFalse(CloudGameUtils.INSTANCE.isCloudGame(activity));
        // The connection is unbound even when the bind fails.
        assertEquals(1, host.getUnboundServiceConnections().size());
    }
}
