// Stand-in for the FlowLayout library's tag layout (not served): named only by layouts; a plain FrameLayout here.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class TagFlowLayout extends FrameLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
