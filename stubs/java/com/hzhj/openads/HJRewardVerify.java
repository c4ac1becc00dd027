// Stand-in for the ad SDK (com.hzhj.openads): reward details passed with onVideoRewarded.
package com.hzhj.openads;

public class HJRewardVerify {
}
