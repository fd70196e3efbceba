/*
 * Binds the activity_alarm_ins layout, holding ten required child views as public final fields
 * next to the ConstraintLayout root. inflate creates the view tree from that layout and passes it
 * to bind. bind looks up each child in field order and either builds the binding or throws a
 * NullPointerException naming the first ID not found. The list is found under the framework's
 * android.R.id.list and the title bar under the core common module's titleBar ID.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.braradex.app.device.R;
import com.braradex.core.ui.widget.SettingBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;

public final class ActivityAlarmInsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final SettingBar itemSquirrelRepelling;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShadowLayout llSound;

  @NonNull
  public final AppCompatTextView settingSoundTitle;

  @NonNull
  public final ShadowLayout slSoundSwitch;

  @NonNull
  public final SwitchButton switchLight;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAlarmInsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull AppCompatTextView btnNext,
      @NonNull NestedScrollView container, @NonNull SettingBar itemSquirrelRepelling,
      @NonNull RecyclerView list, @NonNull ShadowLayout llSound,
      @NonNull AppCompatTextView settingSoundTitle, @NonNull ShadowLayout slSoundSwitch,
      @NonNull SwitchButton switchLight, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnNext = btnNext;
    this.container = container;
    this.itemSquirrelRepelling = itemSquirrelRepelling;
    this.list = list;
    this.llSound = llSound;
    this.settingSoundTitle = settingSoundTitle;
    this.slSoundSwitch = slSoundSwitch;
    this.switchLight = switchLight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmInsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. When
    // attachToParent is true, the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmInsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed. Success
    // cannot fall through to the code after it, because the block ends in a return.
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_squirrel_repelling;
      SettingBar itemSquirrelRepelling = ViewBindings.findChildViewById(rootView, id);
      if (itemSquirrelRepelling == null) {
        break missingId;
      }

      // A RecyclerView found under the framework ID android.R.id.list; a layout naming it with a
      // module ID would fail here.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      ShadowLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.setting_sound_title;
      AppCompatTextView settingSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSoundTitle == null) {
        break missingId;
      }

      id = R.id.sl_sound_switch;
      ShadowLayout slSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (slSoundSwitch == null) {
        break missingId;
      }

      id = R.id.switch_light;
      // The returned view is cast to SwitchButton on assignment, so a different widget under
      // switch_light throws ClassCastException rather than reaching the null check.
      SwitchButton switchLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLight == null) {
        break missingId;
      }

      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All ten children were found. The root is cast to ConstraintLayout, so binding any other
      // root type throws ClassCastException.
      return new ActivityAlarmInsBinding((ConstraintLayout) rootView, bottomLayout, btnNext,
          container, itemSquirrelRepelling, list, llSound, settingSoundTitle, slSoundSwitch,
          switchLight, titleBar);
    }
    // For example, if ll_sound were missing, the first five lookups pass and the message carries
    // ll_sound's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
