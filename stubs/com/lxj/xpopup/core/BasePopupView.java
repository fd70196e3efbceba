// Stand-in for XPopup's BasePopupView (not served): shown by laying itself over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder when the popup is built through it. */
    public PopupInfo popupInfo = new PopupInfo();
    /** Gravity of content that names none in its layout. */
    int contentGravity = Gravity.CENTER;
    private boolean created;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(Context context) {
        super(context);
        // A tap on the shade around the content dismisses; the content itself takes its taps.
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    /**
     * Shows at once, with no animation, and a back press does not dismiss it; the XPopup library
     * animates showing and dismissing and by default dismisses on back.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            placeContent();
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        beforeShow();
        if (callback != null) callback.beforeShow(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.addObserver(hostObserver);
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.removeObserver(hostObserver);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    private void placeContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setClickable(true);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (popupInfo.popupPosition != null) {
                switch (popupInfo.popupPosition) {
                    case Left: params.gravity = Gravity.START | Gravity.CENTER_VERTICAL; break;
                    case Right: params.gravity = Gravity.END | Gravity.CENTER_VERTICAL; break;
                    case Top: params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; break;
                    default: params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; break;
                }
            } else if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                params.gravity = contentGravity;
            }
            child.setLayoutParams(params);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
