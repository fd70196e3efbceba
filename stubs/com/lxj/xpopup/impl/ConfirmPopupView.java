// Stand-in for XPopup's ConfirmPopupView (not served): a title, a message, cancel and confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final TextView confirmTextView;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        // The dialog is built in code as a plain white box, whereas the XPopup library inflates
        // its own layout resource for it.
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 48, 48, 48);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addText(box, context, title);
        addText(box, context, content);
        // These are fixed English fallbacks, whereas the XPopup library takes its default button
        // texts from its string resources.
        TextView cancel = text(context, TextUtils.isEmpty(cancelText) ? "Cancel" : cancelText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        cancel.setId(id(context, "tv_cancel"));
        box.addView(cancel);
        confirmTextView = text(context, TextUtils.isEmpty(confirmText) ? "OK" : confirmText);
        confirmTextView.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        confirmTextView.setId(id(context, "tv_confirm"));
        box.addView(confirmTextView);
    }

    /** The buttons carry XPopup's ids (tv_cancel, tv_confirm) when the app's resources declare them. */
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** An empty title or message takes no room. */
    private static void addText(LinearLayout box, Context context, CharSequence value) {
        if (!TextUtils.isEmpty(value)) box.addView(text(context, value));
    }

    private static TextView text(Context context, CharSequence value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.BLACK);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }
}
