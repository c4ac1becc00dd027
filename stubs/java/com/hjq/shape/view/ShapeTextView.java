// Stand-in for the ShapeView library's ShapeTextView (not served): a TextView whose rounded background and
// text colour are set in code through its two builders.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends TextView {
    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    private final TextColorBuilder mTextColorBuilder = new TextColorBuilder(this);

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }
}
