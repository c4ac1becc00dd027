// Stand-in for the XBanner library's banner (not served): named only by layouts; a plain FrameLayout here.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class XBanner extends FrameLayout {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
