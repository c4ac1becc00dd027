// Stand-in for the ShadowLayout library's layout (not served): a FrameLayout whose rounded background
// shows its selected state, light red with a red edge when selected and light grey otherwise.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
        setSelected(false);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(6 * density);
        if (selected) {
            drawable.setColor(0xFFFFCDD2);
            drawable.setStroke((int) density, 0xFFE53935);
        } else {
            drawable.setColor(0xFFEEEEEE);
        }
        setBackground(drawable);
    }
}
