// Stand-in for the ad SDK (com.hzhj.openads): splash ad callbacks.
package com.hzhj.openads.listener;

import com.hzhj.openads.domain.HJAdError;

public interface HJOnAdsSdkSplashListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(HJAdError error, String placementId);

    void onSplashAdClicked();

    void onSplashClosed();

    void onSplashAdSuccessPresent();
}
