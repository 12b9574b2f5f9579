/*
 * Test helper that asks the package manager for the app's launch Intent and builds that activity
 * class with Robolectric, running it through setup to the resumed state.
 */
package com.raldaren.common;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the launcher activity that the manifest names, as Android does after the Application.
 */
public final class LaunchedApp {
    private LaunchedApp() {}

    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cast holds only if the manifest's launcher is an Activity; an unknown class name
        // throws ClassNotFoundException.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }
}
