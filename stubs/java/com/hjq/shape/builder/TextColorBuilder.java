// Stand-in for the ShapeView library's text colour builder (not served): keeps a colour and applies it to
// the TextView.
package com.hjq.shape.builder;

import android.widget.TextView;

public class TextColorBuilder {
    private final TextView mTextView;
    private int mTextColor;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public void intoTextColor() {
        mTextView.setTextColor(mTextColor);
    }
}
