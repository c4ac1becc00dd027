// Stand-in for the DslTabLayout library's tab layout (not served): named only by layouts; a plain FrameLayout here.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class DslTabLayout extends FrameLayout {

    public DslTabLayout(Context context) {
        super(context);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
