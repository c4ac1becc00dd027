// Stand-in for the ad SDK (com.hzhj.openads): interstitial ad callbacks.
package com.hzhj.openads.listener;

import com.hzhj.openads.domain.HJAdError;

public interface HJOnAdsSdkInterstitialListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(HJAdError error, String placementId);

    void onInterstitialAdClicked();

    void onInterstitialAdPlayStart();

    void onInterstitialAdPlayEnd();

    void onInterstitialAdPlayError(HJAdError error, String placementId);

    void onInterstitialAdClosed();
}
