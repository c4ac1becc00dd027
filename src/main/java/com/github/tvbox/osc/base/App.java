package com.github.tvbox.osc.base;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Library manifests are not merged here, so utilcodex is started by hand.
        com.blankj.utilcode.util.Utils.init(this);
        Hawk.init(this).build();
    }

    public static App getInstance() {
        return instance;
    }
}
