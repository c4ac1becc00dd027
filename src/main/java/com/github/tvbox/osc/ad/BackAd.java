/*
 * Closes the back-press ad screen as soon as load runs, unless the activity's fragment manager is
 * already destroyed; destroy does nothing.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.ui.activity.BackAdActivity;

public class BackAd {
    private BackAdActivity activity;

    public BackAd(BackAdActivity activity) {
        this.activity = activity;
    }

    public void load() {
        onFinish();
    }
    private void onFinish(){
        if(activity.getSupportFragmentManager().isDestroyed()){
            return;
        }
        activity.finish();
    }
    public void destroy() {

    }
}
