/*
 * Plays a rewarded video ad behind a blocking progress dialog and, once the ad grants the reward,
 * reports it to the server with the saved user token. Loading success hides the dialog and shows
 * the ad if it is ready, while load or play errors go through onError. The listener gets null when
 * the ad closes or an error message on failure, and is cleared after either, so it fires once.
 */
package com.github.tvbox.osc.ad;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.hzhj.openads.HJAdsSdkReward;
import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;
import com.hzhj.openads.req.HJRewardAdRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLookAd {
    private final String TAG=getClass().getSimpleName();
    private ProgressDialog progressDialog;
    private OnListener listener;
    private FragmentActivity activity;
    private HJAdsSdkReward adSdkReward;

    public MyLookAd(FragmentActivity activity){
        this.activity=activity;
    }
    public void setListener(OnListener listener){
        this.listener=listener;
    }
    public void load(){
        loadAd();
    }
    
    private void loadAd(){
        // Dismisses a dialog left by an earlier call before replacing it, so repeated loads do not
        // stack dialogs.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("加载中");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HJOnAdsSdkRewardListener  rewardedVideoListener =new HJOnAdsSdkRewardListener  () {
            @Override
            public void onVideoAdLoadSuccess(String ua) {
                Log.d(TAG , "onVideoAdLoadSuccess");
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
                // When the ad reports not ready, nothing is shown and no listener call happens on
                // this path.
                if (adSdkReward.isReady()){
                    adSdkReward.show(null);
                }
            }

            @Override
            public void onVideoAdLoadError(HJAdError hjAdError, String ua) {
                Log.d(TAG , "onVideoAdLoadError："+hjAdError.msg);
                onError();
            }

            @Override
            public void onVideoAdPlayEnd() {
                Log.d(TAG , "onVideoAdPlayEnd");
            }

            @Override
            public void onVideoAdPlayStart() {
                Log.d(TAG , "onVideoAdPlayStart");
            }

            @Override
            public void onVideoAdClicked() {
                Log.d(TAG , "onVideoAdClicked");
            }

            @Override
            public void onVideoRewarded(String tranId, HJRewardVerify info) {
                Log.d(TAG , "onVideoRewarded:" + tranId);
                update();
            }

            @Override
            public void onVideoAdClosed() {
                Log.d(TAG , "onVideoAdClosed:" );
                if(listener!=null){
                    listener.onFinish(null);
                    listener =null;
                }
            }

            @Override
            public void onVideoAdPlayError(HJAdError hjAdError, String ua) {
                Log.d(TAG , "onVideoAdPlayError:" + hjAdError.msg);
                onError();
            }
        };

        HJRewardAdRequest request=new HJRewardAdRequest(AdConfig.getInstance().mydVideoAdId(),null,null);
        adSdkReward = new HJAdsSdkReward(activity,activity,request,rewardedVideoListener);
        adSdkReward.loadAd();
        
    }
    /**
     * The dialog is dismissed before the fragment-manager check so it does not stay on screen even
     * when the activity is going away.
     */
    private void onError(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        if(activity.getSupportFragmentManager().isDestroyed()){
            return;
        }
        if(listener!=null){
            listener.onFinish("打开广告失败，请稍后重试");
            listener =null;
        }
    }
    /**
     * The token falls back to an empty string when no user data is cached; the request sends it
     * with the current time in whole seconds (12345678 ms gives 12345) and a sign computed over
     * "token=" plus the token.
     */
    private void update() {
        String token = "";
        ReUserBean bean = MMkvUtils.loadReUserBean("");
        if(bean!=null&&bean.msg!=null){
            token=bean.msg.token;
        }
        OkGo.<String>get(ToolUtils.setApi("clock2")).params("token", token)
                .params("t", System.currentTimeMillis() / 1000)
                .params("sign", ToolUtils.setSign("token=" + token)).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Returns the raw body text; onSuccess decodes it with BaseR before parsing it as
                // JSON.
                return response.body().string();
            }
            @Override
            public void onSuccess(Response<String> response) {
                if(activity.getSupportFragmentManager().isDestroyed()){
                    return;
                }

                // A body that does not parse as JSON or lacks a msg key only prints a stack trace;
                // nothing is shown to the user.
                try {
                    JSONObject object=new JSONObject(BaseR.decry_R(response.body()));
                    object.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Response<String> response) {
                if(activity.getSupportFragmentManager().isDestroyed()){
                    return;
                }

            }
        });

    }

    /**
     * Releases the dialog, listener and SDK object, so no close or error callback reaches the
     * caller afterwards.
     */
    public void destroy() {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        listener=null;
        if(adSdkReward!=null){
            adSdkReward.destroy();
        }
    }

    public interface OnListener{
        void onFinish(String error);
    }
}
