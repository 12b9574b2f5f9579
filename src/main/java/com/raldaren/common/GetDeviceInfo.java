/*
 * Lazily created singleton that holds the Application given to init and answers identity and
 * version queries. The OAID lookup goes through the MdidSdkHelper listener and reports back only
 * through an OAIDHelper callback. Version code and name come from the app's own PackageInfo, so
 * init must run before those getters. The install check is static and needs only an Activity.
 */
package com.raldaren.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class GetDeviceInfo {


    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private volatile static GetDeviceInfo instance = null;
    public Activity activity = null;
    public Application application = null;

    public static GetDeviceInfo getInstance(){
        if (instance == null) {
            //首次调用并发处理
            synchronized (GetDeviceInfo.class) {
                if (instance == null) {
                    instance = new GetDeviceInfo();
                }
            }
        }
        return instance;
    }
    public void init(Application application){
        this.application = application;
    }

    public Application getAapplication(){
        return  application;
    }

    /**
     * Returns a fresh random UUID on every call, so the value differs each time and is not tied to
     * the device.
     */
    public String getDeviceID() {

        return UUID.randomUUID().toString(); //java 提供 UUID 的生成
    }

    /**
     * Exceptions thrown by SDK init and exceptions thrown inside the listener both become onFail
     * messages rather than propagating.
     */
    public void getOAID(Context context, final OAIDHelper callback) {
        try {
            MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    try {
                        if (idSupplier == null || !idSupplier.isSupported()) {
                            callback.onFail("Device not supported"); // 设备不支持 OAID
                            return;
                        }
                        String oaid = idSupplier.getOAID();
                        // A null or empty OAID counts as a failure, so onSuccess only ever
                        // receives a non-empty string.
                        if (oaid != null && !oaid.isEmpty()) {
                            Log.e("getOAID",oaid);
                            callback.onSuccess(oaid); // 成功获取 OAID
                        } else {
                            callback.onFail("OAID is empty");
                        }
                    } catch (Exception e) {
                        callback.onFail(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            callback.onFail("Init error: " + e.getMessage());
        }
    }

    public String getBuildNumber() {

        return String.valueOf(getPackageInfo().versionCode);
    }

    public String getAppVersion() {

        return getPackageInfo().versionName;
    }

    /**
     * A NameNotFoundException for the app's own package is rethrown unchecked; a null application
     * left by a missing init call fails here with a NullPointerException.
     */
    private PackageInfo getPackageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isAlipayInstalled(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            // A NameNotFoundException means the fixed package is not installed; any other
            // exception propagates.
            packageManager.getPackageInfo("com.eg.android.AlipayGphone",PackageManager.GET_ACTIVITIES);
            return true;
        }catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
