// Stand-in for TitleBar (not served): a bar with a back view on the left, a centred title and a right text view.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String BACK = "\u2039";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        leftView = text(context, Gravity.START | Gravity.CENTER_VERTICAL);
        // TitleBar draws its back arrow as an icon beside the left text. Here it is a text mark
        // that forms part of the left view's text.
        leftView.setText(BACK);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView = text(context, Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Only app:title and app:rightTitle are read. TitleBar's other attributes, such as
        // leftTitle and its icons, are ignored.
        titleView.setText(readText(context, attrs, "title"));
        rightView = text(context, Gravity.END | Gravity.CENTER_VERTICAL);
        rightView.setText(readText(context, attrs, "rightTitle"));
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        // A disabled right view reports no clicks, even a performClick().
        rightView.setOnClickListener(v -> {
            if (listener != null && v.isEnabled()) listener.onRightClick(this);
        });
    }

    /** The layout's app:NAME, a string resource reference or a plain string. */
    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) return context.getText(resId);
        return attrs.getAttributeValue(APP_NS, name);
    }

    private TextView text(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setSingleLine(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /** The text shown after the back mark. */
    public TitleBar setLeftTitle(CharSequence title) {
        leftView.setText(title == null || title.length() == 0 ? BACK : BACK + " " + title);
        return this;
    }

    public TextView getRightView() {
        return rightView;
    }
}
