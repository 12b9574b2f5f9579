// Stand-in for the Weibo SDK: a message to share.
package com.sina.weibo.sdk.api;

public class a_2 {
    public TextObject textObject;
    public ImageObject imageObject;
}
