// Stand-in for the ad SDK (com.hzhj.openads): a rewarded video ad request for one ad slot.
package com.hzhj.openads.req;

import java.util.Map;

public class HJRewardAdRequest {
    private final String placementId;

    public HJRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
