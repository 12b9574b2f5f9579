/*
 * Wraps a sharing SDK behind static methods. InitWeiboSDK obtains the SDK object mWBAPI for an
 * activity and keeps both in static fields. Each share method then wraps an image or a text in a
 * message object and hands it to mWBAPI together with that stored activity. Because all state is
 * static, the latest InitWeiboSDK call decides which activity every later share uses.
 */
package com.raldaren.intothevoid;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.b.a_2;
import com.sina.weibo.sdk.b.b;
import com.sina.weibo.sdk.b.c;

public class WeiboShareHelper {


    public static final String TAG = "WEIBO";//可用于输出日志以调试

    //以下三个是自定义请求码
    public static final int REQUEST_CODE = 1010;
    public static final int REQ_PICK_IMAGE_COMPOSER = 191235;
    public static final int REQ_PICK_VIDEO_COMPOSER = 191237;

    /**
     * InitWeiboSDK must run before either share method. Until it does, mWBAPI is null and a share
     * call throws NullPointerException.
     */
    private static a_2 mWBAPI;
    private static Activity _activity;
    private static WeiboShareHelper instance;

    public static void InitWeiboSDK(Activity activity) {
        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://oauth.example/oauth2/default.html", null);
        mWBAPI = c.a(activity);
        mWBAPI.a(activity, authInfo, new b() {
            // Both init callbacks are empty, so neither success nor failure of initialisation is
            // logged or acted on.
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailure(Exception e) {
            }
        });
        mWBAPI.a(true);
        _activity = activity;
    }

    public static void ShareMessagePicture(String pngPath) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // Android 6.0 下检查存储权限（结果未使用）
            isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        com.sina.weibo.sdk.api.a_2 message = new com.sina.weibo.sdk.api.a_2();

        ImageObject imageObject = new ImageObject();
        // decodeFile returns null when the path is missing or is not a decodable image, and that
        // null is passed on as the image data.
        Bitmap bmp = BitmapFactory.decodeFile(pngPath);
        imageObject.setImageData(bmp);
        message.imageObject = imageObject;
        mWBAPI.a(_activity, message, true);
    }

    public static void ShareMessageText(String text) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // Android 6.0 下检查存储权限（结果未使用）
            isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        com.sina.weibo.sdk.api.a_2 message = new com.sina.weibo.sdk.api.a_2();
        TextObject textObject = new TextObject();
        textObject.text = text;
        message.textObject = textObject;
        mWBAPI.a(_activity, message, true);
    }

    private static boolean isPermissionGranted(String permission) {
        boolean result = true;
        // If the check throws, the exception is ignored and the method reports true, its starting
        // value.
        try {
            result = androidx.core.content.a_2.b(_activity, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * These three methods only log a fixed message.
     */
    public void onComplete() {
        Log.i(TAG, "分享成功");
    }

    public void onError(com.sina.weibo.sdk.a.a_2 error) {
        Log.i(TAG, "分享失败");
    }

    public void onCancel() {
        Log.i(TAG, "分享取消");
    }
}
