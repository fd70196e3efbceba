/*
 * Inflates activity_reset_device and resolves a title bar, a reset guide text view, a checkbox and
 * an included next-button layout. Lookups run in field order, and the first one that finds nothing
 * ends bind with a NullPointerException naming that id. The include is wrapped in
 * LayoutButtonNextBinding only after its root view is found.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;
import com.braradex.core.common.databinding.LayoutButtonNextBinding;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_reset_device.
 */
public final class ActivityResetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as AppCompatTextView, so the view under btn_reset_guide must be one or a subclass;
   * the typed local in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final AppCompatTextView btnResetGuide;

  @NonNull
  public final CheckBox cbMessageFilterDeviceAll;

  /**
   * A nested binding, reached through its own fields rather than as a View.
   */
  @NonNull
  public final LayoutButtonNextBinding includeLayout;

  private ActivityResetDeviceBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull AppCompatTextView btnResetGuide, @NonNull CheckBox cbMessageFilterDeviceAll, @NonNull LayoutButtonNextBinding includeLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnResetGuide = btnResetGuide;
    this.cbMessageFilterDeviceAll = cbMessageFilterDeviceAll;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_reset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title bar id comes from core.common's R; the other three ids come from this module's.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_reset_guide;
      AppCompatTextView btnResetGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGuide == null) {
        break missingId;
      }

      id = R.id.cb_message_filter_device_all;
      CheckBox cbMessageFilterDeviceAll = ViewBindings.findChildViewById(rootView, id);
      if (cbMessageFilterDeviceAll == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // A missing include breaks out here, before the nested bind is tried.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      LayoutButtonNextBinding includeLayout = LayoutButtonNextBinding.bind(includeLayoutView);

      // The cast holds only for a LinearLayout root.
      return new ActivityResetDeviceBinding((LinearLayout) rootView, titleBar, btnResetGuide, cbMessageFilterDeviceAll, includeLayout);
    }
    // id still holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
