/*
 * Robolectric tests of GetDeviceInfo. They check that the device id differs on every call, that
 * alipay counts as installed only once the package manager knows its package, and that getOAID
 * reports its outcome. The OAID outcome is driven by the system property msa.oaid, which the MSA
 * stub reads.
 */
package com.raldaren.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDeviceInfoTest {

    /**
     * The property belongs to the whole JVM, so it is cleared to keep later tests on an
     * unsupported device.
     */
    @After
    public void clearOaid() {
        System.clearProperty("msa.oaid");
    }

    @Test
    public void deviceIdIsNewEachCall() {
        GetDeviceInfo deviceInfo = GetDeviceInfo.getInstance();
        assertNotEquals(deviceInfo.getDeviceID(), deviceInfo.getDeviceID());
    }

    private static String oaidOutcome() {
        final StringBuilder outcome = new StringBuilder();
        // The stub's InitSdk answers before it returns, so the builder already holds the outcome
        // when getOAID returns.
        GetDeviceInfo.getInstance().getOAID(RuntimeEnvironment.getApplication(), new OAIDHelper() {
            @Override
            public void onSuccess(String oaid) {
                outcome.append("success:").append(oaid);
            }

            @Override
            public void onFail(String error) {
                outcome.append("fail:").append(error);
            }
        });
        return outcome.toString();
    }

    @Test
    public void oaidOutcomes() {
        // Unset property: the stub reports no support. Empty value: support is reported, but the
        // OAID is empty. Any other value: that value is passed to onSuccess.
        assertEquals("fail:Device not supported", oaidOutcome());
        System.setProperty("msa.oaid", "");
        assertEquals("fail:OAID is empty", oaidOutcome());
        System.setProperty("msa.oaid", "a1b2-c3d4");
        assertEquals("success:a1b2-c3d4", oaidOutcome());
    }

    @Test
    public void alipayInstalledOnlyOnceItsPackageIs() throws Exception {
        Activity activity = LaunchedApp.launch();
        assertFalse(GetDeviceInfo.isAlipayInstalled(activity));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Robolectric's package manager then knows the package name, which is what
        // isAlipayInstalled is expected to look up.
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        assertTrue(GetDeviceInfo.isAlipayInstalled(activity));
    }
}
