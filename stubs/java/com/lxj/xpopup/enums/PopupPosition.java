// Stand-in for the XPopup library's popup side enum (not served).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
