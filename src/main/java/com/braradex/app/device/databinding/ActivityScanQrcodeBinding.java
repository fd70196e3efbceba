/*
 * Holds typed references to the QR scanning screen's views: the scanner, a title bar, an included
 * next-button layout and three text buttons. Both inflate overloads inflate activity_scan_qrcode
 * and pass the root to bind. bind finds each view in a fixed order and, at the first id it cannot
 * find, throws a NullPointerException naming that id. A binding is built only once every lookup
 * has succeeded, and its final fields then stay tied to that one view tree.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.braradex.app.device.R;
import com.braradex.core.common.databinding.LayoutButtonNextBinding;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_scan_qrcode.
 */
public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZXingView zxingView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The included layout is held as its own binding rather than as a plain view, so its children
   * are reached through llNext's fields.
   */
  @NonNull
  public final LayoutButtonNextBinding llNext;

  @NonNull
  public final AppCompatTextView btnOtherWay;

  @NonNull
  public final AppCompatTextView btnLightSwitch;

  @NonNull
  public final AppCompatTextView btnPhoto;

  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ZXingView zxingView,
      @NonNull TitleBar titleBar, @NonNull LayoutButtonNextBinding llNext,
      @NonNull AppCompatTextView btnOtherWay, @NonNull AppCompatTextView btnLightSwitch,
      @NonNull AppCompatTextView btnPhoto) {
    this.rootView = rootView;
    this.zxingView = zxingView;
    this.titleBar = titleBar;
    this.llNext = llNext;
    this.btnOtherWay = btnOtherWay;
    this.btnLightSwitch = btnLightSwitch;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's own layout_
    // attributes have no parent to apply them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it, while false keeps the
    // inflater returning the layout root itself rather than the parent. The root is then added by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the id that was not found. Checking stops at the first gap, so only that id is reported.
    int id;
    missingId: {
      id = R.id.zxingView;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // titleBar's id comes from the shared core module's resources, not from this module's R.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_next;
      View llNextView = ViewBindings.findChildViewById(rootView, id);
      if (llNextView == null) {
        break missingId;
      }
      // Here ll_next only has to exist; its own children are checked by
      // LayoutButtonNextBinding.bind, which may throw in turn.
      LayoutButtonNextBinding llNext = LayoutButtonNextBinding.bind(llNextView);

      id = R.id.btn_other_way;
      AppCompatTextView btnOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherWay == null) {
        break missingId;
      }

      id = R.id.btn_light_switch;
      AppCompatTextView btnLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLightSwitch == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      AppCompatTextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, zxingView, titleBar, llNext,
          btnOtherWay, btnLightSwitch, btnPhoto);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
