/*
 * Application subclass that, on creation, loads the native msaoaidsec library and then
 * reflectively creates each class named in MODULESLIST, calling init(this) on those that implement
 * IComponentApplication.
 */
package com.raldaren.common;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class MainApplication extends Application {

    /**
     * Fully qualified class names; newInstance needs each class to have an accessible no-argument
     * constructor.
     */
    private static final String[] MODULESLIST = {
            "com.raldaren.baidu.BaiduApplication",
    };

    private void modulesApplicationInit() {
        for (String str : MainApplication.MODULESLIST) {
            try {
                Log.e("MainApplication",str);
                Class<?> clazz = Class.forName(str);
                Object obj = clazz.newInstance();
                Log.e("MainApplication",obj.toString());
                // An instance that does not implement the interface is created but then dropped
                // without init.
                if (obj instanceof IComponentApplication) {
                    ((IComponentApplication) obj).init(this);
                }
            } catch (ClassNotFoundException e) {
                // A missing or unconstructible module is only logged, and the loop goes on with
                // the next name.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        Log.e("MainApplication","MainApplication, attachBaseContext");
        super.attachBaseContext(base);
    }
    @Override
    public void onCreate() {
        Log.e("MainApplication","MainApplication, create");
        super.onCreate();
        // This runs before modulesApplicationInit, so the native library is already loaded when
        // any module's init runs.
        System.loadLibrary("msaoaidsec");
        modulesApplicationInit();
    }
}
