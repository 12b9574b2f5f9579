// Stand-in for the Weibo SDK's API handle. No Weibo app or server is here: a share is logged and
// kept as the last message shared, so that what was shared can be seen.
package com.sina.weibo.sdk.b;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;

public class a_2 {
    public static com.sina.weibo.sdk.api.a_2 lastShared;

    private AuthInfo authInfo;
    private boolean logging;

    public void a(Activity activity, AuthInfo authInfo, b listener) {
        this.authInfo = authInfo;
        listener.onInitSuccess();
    }

    public void a(boolean logging) {
        this.logging = logging;
    }

    public void a(Activity activity, com.sina.weibo.sdk.api.a_2 message, boolean clientOnly) {
        if (logging) {
            Log.i("WeiboSdk", "share for " + authInfo.appKey + ": "
                    + (message.textObject != null ? message.textObject.text : "")
                    + (message.imageObject != null ? " [image]" : ""));
        }
        lastShared = message;
    }
}
