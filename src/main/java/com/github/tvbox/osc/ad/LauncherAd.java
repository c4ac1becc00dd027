/*
 * Shows a splash ad on the launch screen, retrying when loading fails, and tells one listener when
 * launch can go on. Each attempt destroys the previous splash object, builds a request from the
 * configured splash unit id and shows it in the activity's ad container after a 3 second delay. A
 * load failure calls load again, while a close or running out of attempts ends in onFinish.
 */
package com.github.tvbox.osc.ad;

import android.os.Handler;
import android.util.Log;

import com.github.tvbox.osc.ui.activity.QidongActivity;
import com.hzhj.openads.HJAdsSdkSplash;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkSplashListener;
import com.hzhj.openads.req.HJSplashAdRequest;

public class LauncherAd {
    private final String tag=getClass().getSimpleName();
    private final QidongActivity activity;
    private OnListener listener;
    private final Handler handler=new Handler();
    private HJAdsSdkSplash mSplashAd;
    /**
     * With the check in load, at most three requests are made: calls raise this 0→1, 1→2, 2→3, and
     * the fourth call sees 3 and finishes instead.
     */
    private int tryCount=0;
    public LauncherAd(QidongActivity activity){
        this.activity =activity;
    }
    public void setListener(OnListener listener){
        this.listener=listener;
    }
    public void load(){
        if(mSplashAd!=null){
            mSplashAd.destroy();
        }
        if(tryCount>=3){
            onFinish();
            return;
        }
        tryCount++;
        HJOnAdsSdkSplashListener listener =new HJOnAdsSdkSplashListener() {
            @Override
            public void onSplashAdSuccessLoad(String s) {
            }

            @Override
            public void onSplashAdFailToLoad(HJAdError hjAdError, String s) {
                LauncherAd.this.load();
            }

            @Override
            public void onSplashAdClicked() {
            }

            @Override
            public void onSplashClosed() {
                onFinish();
            }

            @Override
            public void onSplashAdSuccessPresent() {
            }
        };
        HJSplashAdRequest request =new HJSplashAdRequest(AdConfig.getInstance().splashAdId(),//广告位
                null, null);
        mSplashAd =new HJAdsSdkSplash(activity,request,listener);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSplashAd.loadAndShow(activity.adContainerLayout);
            }
        },3000);
        Log.v(tag,"开始加载，tryCount = "+tryCount);
    }

    /**
     * Clears any pending delayed show, then notifies the listener once and nulls it so a later
     * close or failure cannot call it again.
     */
    private void onFinish(){
        if(activity.getSupportFragmentManager().isDestroyed()){
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if(listener !=null){
            listener.onFinish(null);
            listener =null;
        }
    }

    public void destroy() {
        listener =null;
        handler.removeCallbacksAndMessages(null);
        if(mSplashAd!=null){
            mSplashAd.destroy();
        }
    }

    public OnListener getListener(){
        return listener;
    }
    public interface OnListener{
        void onFinish(String error);
    }
}
