/*
 * Binds the layout_channel_land_camera_player layout, rooted at a ConstraintLayout, to twenty-two
 * required children. These include a BatteryProgressView from the core UI package, a PanZoomBar,
 * and a mix of text views, image buttons, image views and layout containers. Both inflate
 * overloads pass the inflated root to bind. bind finds each child by ID in field order, stops at
 * the first one missing and reports its resource name in a NullPointerException. Otherwise it
 * hands every view to the private constructor, so a returned binding never holds a null field.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.braradex.app.device.view.PanZoomBar;
import com.braradex.core.ui.view.BatteryProgressView;

public final class LayoutChannelLandCameraPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final AppCompatTextView batteryValue;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final AppCompatTextView btnPip;

  @NonNull
  public final FrameLayout btnQuality;

  @NonNull
  public final AppCompatTextView btnQualityText;

  @NonNull
  public final AppCompatImageButton btnScreenChange;

  @NonNull
  public final AppCompatImageButton btnScreenRecord;

  @NonNull
  public final AppCompatImageButton btnScreenShot;

  @NonNull
  public final FrameLayout btnSpeed;

  @NonNull
  public final AppCompatTextView btnSpeedText;

  @NonNull
  public final AppCompatImageView btnTalk;

  @NonNull
  public final AppCompatImageButton btnYun;

  @NonNull
  public final ConstraintLayout floatInfo;

  @NonNull
  public final LinearLayout liveStatusBar;

  @NonNull
  public final LinearLayout panViewContainer;

  @NonNull
  public final ConstraintLayout topControlBar;

  @NonNull
  public final AppCompatTextView tvFps;

  @NonNull
  public final AppCompatTextView tvNetworkSpeed;

  @NonNull
  public final AppCompatImageView videoShotShow;

  /**
   * Same PanZoomBar type that FragmentYunControlBinding exposes as panView, here found under the
   * yun_pan ID.
   */
  @NonNull
  public final PanZoomBar yunPan;

  /**
   * Takes the twenty-two children in the same order bind finds them; it performs no checks of its
   * own and is reachable only from bind.
   */
  private LayoutChannelLandCameraPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryProgressView batteryProgress, @NonNull AppCompatTextView batteryValue,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatImageButton btnMute,
      @NonNull AppCompatTextView btnPip, @NonNull FrameLayout btnQuality,
      @NonNull AppCompatTextView btnQualityText, @NonNull AppCompatImageButton btnScreenChange,
      @NonNull AppCompatImageButton btnScreenRecord, @NonNull AppCompatImageButton btnScreenShot,
      @NonNull FrameLayout btnSpeed, @NonNull AppCompatTextView btnSpeedText,
      @NonNull AppCompatImageView btnTalk, @NonNull AppCompatImageButton btnYun,
      @NonNull ConstraintLayout floatInfo, @NonNull LinearLayout liveStatusBar,
      @NonNull LinearLayout panViewContainer, @NonNull ConstraintLayout topControlBar,
      @NonNull AppCompatTextView tvFps, @NonNull AppCompatTextView tvNetworkSpeed,
      @NonNull AppCompatImageView videoShotShow, @NonNull PanZoomBar yunPan) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.batteryValue = batteryValue;
    this.btnBack = btnBack;
    this.btnMute = btnMute;
    this.btnPip = btnPip;
    this.btnQuality = btnQuality;
    this.btnQualityText = btnQualityText;
    this.btnScreenChange = btnScreenChange;
    this.btnScreenRecord = btnScreenRecord;
    this.btnScreenShot = btnScreenShot;
    this.btnSpeed = btnSpeed;
    this.btnSpeedText = btnSpeedText;
    this.btnTalk = btnTalk;
    this.btnYun = btnYun;
    this.floatInfo = floatInfo;
    this.liveStatusBar = liveStatusBar;
    this.panViewContainer = panViewContainer;
    this.topControlBar = topControlBar;
    this.tvFps = tvFps;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.videoShotShow = videoShotShow;
    this.yunPan = yunPan;
  }

  /**
   * Returns the ConstraintLayout cast from the view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static LayoutChannelLandCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching is done here with addView when
   * attachToParent is true. That path needs a non-null parent, and the false path never touches
   * parent.
   */
  @NonNull
  public static LayoutChannelLandCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // layout_channel_land_camera_player must declare every ID looked up in bind, or binding fails
    // right after inflation.
    View root = inflater.inflate(R.layout.layout_channel_land_camera_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelLandCameraPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the failed
      // view. If battery_value is missing, only battery_progress was found and the twenty later
      // lookups never run.
      id = R.id.battery_progress;
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.battery_value;
      AppCompatTextView batteryValue = ViewBindings.findChildViewById(rootView, id);
      if (batteryValue == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_mute is an AppCompatImageButton in this layout, while the portrait bindings type the
      // same ID as an AppCompatTextView. Each binding follows its own layout, so one ID name can
      // carry different view types across layouts.
      id = R.id.btn_mute;
      AppCompatImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      AppCompatTextView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      // btn_quality and btn_speed are FrameLayout containers in this layout, unlike the
      // ConstraintLayout used for btn_quality in the portrait layouts. A changed element type
      // surfaces as a ClassCastException at this assignment.
      id = R.id.btn_quality;
      FrameLayout btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = R.id.btn_quality_text;
      AppCompatTextView btnQualityText = ViewBindings.findChildViewById(rootView, id);
      if (btnQualityText == null) {
        break missingId;
      }

      id = R.id.btn_screen_change;
      AppCompatImageButton btnScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenChange == null) {
        break missingId;
      }

      id = R.id.btn_screen_record;
      AppCompatImageButton btnScreenRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenRecord == null) {
        break missingId;
      }

      id = R.id.btn_screen_shot;
      AppCompatImageButton btnScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenShot == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      FrameLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_speed_text;
      AppCompatTextView btnSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedText == null) {
        break missingId;
      }

      // btn_talk is an AppCompatImageView here rather than a button or text view; the binding
      // imposes no click behaviour, only the type.
      id = R.id.btn_talk;
      AppCompatImageView btnTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnTalk == null) {
        break missingId;
      }

      id = R.id.btn_yun;
      AppCompatImageButton btnYun = ViewBindings.findChildViewById(rootView, id);
      if (btnYun == null) {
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

      id = R.id.pan_view_container;
      LinearLayout panViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (panViewContainer == null) {
        break missingId;
      }

      id = R.id.top_control_bar;
      ConstraintLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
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

      // Last lookup: reaching this line means the other twenty-one children were found, so a
      // failure here reports yun_pan alone.
      id = R.id.yun_pan;
      PanZoomBar yunPan = ViewBindings.findChildViewById(rootView, id);
      if (yunPan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast to hold.
      return new LayoutChannelLandCameraPlayerBinding((ConstraintLayout) rootView, batteryProgress,
          batteryValue, btnBack, btnMute, btnPip, btnQuality, btnQualityText, btnScreenChange,
          btnScreenRecord, btnScreenShot, btnSpeed, btnSpeedText, btnTalk, btnYun, floatInfo,
          liveStatusBar, panViewContainer, topControlBar, tvFps, tvNetworkSpeed, videoShotShow,
          yunPan);
    }
    // Reads the resource name of whatever ID was stored last, which after a break is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
