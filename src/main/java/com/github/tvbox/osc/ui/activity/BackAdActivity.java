/*
 * Screen that only hosts BackAd: it creates and loads the ad in onCreate and destroys it in
 * onDestroy, so the ad lives exactly as long as the activity.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.ad.BackAd;

/**
 * Runs BackAd, which closes this screen when it is done.
 */
public class BackAdActivity extends AppCompatActivity {
    private BackAd backAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAd = new BackAd(this);
        backAd.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backAd.destroy();
    }
}
