// Stand-in for the Weibo SDK: a share's error.
package com.sina.weibo.sdk.a;

public class a_2 {
}
