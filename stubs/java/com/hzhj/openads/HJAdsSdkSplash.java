// Stand-in for the ad SDK (com.hzhj.openads): splash ad shown as a placeholder in the given container.
package com.hzhj.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkSplashListener;
import com.hzhj.openads.req.HJSplashAdRequest;

public class HJAdsSdkSplash {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HJSplashAdRequest request;
    private final HJOnAdsSdkSplashListener listener;
    private View adView;

    public HJAdsSdkSplash(Activity activity, HJSplashAdRequest request, HJOnAdsSdkSplashListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * No ad is fetched: it loads whenever the SDK was started and the id is non-empty, unlike the
     * real SDK's network request.
     */
    public void loadAndShow(final ViewGroup container) {
        final String id = request.getPlacementId();
        final HJAdError error = HJAdsSdk.loadError(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onSplashAdFailToLoad(error, id);
                    return;
                }
                listener.onSplashAdSuccessLoad(id);
                adView = HJAdsSdk.showPlaceholder(handler, container, listener::onSplashClosed);
                listener.onSplashAdSuccessPresent();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        HJAdsSdk.remove(adView);
    }
}
