// Stand-in for XPopup (not served): the Builder options a popup honours.
package com.lxj.xpopup.core;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo implements Cloneable {
    public boolean hasShadowBg = true;
    public int shadowBgColor = Color.argb(0x80, 0, 0, 0);
    public PopupPosition popupPosition;
    public Lifecycle hostLifecycle;
    public XPopupCallback xPopupCallback;

    public PopupInfo copy() {
        try {
            return (PopupInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
