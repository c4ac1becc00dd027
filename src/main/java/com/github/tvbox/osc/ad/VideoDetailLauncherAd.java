/*
 * Loads an interstitial ad for the detail screen, shows it as soon as it has loaded, and reports
 * the end of the flow to the caller through OnListener. A failed load, a play error, the end of
 * play and closing all lead to onFinish, which calls the listener at most once and then drops it.
 * destroy() clears the listener and releases the SDK object.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.hzhj.openads.HJAdsSdkInterstitial;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;
import com.hzhj.openads.req.HJInterstitialAdRequest;

/**
 * 视频插入广告
 */
public class VideoDetailLauncherAd {

    private DetailActivity activity;
    private HJAdsSdkInterstitial hjAdsSdkInterstitial;//视频广告
    private OnListener listener;   //回调监听

    public VideoDetailLauncherAd(DetailActivity activity) {
        this.activity = activity;
    }

    //设置回调监听，加载广告完成时通知调用者
    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    //加载广告
    public void load() {
        loadAd();
    }

    //--------------------------------------------------------------
    /**
     * 加载广告
     */
    private void loadAd() {

        HJOnAdsSdkInterstitialListener onHujiangInterstitialListener = new HJOnAdsSdkInterstitialListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                // The field is assigned before loadAd() starts loading, so it is set when this
                // success callback runs; the ad is shown at once, with no ready check.
                hjAdsSdkInterstitial.show(null);
            }

            @Override
            public void onInterstitialAdLoadError(HJAdError hjAdError, String s) {
                // A failed load ends the flow the same way as a finished ad, so the caller goes on
                // without one.
                onFinish();
            }

            @Override
            public void onInterstitialAdPlayStart() {

            }

            @Override
            public void onInterstitialAdPlayEnd() {
                onFinish();
            }

            @Override
            public void onInterstitialAdPlayError(HJAdError hjAdError, String s) {
                onFinish();
            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdClosed() {
                onFinish();
            }
        };

        HJInterstitialAdRequest request = new HJInterstitialAdRequest(AdConfig.getInstance().interstitialAdId(), null, null);
        hjAdsSdkInterstitial = new HJAdsSdkInterstitial(activity, request, onHujiangInterstitialListener);
        hjAdsSdkInterstitial.loadAd();

    }

    //--------------------------------------------------------------
    /**
     * 流程结束
     */
    private void onFinish() {
        // Once the fragment manager is destroyed, the listener is neither called nor cleared.
        if (activity.getSupportFragmentManager().isDestroyed()) return;
        if (listener != null) {
            listener.onFinish();
            // Clearing makes the callback one-shot: if play end is followed by close, only the
            // first event reaches the caller.
            listener = null;
        }
    }

    //--------------------------------------------------------------
    /**
     * 销毁
     */
    public void destroy() {
        // Cleared before the SDK object is destroyed, so a late SDK event finds no listener to
        // call.
        listener = null;
        if (hjAdsSdkInterstitial != null) {
            hjAdsSdkInterstitial.destroy();
        }
    }

    public interface OnListener {
        void onFinish();
    }
}
