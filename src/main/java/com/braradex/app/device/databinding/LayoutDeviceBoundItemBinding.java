/*
 * Holds typed references to the views of the layout_device_bound_item layout, whose root is a
 * ShadowLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up nineteen child ids in a fixed order and hands the views to the private constructor. The first
 * id that is not found stops the lookup and raises a NullPointerException naming that resource.
 * All fields are final and set once, so a binding always points at the views of the tree it was
 * made from.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braradex.app.device.R;
import com.lihang.ShadowLayout;

/**
 * Callers reach the root through getRoot and the child views through public fields. Because the
 * constructor is private, bind is the only way an instance is created.
 */
public final class LayoutDeviceBoundItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is the cast applied at the end of bind, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Every public view field is non-null by construction: bind returns only after each of its
   * lookups has found a view.
   */
  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final AppCompatTextView btnPlayback;

  @NonNull
  public final AppCompatTextView btnService;

  @NonNull
  public final AppCompatTextView btnService4gRecharge;

  @NonNull
  public final AppCompatTextView btnSettings;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final ConstraintLayout deviceContainer;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView deviceShot;

  @NonNull
  public final LinearLayout llDeviceCloseState;

  @NonNull
  public final ConstraintLayout noServices4g;

  @NonNull
  public final AppCompatTextView pleaseRenew;

  @NonNull
  public final AppCompatImageView service4g;

  @NonNull
  public final AppCompatImageView serviceAi;

  @NonNull
  public final AppCompatImageView serviceBattery;

  @NonNull
  public final AppCompatImageView serviceWifi;

  @NonNull
  public final AppCompatTextView shareLabel;

  @NonNull
  public final AppCompatTextView tvOffline;

  /**
   * Parameters arrive in the same order bind finds the views. Many of them share the type
   * AppCompatTextView, so a swapped argument in the call at the end of bind would still compile
   * and silently wire the wrong view to a field.
   */
  private LayoutDeviceBoundItemBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView btnOpen, @NonNull AppCompatTextView btnPlayback,
      @NonNull AppCompatTextView btnService, @NonNull AppCompatTextView btnService4gRecharge,
      @NonNull AppCompatTextView btnSettings, @NonNull AppCompatTextView btnShare,
      @NonNull ConstraintLayout deviceContainer, @NonNull AppCompatTextView deviceId,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatImageView deviceShot,
      @NonNull LinearLayout llDeviceCloseState, @NonNull ConstraintLayout noServices4g,
      @NonNull AppCompatTextView pleaseRenew, @NonNull AppCompatImageView service4g,
      @NonNull AppCompatImageView serviceAi, @NonNull AppCompatImageView serviceBattery,
      @NonNull AppCompatImageView serviceWifi, @NonNull AppCompatTextView shareLabel,
      @NonNull AppCompatTextView tvOffline) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnPlayback = btnPlayback;
    this.btnService = btnService;
    this.btnService4gRecharge = btnService4gRecharge;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.deviceContainer = deviceContainer;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceShot = deviceShot;
    this.llDeviceCloseState = llDeviceCloseState;
    this.noServices4g = noServices4g;
    this.pleaseRenew = pleaseRenew;
    this.service4g = service4g;
    this.serviceAi = serviceAi;
    this.serviceBattery = serviceBattery;
    this.serviceWifi = serviceWifi;
    this.shareLabel = shareLabel;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceBoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to build LayoutParams
    // from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceBoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. The parent then only supplies matching
    // LayoutParams for the root, and the inflater returns the inflated root rather than the
    // parent. That returned view is what bind needs.
    View root = inflater.inflate(R.layout.layout_device_bound_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceBoundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after any break the variable holds exactly the
    // id that failed. For example, if btn_open and btn_playback are found but btn_service is not,
    // id ends as R.id.btn_service and the sixteen later views are never looked up.
    missingId: {
      id = R.id.btn_open;
      // findChildViewById searches below the root, so the root's own id never matches, and a root
      // that is not a ViewGroup yields null for every id. A view found with a different class
      // fails the assignment with a ClassCastException instead of a null.
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_playback;
      AppCompatTextView btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.btn_service;
      AppCompatTextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_service_4g_recharge;
      AppCompatTextView btnService4gRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnService4gRecharge == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatTextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.device_container;
      ConstraintLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.device_id;
      AppCompatTextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_shot;
      AppCompatImageView deviceShot = ViewBindings.findChildViewById(rootView, id);
      if (deviceShot == null) {
        break missingId;
      }

      id = R.id.ll_device_close_state;
      LinearLayout llDeviceCloseState = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCloseState == null) {
        break missingId;
      }

      id = R.id.no_services_4g;
      ConstraintLayout noServices4g = ViewBindings.findChildViewById(rootView, id);
      if (noServices4g == null) {
        break missingId;
      }

      id = R.id.please_renew;
      AppCompatTextView pleaseRenew = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRenew == null) {
        break missingId;
      }

      id = R.id.service_4g;
      AppCompatImageView service4g = ViewBindings.findChildViewById(rootView, id);
      if (service4g == null) {
        break missingId;
      }

      id = R.id.service_ai;
      AppCompatImageView serviceAi = ViewBindings.findChildViewById(rootView, id);
      if (serviceAi == null) {
        break missingId;
      }

      id = R.id.service_battery;
      AppCompatImageView serviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (serviceBattery == null) {
        break missingId;
      }

      id = R.id.service_wifi;
      AppCompatImageView serviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (serviceWifi == null) {
        break missingId;
      }

      id = R.id.share_label;
      AppCompatTextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new LayoutDeviceBoundItemBinding((ShadowLayout) rootView, btnOpen, btnPlayback,
          btnService, btnService4gRecharge, btnSettings, btnShare, deviceContainer, deviceId,
          deviceName, deviceShot, llDeviceCloseState, noServices4g, pleaseRenew, service4g,
          serviceAi, serviceBattery, serviceWifi, shareLabel, tvOffline);
    }
    // Converts the failing integer id into its full package:type/entry resource name, so the
    // exception message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
