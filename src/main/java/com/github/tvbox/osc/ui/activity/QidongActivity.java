/*
 * Splash flow: onCreate requests the init API, decodes the body in convertResponse, parses it as
 * InitBean and stores it when it has a msg. Success and error both lead to showSplash, which
 * starts the ad SDK, runs LauncherAd and, when the ad reports back, opens MainActivity and
 * finishes this screen.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ad.AdConfig;
import com.github.tvbox.osc.ad.LauncherAd;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.util.BaseR;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

/**
 * Launcher: fetches the start-up config, starts the ad SDK, shows the splash, then opens the main
 * screen. With the backend down it goes on with the config stored before.
 */
public class QidongActivity extends AppCompatActivity {
    public LinearLayout adContainerLayout;
    private LauncherAd launcherAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qidong);
        adContainerLayout = findViewById(R.id.adContainerLayout);
        OkGo.<String>get(ToolUtils.setApi("init")).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // The body arrives as Base64 text and is decoded here, before Gson sees it.
                return BaseR.decry_R(response.body().string());
            }

            @Override
            public void onSuccess(Response<String> response) {
                InitBean bean = new Gson().fromJson(response.body(), InitBean.class);
                // A null or msg-less answer leaves the config stored earlier in place.
                if (bean != null && bean.msg != null) {
                    MMkvUtils.saveInitBean(bean);
                }
                showSplash();
            }

            @Override
            public void onError(Response<String> response) {
                showSplash();
            }
        });
    }

    private void showSplash() {
        // The answer can arrive after the user has left; a finishing activity skips the ad SDK and
        // the splash.
        if (isFinishing()) {
            return;
        }
        // The ad SDK starts only after the config request has ended, whichever way it ended.
        AdConfig.getInstance().initAd();
        launcherAd = new LauncherAd(this);
        // The listener gets error yet opens MainActivity whether or not the ad failed; finish
        // drops the splash from the back stack.
        launcherAd.setListener(error -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        launcherAd.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcherAd != null) {
            launcherAd.destroy();
        }
    }
}
