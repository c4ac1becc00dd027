// Stand-in for the ad SDK (com.hzhj.openads): entry point that the app starts with its app id.
package com.hzhj.openads;

import android.content.Context;
import android.os.Handler;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzhj.openads.domain.HJAdError;

public class HJAdsSdk {
    private static HJAdsSdk instance;
    private String appId;

    public static HJAdsSdk sharedAds() {
        if (instance == null) {
            instance = new HJAdsSdk();
        }
        return instance;
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public void startWithAppId(Context context, String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** Null when a request for this slot may load, else the error to report. */
    static HJAdError loadError(String placementId) {
        if (TextUtils.isEmpty(sharedAds().appId)) return new HJAdError(-1, "sdk not started");
        if (TextUtils.isEmpty(placementId)) return new HJAdError(-2, "empty placement id");
        return null;
    }

    /**
     * Shows the plain view that stands in for an ad in container for a second, then removes it and
     * runs onClosed; returns the view.
     */
    static View showPlaceholder(Handler handler, ViewGroup container, final Runnable onClosed) {
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(() -> {
            remove(view);
            onClosed.run();
        }, 1000);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
