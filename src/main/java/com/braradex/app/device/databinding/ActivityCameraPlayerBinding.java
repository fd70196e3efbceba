/*
 * Binds the views of the activity_camera_player layout, sixteen looked up directly plus one
 * included sub-layout, into public final fields. inflate builds the layout detached, adds it to a
 * parent if asked, and delegates to bind. bind walks the IDs in a fixed order and stops at the
 * first one missing. port_control differs from the rest: its view is handed to
 * LayoutCameraPortControlBinding.bind, and the field holds that binding rather than the view, so
 * the included views are reached through it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.braradex.app.device.R;
import com.braradex.app.device.view.PlayerView;
import com.braradex.core.ui.view.BatteryProgressView;
import com.lihang.ShadowLayout;

public final class ActivityCameraPlayerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final ShadowLayout bottomNav;

  @NonNull
  public final AppCompatImageButton btnScreenChange;

  @NonNull
  public final AppCompatTextView btnSpeed;

  @NonNull
  public final TabLayout camTab;

  @NonNull
  public final ConstraintLayout floatInfo;

  @NonNull
  public final LinearLayout liveStatusBar;

  @NonNull
  public final FrameLayout llNetworkLose;

  @NonNull
  public final PlayerView playerView;

  /**
   * Holds a binding object, not a view, so the included layout's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutCameraPortControlBinding portControl;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFps;

  @NonNull
  public final AppCompatTextView tvNetworkSpeed;

  @NonNull
  public final FrameLayout videoContent;

  @NonNull
  public final AppCompatImageView videoShotShow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView wifiLevel;

  /**
   * Private, so instances exist only after bind has found every view and bound the included
   * layout.
   */
  private ActivityCameraPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryProgressView batteryProgress, @NonNull ShadowLayout bottomNav,
      @NonNull AppCompatImageButton btnScreenChange, @NonNull AppCompatTextView btnSpeed,
      @NonNull TabLayout camTab, @NonNull ConstraintLayout floatInfo,
      @NonNull LinearLayout liveStatusBar, @NonNull FrameLayout llNetworkLose,
      @NonNull PlayerView playerView, @NonNull LayoutCameraPortControlBinding portControl,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvFps,
      @NonNull AppCompatTextView tvNetworkSpeed, @NonNull FrameLayout videoContent,
      @NonNull AppCompatImageView videoShotShow, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView wifiLevel) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.bottomNav = bottomNav;
    this.btnScreenChange = btnScreenChange;
    this.btnSpeed = btnSpeed;
    this.camTab = camTab;
    this.floatInfo = floatInfo;
    this.liveStatusBar = liveStatusBar;
    this.llNetworkLose = llNetworkLose;
    this.playerView = playerView;
    this.portControl = portControl;
    this.titleBar = titleBar;
    this.tvFps = tvFps;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.videoContent = videoContent;
    this.videoShotShow = videoShotShow;
    this.viewPager = viewPager;
    this.wifiLevel = wifiLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attachToRoot is false, so the inflated root
    // itself reaches bind.
    View root = inflater.inflate(R.layout.activity_camera_player, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every failed lookup below breaks here, and id keeps the ID that was just tried for the error
    // message.
    missingId: {
      id = R.id.battery_progress;
      // The result is assigned to the declared class without a check, so a view of a different
      // class with this ID throws ClassCastException instead of being reported as missing.
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      ShadowLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_screen_change;
      AppCompatImageButton btnScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenChange == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      AppCompatTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.cam_tab;
      TabLayout camTab = ViewBindings.findChildViewById(rootView, id);
      if (camTab == null) {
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

      id = R.id.ll_network_lose;
      FrameLayout llNetworkLose = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkLose == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.port_control;
      // Looked up as a plain View because its structure is handled by the included layout's own
      // binding class; a null here breaks out like any other lookup.
      View portControl = ViewBindings.findChildViewById(rootView, id);
      if (portControl == null) {
        break missingId;
      }
      // The nested binding is created at once, before titleBar and the later IDs are checked. An
      // exception thrown inside that call is not caught here and leaves bind directly.
      LayoutCameraPortControlBinding binding_portControl = LayoutCameraPortControlBinding.bind(portControl);

      // This ID belongs to the core common module's R class, so the layout must use that shared
      // titleBar ID.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.video_content;
      FrameLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_shot_show;
      AppCompatImageView videoShotShow = ViewBindings.findChildViewById(rootView, id);
      if (videoShotShow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wifi_level;
      AppCompatImageView wifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (wifiLevel == null) {
        break missingId;
      }

      // binding_portControl fills the portControl slot; the cast needs a ConstraintLayout root.
      return new ActivityCameraPlayerBinding((ConstraintLayout) rootView, batteryProgress,
          bottomNav, btnScreenChange, btnSpeed, camTab, floatInfo, liveStatusBar, llNetworkLose,
          playerView, binding_portControl, titleBar, tvFps, tvNetworkSpeed, videoContent,
          videoShotShow, viewPager, wifiLevel);
    }
    // Example: with every view present except wifi_level, all sixteen earlier lookups and the
    // nested bind run. The block then exits with id equal to R.id.wifi_level, and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
