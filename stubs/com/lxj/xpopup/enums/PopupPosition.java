// Stand-in for XPopup (not served): where a positioned popup sits on the screen.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
