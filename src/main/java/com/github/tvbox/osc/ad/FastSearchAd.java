/*
 * Runs the VIP check for the fast search screen and continues to loadAd only when the result is
 * false and the activity's fragment manager is still alive; a failed check is ignored.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.util.OnGetListener;

public class FastSearchAd {
    private FastSearchActivity activity;

    public FastSearchAd(FastSearchActivity activity){
        this.activity =activity;
    }

    public void load() {
        Utils.isVip(new OnGetListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if(activity.getSupportFragmentManager().isDestroyed()){
                    return;
                }
                // A true result from the VIP check skips loading.
                if(data){
                    return;
                }
                loadAd();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    private void loadAd(){

    }
    public void destroy() {
    }
}
