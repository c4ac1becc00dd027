// Stand-in for the XPopup library's drawer popup (not served): the layout sits against the left or right
// edge (the builder's popupPosition, left when not given), full height or the builder's popupHeight.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(FrameLayout.LayoutParams params) {
        params.height = popupHeight > 0 ? popupHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | (popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT);
    }
}
