// Stand-in for the ad SDK (com.hzhj.openads): rewarded video callbacks.
package com.hzhj.openads.listener;

import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;

public interface HJOnAdsSdkRewardListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(HJAdError error, String placementId);

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoAdClicked();

    void onVideoRewarded(String transactionId, HJRewardVerify verify);

    void onVideoAdClosed();

    void onVideoAdPlayError(HJAdError error, String placementId);
}
