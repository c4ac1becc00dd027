/*
 * Carries one success flag, which stays false until setSuccess changes it.
 */
package com.github.tvbox.osc.event;

public class HomeInitEvent {
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
