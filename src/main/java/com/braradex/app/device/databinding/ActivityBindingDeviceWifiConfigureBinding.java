/*
 * Inflates activity_binding_device_wifi_configure and resolves a title bar, SSID and password
 * fields, and an included next-button layout. bind returns a binding only after all four lookups
 * succeed; the first miss jumps past the constructor to a NullPointerException carrying that id's
 * resource name.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;
import com.braradex.core.common.databinding.LayoutButtonNextBinding;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_binding_device_wifi_configure.
 */
public final class ActivityBindingDeviceWifiConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText wifiSsid;

  @NonNull
  public final EditText wifiPassword;

  /**
   * Holds a binding of the included layout, built by LayoutButtonNextBinding.bind.
   */
  @NonNull
  public final LayoutButtonNextBinding btnNext;

  private ActivityBindingDeviceWifiConfigureBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText wifiSsid, @NonNull EditText wifiPassword, @NonNull LayoutButtonNextBinding btnNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wifiSsid = wifiSsid;
    this.wifiPassword = wifiPassword;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingDeviceWifiConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingDeviceWifiConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only afterwards; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_binding_device_wifi_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingDeviceWifiConfigureBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so the throw below can name whichever lookup failed.
    missingId: {
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // wifi_ssid and wifi_password resolve against this module's R, and titleBar against
      // core.common's.
      id = R.id.wifi_ssid;
      EditText wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.btn_next;
      View btnNextView = ViewBindings.findChildViewById(rootView, id);
      if (btnNextView == null) {
        break missingId;
      }
      // Only reached when the include exists; its own children are then bound by
      // LayoutButtonNextBinding.
      LayoutButtonNextBinding btnNext = LayoutButtonNextBinding.bind(btnNextView);

      // The cast requires activity_binding_device_wifi_configure to have a LinearLayout root.
      return new ActivityBindingDeviceWifiConfigureBinding((LinearLayout) rootView, titleBar, wifiSsid, wifiPassword, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
