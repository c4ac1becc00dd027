// Stand-in for the TitleBar library's title bar (not served): a 48dp bar built in code with a "返回" text
// on the left, an empty centred title and an empty text on the right.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private TextView mLeftView;
    private TextView mRightView;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        int padding = (int) (16 * density);
        mLeftView = addText("返回", Gravity.LEFT | Gravity.CENTER_VERTICAL, padding);
        TextView titleView = addText("", Gravity.CENTER, 0);
        titleView.setTextSize(17);
        mRightView = addText("", Gravity.RIGHT | Gravity.CENTER_VERTICAL, padding);
    }

    private TextView addText(String text, int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
