// Stand-in for the ad SDK (com.hzhj.openads): a interstitial ad request for one ad slot.
package com.hzhj.openads.req;

import java.util.Map;

public class HJInterstitialAdRequest {
    private final String placementId;

    public HJInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
