/*
 * Puts a rewarded video ad in front of playback. If no reward ad ID is configured, or the expiry
 * time stored in Hawk under "play_expire_time" has not passed, load() reports finish at once.
 * Otherwise it asks Utils.isVip, and only for a non-VIP answer loads and shows the ad. The reward
 * event stores a new expiry, which is now plus ggtime hours taken from the saved init data, so
 * isNeedShow() skips the ad until then. Load errors, play errors and closing each end in one call
 * to OnListener, after which the listener is cleared. destroy() drops the listener and releases
 * the SDK object.
 */
package com.github.tvbox.osc.ad;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.OnGetListener;
import com.hzhj.openads.HJAdsSdkReward;
import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;
import com.hzhj.openads.req.HJRewardAdRequest;
import com.orhanobut.hawk.Hawk;

/**
 * 视频播放时观看广告
 */
public class VideoDetailPlayerAd {
    private final String TAG = getClass().getSimpleName();
    private final FragmentActivity activity;
    private HJAdsSdkReward adSdkReward;//激励视频广告
    private OnListener listener;   //回调监听

    public VideoDetailPlayerAd(FragmentActivity activity) {
        this.activity = activity;
    }

    //设置回调监听，加载广告完成时通知调用者
    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    //加载广告
    public void load() {
        // When no ad is needed, the caller is told at once and the listener is dropped, so a
        // second load() stays silent.
        if (!isNeedShow()) {
            if (listener != null) {
                listener.onFinish();
                listener = null;
            }
            return;
        }
        // The VIP answer arrives through a callback, so the ad decision can come after load() has
        // returned.
        Utils.isVip(new OnGetListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isVip) {
                // The answer can arrive after the screen is gone, and then nothing is called.
                if (activity.getSupportFragmentManager().isDestroyed()) return;
                if (isVip) {
                    // VIP users skip the ad entirely.
                    if (listener != null) listener.onFinish();
                    return;
                }
                loadAd();
            }

            @Override
            public void onFail(String msg) {
                // Without an answer the caller goes on, as after an ad that failed to load.
                onError();
            }
        });
    }

    //--------------------------------------------------------------
    /**
     * 加载广告
     */
    private void loadAd() {
        HJOnAdsSdkRewardListener onHujiangRewardListener = new HJOnAdsSdkRewardListener() {
            @Override
            public void onVideoAdPlayStart() {
                Log.d(TAG, "onVideoAdPlayStart");
            }

            @Override
            public void onVideoAdPlayEnd() {
                Log.d(TAG, "onVideoAdPlayEnd");
            }

            @Override
            public void onVideoAdClicked() {
                Log.d(TAG, "onVideoAdClicked");
            }

            @Override
            public void onVideoAdLoadSuccess(String s) {
                Log.d(TAG, "onVideoAdLoadSuccess");
                // The ad is shown only when the SDK reports it ready.
                if (adSdkReward.isReady()) {
                    adSdkReward.show(null);
                }
            }

            @Override
            public void onVideoAdLoadError(HJAdError hjAdError, String s) {
                Log.d(TAG, "onVideoAdLoadError：" + hjAdError.msg);
                onError();
            }

            @Override
            public void onVideoAdPlayError(HJAdError hjAdError, String s) {
                Log.d(TAG, "onVideoAdPlayError:" + hjAdError.msg);
                onError();
            }

            @Override
            public void onVideoRewarded(String s, HJRewardVerify hjRewardVerify) {
                Log.d(TAG, "onVideoRewarded:" + s);
                // The expiry is written on the reward event, not on close. Closing before the
                // reward leaves the expiry unchanged, so the next playback asks for the ad again.
                saveExpireTime();
            }

            @Override
            public void onVideoAdClosed() {
                Log.d(TAG, "onVideoAdClosed:");
                // Closing ends the flow whether or not the reward was earned.
                onFinish();
            }
        };

        HJRewardAdRequest request = new HJRewardAdRequest(AdConfig.getInstance().rewardVideoAdId(), null, null);

        adSdkReward = new HJAdsSdkReward(activity, activity, request, onHujiangRewardListener);
        adSdkReward.loadAd();

    }

    //---------------------------------------------------------------------------
    /**
     * 广告加载错误
     */
    private void onError() {
        // Same steps as onFinish: nothing happens once the fragment manager is destroyed;
        // otherwise the caller is notified once and the listener is cleared.
        if (activity.getSupportFragmentManager().isDestroyed()) return;
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }

    //---------------------------------------------------------------------------
    /**
     * 整个视频广告流程完成
     */
    private void onFinish() {
        if (activity.getSupportFragmentManager().isDestroyed()) return;

        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }

    //---------------------------------------------------------------------------
    /**
     * 保存过期时间
     */
    private void saveExpireTime() {
        long now = System.currentTimeMillis();
        InitBean initBean = MMkvUtils.loadInitBean("");
        // Stays 0 when the init data or its msg is missing. The expiry then equals now, so any
        // later isNeedShow() returns true.
        int ggtime = 0;
        if (initBean != null) {
            if (initBean.msg != null) {
                ggtime = initBean.msg.ggtime;
            }
        }
        Log.d("13225600", "sc:" + ggtime);
        // ggtime counts hours. For example, ggtime 2 gives 2 × 1000 × 60 × 60 = 7,200,000 ms, two
        // hours past now. The 1000L keeps the product in long arithmetic, so a large ggtime does
        // not overflow int.
        long expireTime = now + ggtime * 1000L * 60 * 60;
        Hawk.put("play_expire_time", expireTime);
    }

    //---------------------------------------------------------------------------
    /**
     * 是否需要展示广告
     */
    public boolean isNeedShow() {
        // Without a reward ad ID configured, no ad is ever required.
        if (TextUtils.isEmpty(AdConfig.getInstance().rewardVideoAdId())) return false;
        boolean res = false;
        //读取上次设置的到期时间
        long expireTime = Hawk.get("play_expire_time", 0L);

        //如果已经超过到期时间，需要重新观看广告
        if (System.currentTimeMillis() > expireTime) {
            // With the default of 0, an ad is required until the first reward. The test is strict,
            // so at exactly the expiry time no ad is needed.
            res = true;
        }

        return res;

    }

    //----------------------------------------------------------------------------
    /**
     * 销毁
     */
    public void destroy() {
        // Cleared first, so late SDK callbacks cannot reach the caller after destruction.
        listener = null;

        if (adSdkReward != null) {
            adSdkReward.destroy();
        }
    }

    //------------------------------------------
    public interface OnListener {
        void onFinish();
    }
}
