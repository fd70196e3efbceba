/*
 * Wraps a layout with a ConstraintLayout root and gives typed access to seven required child
 * views. inflate with only an inflater delegates to the three-argument form, which inflates,
 * optionally attaches and then calls bind. bind checks each child and builds the binding only when
 * all are present. A missing child throws, so a returned binding never holds a null view.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braradex.app.device.R;
import com.braradex.core.ui.view.BatteryProgressView;

/**
 * Instances come only from bind, because the constructor is private, and each view field is final
 * after construction.
 */
@SuppressWarnings("unused")
public final class LayoutVideoInnerPortControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this custom type from the core ui module, so a view of
   * another class under the same id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final AppCompatImageButton btnScreenChange;

  /**
   * A ConstraintLayout nested inside the root, separate from the private rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout floatInfo;

  @NonNull
  public final LinearLayout liveStatusBar;

  @NonNull
  public final AppCompatTextView tvFps;

  @NonNull
  public final AppCompatTextView tvNetworkSpeed;

  @NonNull
  public final AppCompatImageView videoShotShow;

  /**
   * Receives views that bind has already checked for null.
   */
  private LayoutVideoInnerPortControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryProgressView batteryProgress,
      @NonNull AppCompatImageButton btnScreenChange, @NonNull ConstraintLayout floatInfo,
      @NonNull LinearLayout liveStatusBar, @NonNull AppCompatTextView tvFps,
      @NonNull AppCompatTextView tvNetworkSpeed, @NonNull AppCompatImageView videoShotShow) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.btnScreenChange = btnScreenChange;
    this.floatInfo = floatInfo;
    this.liveStatusBar = liveStatusBar;
    this.tvFps = tvFps;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.videoShotShow = videoShotShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoInnerPortControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout parameters, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoInnerPortControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind expects
    // instead of the parent.
    View root = inflater.inflate(R.layout.layout_video_inner_port_controller_view, parent, false);
    // Callers asking to attach must supply a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoInnerPortControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break carries the failing id out of the block to the throw below. Only the first absent
    // child in this order is reported, even if several are missing.
    missingId: {
      id = R.id.battery_progress;
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.btn_screen_change;
      AppCompatImageButton btnScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenChange == null) {
        break missingId;
      }

      id = R.id.float_info;
      ConstraintLayout floatInfo = ViewBindings.findChildViewById(rootView, id);
      if (floatInfo == null) {
        break missingId;
      }

      id = R.id.live_status_bar;
      LinearLayout liveStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      AppCompatTextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tv_network_speed;
      AppCompatTextView tvNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.video_shot_show;
      AppCompatImageView videoShotShow = ViewBindings.findChildViewById(rootView, id);
      if (videoShotShow == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout for this cast to succeed.
      return new LayoutVideoInnerPortControllerViewBinding((ConstraintLayout) rootView,
          batteryProgress, btnScreenChange, floatInfo, liveStatusBar, tvFps, tvNetworkSpeed,
          videoShotShow);
    }
    // The id is turned into its resource name so the exception text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
