/*
 * Callback for getOAID: onSuccess receives a non-empty OAID, onFail an error message.
 */
package com.raldaren.common;

// 定义回调接口
public interface OAIDHelper {
    void onSuccess(String oaid);
    void onFail(String error);
}
