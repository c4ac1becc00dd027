// Stand-in for the XPopup library's base popup (not served): a full-screen dim laid over the activity's
// content; the subclass layout sits on it, and a tap on the dim dismisses the popup.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    // Set by XPopup.Builder.asCustom; 0 and null mean not given.
    public int popupHeight;
    public PopupPosition popupPosition;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    // Where the inflated layout sits on the dim; subclasses change it.
    void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        ViewGroup root = ((Activity) getContext()).findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            placeContent(params);
            // Clickable, so taps on the content do not reach the dim behind it.
            content.setClickable(true);
            addView(content, params);
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
