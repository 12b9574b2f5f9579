/*
 * Robolectric tests of TrayLog, SupportException and DeviceIdentity. The log tests read only
 * entries that ShadowLog records under the tag Tray, and check each entry's level and text. The
 * other tests check the exception messages and causes, and that DeviceIdentity keeps the name and
 * source given to its constructor.
 */
package com.galtenor.lbsdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * The list holds only Tray entries, in the order they were logged, so index 0 is the test's
     * first Tray call.
     */
    private static List<ShadowLog.LogItem> trayLogs() {
        return ShadowLog.getLogsForTag("Tray");
    }

    @Test
    public void printAndWarnLogUnderTrayWithNullAsEmpty() {
        // A null message is expected to be logged as the empty string, at INFO level.
        TrayLog.print(null);
        TrayLog.warn("low disk");

        assertEquals(2, trayLogs().size());
        assertEquals(Log.INFO, trayLogs().get(0).type);
        assertEquals("", trayLogs().get(0).msg);
        assertEquals(Log.WARN, trayLogs().get(1).type);
        assertEquals("low disk", trayLogs().get(1).msg);
    }

    @Test
    public void debugLogsOnlyWhileDebugLoggingIsOn() {
        TrayLog.debug("hidden");
        assertTrue(trayLogs().isEmpty());

        // The switch is the DEBUG level of the tag LbSdk, the tag LogUtil.isDebugEnabled reads,
        // while the entry itself still goes under Tray.
        ShadowLog.setLoggable("LbSdk", Log.DEBUG);
        TrayLog.debug("shown");
        assertEquals(1, trayLogs().size());
        assertEquals(Log.DEBUG, trayLogs().get(0).type);
        assertEquals("shown", trayLogs().get(0).msg);
    }

    @Test
    public void supportExceptionMessagesAndCause() {
        // A lone string is the message as it stands, so 100% is kept; with arguments the first
        // string is a format, giving slot 3 of tray.
        RuntimeException plain = new SupportException("100% full");
        assertEquals("100% full", plain.getMessage());
        assertEquals("slot 3 of tray", new SupportException("slot %d of %s", 3, "tray").getMessage());

        Throwable cause = new IllegalStateException("io");
        assertSame(cause, new SupportException("failed", cause).getCause());
        assertSame(cause, new SupportException(cause).getCause());
    }

    @Test
    public void deviceIdentityFixesNameAndSourceAndSuppliesIdentity() {
        // The anonymous subclass supplies only get; name and type come from the constructor
        // arguments.
        DeviceIdentity identity = new DeviceIdentity("android_id", DeviceIdentity.Source.DEVICE) {
            @Override
            public Identity get() {
                return new Identity("9774d56d682e549c");
            }
        };

        assertEquals("android_id", identity.getName());
        assertEquals(DeviceIdentity.Source.DEVICE, identity.getType());
        assertEquals("9774d56d682e549c", identity.get().getId());
    }
}
