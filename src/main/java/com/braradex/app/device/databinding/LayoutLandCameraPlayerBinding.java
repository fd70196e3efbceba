/*
 * Holds typed references to the views of the layout_land_camera_player layout, rooted at a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind resolves twenty child ids
 * one after another and passes the results to the private constructor. Two of these views are
 * project-specific classes, BatteryProgressView and PanZoomBar. The lookup stops at the first
 * absent id with a NullPointerException carrying that id's resource name, so a binding is only
 * ever returned complete.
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

/**
 * Instances exist only through bind. Each public field is final and non-null, so callers can use
 * any of them without checks as long as they keep the binding that bind returned.
 */
public final class LayoutLandCameraPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BatteryProgressView, so the view under battery_progress in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageButton btnMute;

  /**
   * A container that is held separately from btnQualityText. Both are looked up by their own id
   * anywhere in the tree, so a view nested inside another is found just like a direct child.
   */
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

  /**
   * Held together with btnSpeedText in the same way as the quality pair: the container and its
   * text are separate fields with separate ids.
   */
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
  public final AppCompatTextView tvFps;

  @NonNull
  public final AppCompatTextView tvNetworkSpeed;

  @NonNull
  public final AppCompatImageView videoShotShow;

  @NonNull
  public final AppCompatImageView wifiLevel;

  /**
   * Typed as PanZoomBar, the view class whose inner layout LayoutPanZoomBarBinding describes.
   */
  @NonNull
  public final PanZoomBar yunPan;

  /**
   * The argument order must follow the lookup order in bind. Ten distinct view types appear here,
   * but several parameters share AppCompatImageButton or AppCompatTextView, and swapping those
   * would not be caught by the compiler.
   */
  private LayoutLandCameraPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryProgressView batteryProgress, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatImageButton btnMute, @NonNull FrameLayout btnQuality,
      @NonNull AppCompatTextView btnQualityText, @NonNull AppCompatImageButton btnScreenChange,
      @NonNull AppCompatImageButton btnScreenRecord, @NonNull AppCompatImageButton btnScreenShot,
      @NonNull FrameLayout btnSpeed, @NonNull AppCompatTextView btnSpeedText,
      @NonNull AppCompatImageView btnTalk, @NonNull AppCompatImageButton btnYun,
      @NonNull ConstraintLayout floatInfo, @NonNull LinearLayout liveStatusBar,
      @NonNull LinearLayout panViewContainer, @NonNull AppCompatTextView tvFps,
      @NonNull AppCompatTextView tvNetworkSpeed, @NonNull AppCompatImageView videoShotShow,
      @NonNull AppCompatImageView wifiLevel, @NonNull PanZoomBar yunPan) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.btnBack = btnBack;
    this.btnMute = btnMute;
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
    this.tvFps = tvFps;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.videoShotShow = videoShotShow;
    this.wifiLevel = wifiLevel;
    this.yunPan = yunPan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root itself rather than
    // the parent. Attaching, if requested, is done explicitly afterwards.
    View root = inflater.inflate(R.layout.layout_land_camera_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers must pair true with
      // a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandCameraPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. The first failure wins, so if both btn_mute and tv_fps
    // were absent, only btn_mute would be reported.
    missingId: {
      id = R.id.battery_progress;
      // The generic return of findChildViewById is cast on assignment. If a view carries this id
      // but is not a BatteryProgressView, a ClassCastException is thrown here rather than the
      // missing-view exception below.
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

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

      id = R.id.wifi_level;
      AppCompatImageView wifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (wifiLevel == null) {
        break missingId;
      }

      id = R.id.yun_pan;
      // The last lookup; yunPan is a PanZoomBar, checked by the same cast-on-assignment as
      // batteryProgress.
      PanZoomBar yunPan = ViewBindings.findChildViewById(rootView, id);
      if (yunPan == null) {
        break missingId;
      }

      // All twenty views were found. The root must be a ConstraintLayout or this cast fails.
      return new LayoutLandCameraPlayerBinding((ConstraintLayout) rootView, batteryProgress,
          btnBack, btnMute, btnQuality, btnQualityText, btnScreenChange, btnScreenRecord,
          btnScreenShot, btnSpeed, btnSpeedText, btnTalk, btnYun, floatInfo, liveStatusBar,
          panViewContainer, tvFps, tvNetworkSpeed, videoShotShow, wifiLevel, yunPan);
    }
    // Only reached through a break, so id is the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
