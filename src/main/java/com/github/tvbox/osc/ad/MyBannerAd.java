/*
 * Runs the VIP check for the fragment's banner and goes on to loadAd only when the result is false
 * and the fragment is still attached to an activity; a failed check is ignored and destroy does
 * nothing.
 */
package com.github.tvbox.osc.ad;

import android.app.Activity;

import com.github.tvbox.osc.ui.fragment.MyFragment;
import com.github.tvbox.osc.util.OnGetListener;

public class MyBannerAd {
    private MyFragment fragment;
    private Activity activity;

    public MyBannerAd(MyFragment fragment) {
        this.fragment = fragment;
        this.activity=fragment.getActivity();
    }

    public void load() {
        Utils.isVip(new OnGetListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if(fragment.getActivity()==null){
                    return;
                }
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
