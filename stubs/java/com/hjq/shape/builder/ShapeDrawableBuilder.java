// Stand-in for the ShapeView library's background builder (not served): keeps fill colour, stroke colour
// and stroke width, and sets a rounded GradientDrawable made from them as the view's background.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor = Color.TRANSPARENT;
    private int mStrokeColor = Color.TRANSPARENT;
    private int mStrokeSize;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    // Width in pixels.
    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(4 * mView.getResources().getDisplayMetrics().density);
        drawable.setColor(mSolidColor);
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, mStrokeColor);
        }
        mView.setBackground(drawable);
    }
}
