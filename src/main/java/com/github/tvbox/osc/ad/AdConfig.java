/*
 * Hands out the ad unit ids and the app id taken from the cached init data, and starts the ad SDK
 * at most once through a lazily created single instance. Callers get the instance, may register an
 * init listener, then call initAd; the other ad classes here read their unit ids from it when
 * building requests.
 */
package com.github.tvbox.osc.ad;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.OnGetListener;
import com.hzhj.openads.HJAdsSdk;

public class AdConfig {
    private final static String TAG="AdConfig";
    private boolean isInitFinish;
    private boolean isCallInit;
    private OnGetListener<Boolean> onInitListener;
    private static AdConfig manager;
    private AdConfig(){
        isInitFinish=false;
        isCallInit=false;
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdConfig getInstance(){
        if(manager==null){
            manager=new AdConfig();
        }
        return manager;
    }
    /**
     * Each id getter reloads the cached init data and returns an empty string when the data or its
     * msg part is null; this one returns guang5.
     */
    public String rewardVideoAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang5:"";
    }
    public String mydVideoAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang6:"";
    }
    public String interstitialAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang4:"";
    }
    public String bannerAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang2:"";
    }
    public String infoAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang3:"";
    }
    public String splashAdId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guang1:"";
    }
    public String appId(){
        InitBean bean = MMkvUtils.loadInitBean("");
        return bean!=null&&bean.msg!=null?bean.msg.guangAppid:"";
    }
    public boolean isInitFinish(){
        return isInitFinish;
    }
    public void setInitAdListener(OnGetListener<Boolean> onInitListener){
        this.onInitListener=onInitListener;
    }
    /**
     * The isCallInit flag makes repeat calls return at once, so the listener is notified only by
     * the first call, and only if it was registered before that call.
     */
    public void initAd(){
        if(isCallInit){
            return;
        }
        isCallInit=true;

        HJAdsSdk ad=HJAdsSdk.sharedAds();
        ad.setAdult(true);//是否成人
        ad.setPersonalizedAdvertisingOn(true);//个性化广告
        ad.setDebugEnable(false);//是否是调试模式，可以在控制台看到广告的日志输出
        ad.startWithAppId(App.getInstance(),appId());
        
        isInitFinish=true;
        if(onInitListener!=null){
            onInitListener.onSuccess(true);
        }
    }
}
