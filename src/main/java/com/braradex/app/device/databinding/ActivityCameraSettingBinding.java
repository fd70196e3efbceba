/*
 * Gives typed access to the views of the camera setting layout so callers don't have to look up
 * each widget themselves. Either inflate overload builds the view tree from
 * R.layout.activity_camera_setting and passes its root to bind. bind looks up each required child
 * by id in a fixed order, and builds the binding only if all 39 are found; otherwise it throws and
 * names the first id that is missing. Every field is final and set once in the private
 * constructor, so a binding that exists always holds non-null references. getRoot returns the
 * inflated root, which is the view a caller places on screen.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.braradex.app.device.R;
import com.braradex.core.ui.widget.SettingBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;

public final class ActivityCameraSettingBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot hands it back as the
   * ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout basicContent;

  @NonNull
  public final LinearLayout basicOwner;

  @NonNull
  public final AppCompatTextView basicTitle;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final SettingBar deviceName;

  @NonNull
  public final SettingBar deviceService;

  @NonNull
  public final LinearLayout deviceSleep;

  @NonNull
  public final SettingBar itemAlarmLump;

  @NonNull
  public final SettingBar itemDeviceCruise;

  @NonNull
  public final SettingBar itemDeviceReboot;

  @NonNull
  public final SettingBar itemHuman;

  @NonNull
  public final SettingBar itemLed;

  @NonNull
  public final SettingBar itemMd;

  /**
   * Unlike most item fields, which are SettingBar rows, this one is typed as a ConstraintLayout
   * because the lookup in bind assigns it to that type.
   */
  @NonNull
  public final ConstraintLayout itemMic;

  @NonNull
  public final SettingBar itemMicSens;

  @NonNull
  public final SettingBar itemMoreSetting;

  @NonNull
  public final SettingBar itemMotionTrack;

  @NonNull
  public final SettingBar itemNewNotification;

  @NonNull
  public final SettingBar itemNightMode;

  @NonNull
  public final SettingBar itemPicture;

  @NonNull
  public final SettingBar itemPir;

  @NonNull
  public final SettingBar itemSdcardRecord;

  @NonNull
  public final SettingBar itemShare;

  @NonNull
  public final SettingBar itemSoundAlarm;

  @NonNull
  public final SettingBar itemSpeaker;

  @NonNull
  public final SettingBar itemSquirrelRepelling;

  @NonNull
  public final SettingBar itemVideo;

  @NonNull
  public final SettingBar itemYunReset;

  @NonNull
  public final ShadowLayout otherSettings;

  @NonNull
  public final AppCompatTextView otherTitle;

  /**
   * The switch fields are found separately from the SettingBar rows with similar names; nothing in
   * this class links a switch to its row, so any pairing is up to the caller.
   */
  @NonNull
  public final SwitchButton swAlarmLump;

  @NonNull
  public final SwitchButton swItemHuman;

  @NonNull
  public final SwitchButton swItemMic;

  @NonNull
  public final SwitchButton swItemSoundAlarm;

  @NonNull
  public final SwitchButton swLed;

  @NonNull
  public final SwitchButton swMotionTrack;

  @NonNull
  public final SwitchButton switchAlarm;

  /**
   * Its id comes from the com.braradex.core.common R class rather than this module's R, so the
   * layout must contain a view carrying that shared id.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSleepTimes;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no instance
   * can hold a null field.
   */
  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout basicContent, @NonNull LinearLayout basicOwner,
      @NonNull AppCompatTextView basicTitle, @NonNull AppCompatTextView btnDelete,
      @NonNull SettingBar deviceName, @NonNull SettingBar deviceService,
      @NonNull LinearLayout deviceSleep, @NonNull SettingBar itemAlarmLump,
      @NonNull SettingBar itemDeviceCruise, @NonNull SettingBar itemDeviceReboot,
      @NonNull SettingBar itemHuman, @NonNull SettingBar itemLed, @NonNull SettingBar itemMd,
      @NonNull ConstraintLayout itemMic, @NonNull SettingBar itemMicSens,
      @NonNull SettingBar itemMoreSetting, @NonNull SettingBar itemMotionTrack,
      @NonNull SettingBar itemNewNotification, @NonNull SettingBar itemNightMode,
      @NonNull SettingBar itemPicture, @NonNull SettingBar itemPir,
      @NonNull SettingBar itemSdcardRecord, @NonNull SettingBar itemShare,
      @NonNull SettingBar itemSoundAlarm, @NonNull SettingBar itemSpeaker,
      @NonNull SettingBar itemSquirrelRepelling, @NonNull SettingBar itemVideo,
      @NonNull SettingBar itemYunReset, @NonNull ShadowLayout otherSettings,
      @NonNull AppCompatTextView otherTitle, @NonNull SwitchButton swAlarmLump,
      @NonNull SwitchButton swItemHuman, @NonNull SwitchButton swItemMic,
      @NonNull SwitchButton swItemSoundAlarm, @NonNull SwitchButton swLed,
      @NonNull SwitchButton swMotionTrack, @NonNull SwitchButton switchAlarm,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvSleepTimes) {
    // Each assignment stores the view reference that bind found; the binding keeps no other state.
    this.rootView = rootView;
    this.basicContent = basicContent;
    this.basicOwner = basicOwner;
    this.basicTitle = basicTitle;
    this.btnDelete = btnDelete;
    this.deviceName = deviceName;
    this.deviceService = deviceService;
    this.deviceSleep = deviceSleep;
    this.itemAlarmLump = itemAlarmLump;
    this.itemDeviceCruise = itemDeviceCruise;
    this.itemDeviceReboot = itemDeviceReboot;
    this.itemHuman = itemHuman;
    this.itemLed = itemLed;
    this.itemMd = itemMd;
    this.itemMic = itemMic;
    this.itemMicSens = itemMicSens;
    this.itemMoreSetting = itemMoreSetting;
    this.itemMotionTrack = itemMotionTrack;
    this.itemNewNotification = itemNewNotification;
    this.itemNightMode = itemNightMode;
    this.itemPicture = itemPicture;
    this.itemPir = itemPir;
    this.itemSdcardRecord = itemSdcardRecord;
    this.itemShare = itemShare;
    this.itemSoundAlarm = itemSoundAlarm;
    this.itemSpeaker = itemSpeaker;
    this.itemSquirrelRepelling = itemSquirrelRepelling;
    this.itemVideo = itemVideo;
    this.itemYunReset = itemYunReset;
    this.otherSettings = otherSettings;
    this.otherTitle = otherTitle;
    this.swAlarmLump = swAlarmLump;
    this.swItemHuman = swItemHuman;
    this.swItemMic = swItemMic;
    this.swItemSoundAlarm = swItemSoundAlarm;
    this.swLed = swLed;
    this.swMotionTrack = swMotionTrack;
    this.switchAlarm = switchAlarm;
    this.titleBar = titleBar;
    this.tvSleepTimes = tvSleepTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, not a fresh lookup, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller wants to attach, because LayoutInflater
    // returns the parent rather than the inflated root when asked to attach; this way root is the
    // layout itself, which bind needs, while parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same lookup path as a view inflated elsewhere, so both inflate
    // overloads and direct bind calls fail the same way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in source order, and the first missing view ends the block. If both basic_title
    // and btn_delete were absent, id would still hold basic_title when the break fires, so the
    // message would name only that one.
    missingId: {
      // Each step sets id before the lookup so that, on a break, id already names the view that
      // failed.
      id = R.id.basic_content;
      // findChildViewById searches the descendants of rootView by id. Its generic result is cast
      // to the declared type on assignment, so a view that has this id but a different class fails
      // with a ClassCastException instead of the missing-view error below.
      ShadowLayout basicContent = ViewBindings.findChildViewById(rootView, id);
      if (basicContent == null) {
        break missingId;
      }

      id = R.id.basic_owner;
      LinearLayout basicOwner = ViewBindings.findChildViewById(rootView, id);
      if (basicOwner == null) {
        break missingId;
      }

      id = R.id.basic_title;
      AppCompatTextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.device_name;
      SettingBar deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_service;
      SettingBar deviceService = ViewBindings.findChildViewById(rootView, id);
      if (deviceService == null) {
        break missingId;
      }

      id = R.id.device_sleep;
      LinearLayout deviceSleep = ViewBindings.findChildViewById(rootView, id);
      if (deviceSleep == null) {
        break missingId;
      }

      id = R.id.item_alarm_lump;
      SettingBar itemAlarmLump = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmLump == null) {
        break missingId;
      }

      id = R.id.item_device_cruise;
      SettingBar itemDeviceCruise = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCruise == null) {
        break missingId;
      }

      id = R.id.item_device_reboot;
      SettingBar itemDeviceReboot = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceReboot == null) {
        break missingId;
      }

      id = R.id.item_human;
      SettingBar itemHuman = ViewBindings.findChildViewById(rootView, id);
      if (itemHuman == null) {
        break missingId;
      }

      id = R.id.item_led;
      SettingBar itemLed = ViewBindings.findChildViewById(rootView, id);
      if (itemLed == null) {
        break missingId;
      }

      id = R.id.item_md;
      SettingBar itemMd = ViewBindings.findChildViewById(rootView, id);
      if (itemMd == null) {
        break missingId;
      }

      // The lookup type must match the layout's view class for this id, which here is
      // ConstraintLayout rather than SettingBar.
      id = R.id.item_mic;
      ConstraintLayout itemMic = ViewBindings.findChildViewById(rootView, id);
      if (itemMic == null) {
        break missingId;
      }

      id = R.id.item_mic_sens;
      SettingBar itemMicSens = ViewBindings.findChildViewById(rootView, id);
      if (itemMicSens == null) {
        break missingId;
      }

      id = R.id.item_more_setting;
      SettingBar itemMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreSetting == null) {
        break missingId;
      }

      id = R.id.item_motion_track;
      SettingBar itemMotionTrack = ViewBindings.findChildViewById(rootView, id);
      if (itemMotionTrack == null) {
        break missingId;
      }

      id = R.id.item_new_notification;
      SettingBar itemNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemNewNotification == null) {
        break missingId;
      }

      id = R.id.item_night_mode;
      SettingBar itemNightMode = ViewBindings.findChildViewById(rootView, id);
      if (itemNightMode == null) {
        break missingId;
      }

      id = R.id.item_picture;
      SettingBar itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.item_pir;
      SettingBar itemPir = ViewBindings.findChildViewById(rootView, id);
      if (itemPir == null) {
        break missingId;
      }

      id = R.id.item_sdcard_record;
      SettingBar itemSdcardRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemSdcardRecord == null) {
        break missingId;
      }

      id = R.id.item_share;
      SettingBar itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_sound_alarm;
      SettingBar itemSoundAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemSoundAlarm == null) {
        break missingId;
      }

      id = R.id.item_speaker;
      SettingBar itemSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeaker == null) {
        break missingId;
      }

      id = R.id.item_squirrel_repelling;
      SettingBar itemSquirrelRepelling = ViewBindings.findChildViewById(rootView, id);
      if (itemSquirrelRepelling == null) {
        break missingId;
      }

      id = R.id.item_video;
      SettingBar itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.item_yun_reset;
      SettingBar itemYunReset = ViewBindings.findChildViewById(rootView, id);
      if (itemYunReset == null) {
        break missingId;
      }

      id = R.id.other_settings;
      ShadowLayout otherSettings = ViewBindings.findChildViewById(rootView, id);
      if (otherSettings == null) {
        break missingId;
      }

      id = R.id.other_title;
      AppCompatTextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      // From here to switch_alarm the seven lookups expect SwitchButton widgets, each with its own
      // id, in the same fail-fast order.
      id = R.id.sw_alarm_lump;
      SwitchButton swAlarmLump = ViewBindings.findChildViewById(rootView, id);
      if (swAlarmLump == null) {
        break missingId;
      }

      id = R.id.sw_item_human;
      SwitchButton swItemHuman = ViewBindings.findChildViewById(rootView, id);
      if (swItemHuman == null) {
        break missingId;
      }

      id = R.id.sw_item_mic;
      SwitchButton swItemMic = ViewBindings.findChildViewById(rootView, id);
      if (swItemMic == null) {
        break missingId;
      }

      id = R.id.sw_item_sound_alarm;
      SwitchButton swItemSoundAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swItemSoundAlarm == null) {
        break missingId;
      }

      id = R.id.sw_led;
      SwitchButton swLed = ViewBindings.findChildViewById(rootView, id);
      if (swLed == null) {
        break missingId;
      }

      id = R.id.sw_motion_track;
      SwitchButton swMotionTrack = ViewBindings.findChildViewById(rootView, id);
      if (swMotionTrack == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      SwitchButton switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      // The only lookup that uses an id from the common module's R class; a missing title bar is
      // reported under that module's resource name.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last required view; getting past it means all 39 lookups succeeded.
      id = R.id.tv_sleep_times;
      AppCompatTextView tvSleepTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimes == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's root element to be a
      // LinearLayout; any other root type throws ClassCastException here, after the children were
      // already found.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, basicContent, basicOwner,
          basicTitle, btnDelete, deviceName, deviceService, deviceSleep, itemAlarmLump,
          itemDeviceCruise, itemDeviceReboot, itemHuman, itemLed, itemMd, itemMic, itemMicSens,
          itemMoreSetting, itemMotionTrack, itemNewNotification, itemNightMode, itemPicture,
          itemPir, itemSdcardRecord, itemShare, itemSoundAlarm, itemSpeaker, itemSquirrelRepelling,
          itemVideo, itemYunReset, otherSettings, otherTitle, swAlarmLump, swItemHuman, swItemMic,
          swItemSoundAlarm, swLed, swMotionTrack, switchAlarm, titleBar, tvSleepTimes);
    }
    // Runs only after a break, when id still holds the value from the failed step. getResourceName
    // turns it into the full package:type/entry name, so the message shows a readable id instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate get no
    // compile-time signal; a layout that doesn't match these lookups fails at runtime on first
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
