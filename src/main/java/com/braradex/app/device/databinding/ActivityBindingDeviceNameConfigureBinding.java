/*
 * Inflates activity_binding_device_name_configure and resolves a title bar, a name field, a list
 * and an included next-button layout. bind looks them up in that order inside a labelled block;
 * the first miss breaks out and throws a NullPointerException with that id's resource name, so a
 * half-filled binding is never returned. The included layout becomes its own
 * LayoutButtonNextBinding.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;
import com.braradex.core.common.databinding.LayoutButtonNextBinding;
import com.braradex.core.ui.widget.InputEditText;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_binding_device_name_configure.
 */
public final class ActivityBindingDeviceNameConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final InputEditText deviceName;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding rather than a view; its children are reached through its own fields.
   */
  @NonNull
  public final LayoutButtonNextBinding includeLayout;

  private ActivityBindingDeviceNameConfigureBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull InputEditText deviceName, @NonNull RecyclerView list, @NonNull LayoutButtonNextBinding includeLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.deviceName = deviceName;
    this.list = list;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingDeviceNameConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingDeviceNameConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root; adding it to the
    // parent, when asked, comes after.
    View root = inflater.inflate(R.layout.activity_binding_device_name_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingDeviceNameConfigureBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break skips the constructor and lands on the throw below.
    missingId: {
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // device_name and include_layout come from this module's R; titleBar comes from core.common,
      // and list from the framework.
      id = R.id.device_name;
      InputEditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Checked as a plain View first, so a missing include is reported here rather than inside
      // the nested bind.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      LayoutButtonNextBinding includeLayout = LayoutButtonNextBinding.bind(includeLayoutView);

      return new ActivityBindingDeviceNameConfigureBinding((LinearLayout) rootView, titleBar, deviceName, list, includeLayout);
    }
    // On a miss, id names the first absent view; later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
