// Stand-in for the Weibo SDK: told how registering the app went.
package com.sina.weibo.sdk.b;

public interface b {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
