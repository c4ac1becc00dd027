// Stand-in for the TitleBar library's title bar (not served): a 48dp bar built in code with a left text
// ("返回" unless the layout's leftTitle says otherwise), a centred title and a right text, all from the layout.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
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
        init(null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Only leftTitle, title and rightTitle are read from the layout here, so the library's
        // other TitleBar attributes, such as its icons and colours, have no effect in this stub.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String left = array.hasValueOrEmpty(R.styleable.TitleBar_leftTitle)
                ? array.getString(R.styleable.TitleBar_leftTitle) : "返回";
        String title = array.getString(R.styleable.TitleBar_title);
        String right = array.getString(R.styleable.TitleBar_rightTitle);
        array.recycle();
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        int padding = (int) (16 * density);
        mLeftView = addText(left, Gravity.LEFT | Gravity.CENTER_VERTICAL, padding);
        TextView titleView = addText(title, Gravity.CENTER, 0);
        titleView.setTextSize(17);
        mRightView = addText(right, Gravity.RIGHT | Gravity.CENTER_VERTICAL, padding);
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
