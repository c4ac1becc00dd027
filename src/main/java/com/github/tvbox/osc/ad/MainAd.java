/*
 * Loads an interstitial ad for the main screen, shows it as soon as it loads, and reports
 * completion to one listener. Load errors, play errors, end of playback and closing all lead to
 * onFinish, which does nothing once the activity's fragment manager is destroyed.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.ui.activity.MainActivity;
import com.hzhj.openads.HJAdsSdkInterstitial;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;
import com.hzhj.openads.req.HJInterstitialAdRequest;

public class MainAd {
    private MainActivity activity;
    private OnListener listener;
    private HJAdsSdkInterstitial hjAdsSdkInterstitial;

    public MainAd(MainActivity activity){
        this.activity =activity;
    }

    public void load() {

        HJOnAdsSdkInterstitialListener listener=new HJOnAdsSdkInterstitialListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String _adUnitId) {
                // load assigns this field before calling loadAd, so it is set by the time this
                // callback can run.
                hjAdsSdkInterstitial.show(null);
            }
            @Override
            public void onInterstitialAdLoadError(HJAdError hjAdError, String _adUnitId) {
                onFinish();
            }
            @Override
            public void onInterstitialAdClicked() {
            }
            @Override
            public void onInterstitialAdPlayStart() {
            }
            @Override
            public void onInterstitialAdPlayEnd() {
                onFinish();
            }
            @Override
            public void onInterstitialAdPlayError(HJAdError hjAdError, String _adUnitId) {
                onFinish();
            }
            @Override
            public void onInterstitialAdClosed() {
                onFinish();
            }
        };
        HJInterstitialAdRequest request =new HJInterstitialAdRequest(AdConfig.getInstance().interstitialAdId(),//广告位
                null, null);
        hjAdsSdkInterstitial =new HJAdsSdkInterstitial(activity,request,listener);
        hjAdsSdkInterstitial.loadAd();
    }

    /**
     * Both play end and close can arrive for one ad, so the listener is cleared after its first
     * call and fires only once.
     */
    private void onFinish(){
        if(activity.getSupportFragmentManager().isDestroyed()){
            return;
        }
        if(this.listener!=null){
            this.listener.onFinish(null);
            this.listener =null;
        }
    }

    public void setListener(OnListener listener) {
        this.listener=listener;
    }
    /**
     * Nulling the listener means any callback that still arrives after this reaches onFinish but
     * not the caller.
     */
    public void destroy() {
        if(hjAdsSdkInterstitial!=null){
            hjAdsSdkInterstitial.destroy();
        }
        listener =null;
    }
    public interface OnListener{
        void onFinish(String error);
    }
}
