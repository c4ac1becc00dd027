/*
 * Implements VideoDetailSwitchEpisodesAd for landscape episode switches without loading any ad.
 * load() goes straight to onFinish, which notifies the listener once, unless the activity's
 * fragment manager is destroyed, and then clears it. setListener has to be called before load(),
 * or the finish reaches nobody.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.ui.activity.DetailActivity;

/**
 * 切换剧集_横屏广告
 */
public class VideoDetailSwitchEpisodesLandscapeAd implements VideoDetailSwitchEpisodesAd {

    private DetailActivity activity;
    private OnListener listener;   //回调监听

    public VideoDetailSwitchEpisodesLandscapeAd(DetailActivity activity) {
        this.activity = activity;
    }

    //设置回调监听，加载广告完成时通知调用者
    @Override
    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    //加载广告
    @Override
    public void load() {
        loadAd();
    }

    //--------------------------------------------------------------
    /**
     * 加载广告
     */
    private void loadAd() {
        onFinish();
    }

    //--------------------------------------------------------------
    /**
     * 流程结束
     */
    private void onFinish() {
        if (activity.getSupportFragmentManager().isDestroyed()) return;
        if (listener != null) {
            listener.onFinish();
            // With the listener cleared, a repeat load() without a new setListener reports
            // nothing.
            listener = null;
        }
    }

    //--------------------------------------------------------------
    /**
     * 销毁
     */
    @Override
    public void destroy() {
        listener = null;
    }
}
