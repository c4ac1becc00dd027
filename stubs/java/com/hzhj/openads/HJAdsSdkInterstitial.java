// Stand-in for the ad SDK (com.hzhj.openads): interstitial ad shown as a placeholder over the activity's content.
package com.hzhj.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;
import com.hzhj.openads.req.HJInterstitialAdRequest;

import java.util.Map;

public class HJAdsSdkInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final HJInterstitialAdRequest request;
    private final HJOnAdsSdkInterstitialListener listener;
    private View adView;

    public HJAdsSdkInterstitial(Activity activity, HJInterstitialAdRequest request, HJOnAdsSdkInterstitialListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    /**
     * No ad is fetched: the result depends only on whether the SDK was started and the placement
     * id is non-empty, unlike the real SDK, which requests an ad over the network.
     */
    public void loadAd() {
        final String id = request.getPlacementId();
        final HJAdError error = HJAdsSdk.loadError(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onInterstitialAdLoadError(error, id);
                } else {
                    listener.onInterstitialAdLoadSuccess(id);
                }
            }
        });
    }

    public void show(Map<String, String> options) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adView = HJAdsSdk.showPlaceholder(handler, activity.findViewById(android.R.id.content), () -> {
                    listener.onInterstitialAdPlayEnd();
                    listener.onInterstitialAdClosed();
                });
                listener.onInterstitialAdPlayStart();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        HJAdsSdk.remove(adView);
    }
}
