/*
 * Drawer popup that builds one TextView row per entry of SPEEDS when created. Each row compares
 * its value with controller.getSpeed() to choose red or white, and a tap hands the speed string,
 * e.g. "1.25", to controller.setSpeed; the dialog keeps no speed of its own.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Side panel listing play speeds; the current one is marked, a tap hands the choice to the
 * controller.
 */
public class SimpleSpeedControlDialog extends DrawerPopupView {
    private static final String[] SPEEDS = {"0.5", "0.75", "1.0", "1.25", "1.5", "2.0", "3.0"};
    private final Controller controller;

    public SimpleSpeedControlDialog(Context context, Controller controller) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_speed_control;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout speeds = findViewById(R.id.ll_speeds);
        for (String speed : SPEEDS) {
            TextView tv = new TextView(getContext());
            tv.setText(speed + "x");
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            // Exact float comparison: "1.25" parses to 1.25f and matches a controller returning
            // 1.25f; a speed not in SPEEDS marks no row.
            boolean current = Float.parseFloat(speed) == controller.getSpeed();
            tv.setTextColor(current ? ContextCompat.getColor(getContext(), R.color.text_item_red) : Color.WHITE);
            // Hands over the string without the "x" suffix.
            tv.setOnClickListener(v -> controller.setSpeed(speed));
            speeds.addView(tv);
        }
    }

    public interface Controller {
        void setSpeed(String speed);

        float getSpeed();
    }
}
