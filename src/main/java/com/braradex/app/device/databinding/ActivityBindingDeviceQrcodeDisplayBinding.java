/*
 * Inflates activity_binding_device_qrcode_display and resolves its title bar, two image views, a
 * sound checkbox and an included next-button layout. bind checks them in field order and throws a
 * NullPointerException naming the first id not found. Only when all five are present does it cast
 * the root to LinearLayout and build the binding, with the include wrapped in
 * LayoutButtonNextBinding.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;
import com.braradex.core.common.databinding.LayoutButtonNextBinding;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_binding_device_qrcode_display.
 */
public final class ActivityBindingDeviceQrcodeDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView imgAnimation;

  @NonNull
  public final CheckBox soundCheck;

  @NonNull
  public final LayoutButtonNextBinding btnNext;

  /**
   * Private; bind is the only caller.
   */
  private ActivityBindingDeviceQrcodeDisplayBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull ImageView qrCode, @NonNull ImageView imgAnimation, @NonNull CheckBox soundCheck, @NonNull LayoutButtonNextBinding btnNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.qrCode = qrCode;
    this.imgAnimation = imgAnimation;
    this.soundCheck = soundCheck;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingDeviceQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingDeviceQrcodeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_binding_device_qrcode_display, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingDeviceQrcodeDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: if both img_animation and sound_check are missing, the
    // exception names img_animation, because the block stops at the first miss.
    missingId: {
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.img_animation;
      ImageView imgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation == null) {
        break missingId;
      }

      id = R.id.sound_check;
      CheckBox soundCheck = ViewBindings.findChildViewById(rootView, id);
      if (soundCheck == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // Looked up as a View, so a missing include breaks out like any other id.
      View btnNextView = ViewBindings.findChildViewById(rootView, id);
      if (btnNextView == null) {
        break missingId;
      }
      LayoutButtonNextBinding btnNext = LayoutButtonNextBinding.bind(btnNextView);

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityBindingDeviceQrcodeDisplayBinding((LinearLayout) rootView, titleBar, qrCode, imgAnimation, soundCheck, btnNext);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
