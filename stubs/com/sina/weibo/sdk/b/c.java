// Stand-in for the Weibo SDK: makes the API handle.
package com.sina.weibo.sdk.b;

import android.content.Context;

public class c {
    public static a_2 a(Context context) {
        return new a_2();
    }
}
