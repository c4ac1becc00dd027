package com.github.tvbox.osc.ad;

/**
 * The ad shown when the episode changes, one for each screen orientation.
 */
public interface VideoDetailSwitchEpisodesAd {
    void setListener(OnListener listener);

    void load();

    void destroy();

    interface OnListener {
        void onFinish();
    }
}
