// Stand-in for the ad SDK (com.hzhj.openads): rewarded video shown as a placeholder over the activity's content.
package com.hzhj.openads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;
import com.hzhj.openads.req.HJRewardAdRequest;

import java.util.Map;

public class HJAdsSdkReward {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final HJRewardAdRequest request;
    private final HJOnAdsSdkRewardListener listener;
    private boolean ready;
    private View adView;

    public HJAdsSdkReward(Activity activity, Context context, HJRewardAdRequest request, HJOnAdsSdkRewardListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        final String id = request.getPlacementId();
        final HJAdError error = HJAdsSdk.loadError(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onVideoAdLoadError(error, id);
                    return;
                }
                ready = true;
                listener.onVideoAdLoadSuccess(id);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adView = HJAdsSdk.showPlaceholder(handler, activity.findViewById(android.R.id.content), () -> {
                    listener.onVideoAdPlayEnd();
                    // Every show ends in a reward one second later, with a clock-based transaction
                    // id and an empty HJRewardVerify, unlike the real SDK, where a reward follows
                    // a watched video.
                    listener.onVideoRewarded("tran-" + System.currentTimeMillis(), new HJRewardVerify());
                    listener.onVideoAdClosed();
                });
                listener.onVideoAdPlayStart();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        HJAdsSdk.remove(adView);
    }
}
