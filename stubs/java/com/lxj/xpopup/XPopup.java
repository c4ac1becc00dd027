// Stand-in for the XPopup library's builder (not served): collects the popup's height and side and
// hands them to the custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private int popupHeight;
        private PopupPosition popupPosition;

        public Builder(Context context) {
        }

        // The popup always lives inside the activity's own view tree, so this has nothing to change.
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        // The popup covers only the activity's content area, so this has nothing to change.
        public Builder hasNavigationBar(boolean hasNavigationBar) {
            return this;
        }

        public Builder popupHeight(int height) {
            popupHeight = height;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupHeight = popupHeight;
            popupView.popupPosition = popupPosition;
            return popupView;
        }
    }
}
