/*
 * Hooks a module implements to get the Activity at init, then activity-result, resume and pause
 * events.
 */
package com.raldaren.common;

import android.app.Activity;
import android.content.Intent;

public interface IComponentActivity {
    void init(Activity activity);
    void onActivityResultG(Activity activity, int requestCode, int resultCode, Intent data);
    void onResume1();
    void onPause1();
}
