/*
 * Two-way callback: onSuccess carries the result, onFail a message.
 */
package com.github.tvbox.osc.util;

public interface OnGetListener<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
