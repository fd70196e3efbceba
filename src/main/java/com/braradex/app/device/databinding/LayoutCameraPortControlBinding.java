/*
 * Binds the layout_camera_port_control layout, whose root is a LinearLayout, to ten required
 * children: two ConstraintLayout containers and eight AppCompatTextView items. The inflate
 * overloads produce a root view and hand it to bind, the only caller of the private constructor.
 * bind searches for each child by ID in field order and throws on the first one absent. Every
 * public field of a returned binding therefore refers to a view found under that same root.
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

import com.braradex.app.device.R;

public final class LayoutCameraPortControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnMute;

  @NonNull
  public final ConstraintLayout btnQuality;

  @NonNull
  public final AppCompatTextView btnQualityText;

  @NonNull
  public final AppCompatTextView btnScreenRecord;

  @NonNull
  public final AppCompatTextView btnScreenShot;

  @NonNull
  public final ConstraintLayout btnSpeed;

  @NonNull
  public final AppCompatTextView btnSpeedText;

  @NonNull
  public final AppCompatTextView btnTalk;

  @NonNull
  public final AppCompatTextView qualityTv;

  @NonNull
  public final AppCompatTextView speedTv;

  private LayoutCameraPortControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnMute, @NonNull ConstraintLayout btnQuality,
      @NonNull AppCompatTextView btnQualityText, @NonNull AppCompatTextView btnScreenRecord,
      @NonNull AppCompatTextView btnScreenShot, @NonNull ConstraintLayout btnSpeed,
      @NonNull AppCompatTextView btnSpeedText, @NonNull AppCompatTextView btnTalk,
      @NonNull AppCompatTextView qualityTv, @NonNull AppCompatTextView speedTv) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnQuality = btnQuality;
    this.btnQualityText = btnQualityText;
    this.btnScreenRecord = btnScreenRecord;
    this.btnScreenShot = btnScreenShot;
    this.btnSpeed = btnSpeed;
    this.btnSpeedText = btnSpeedText;
    this.btnTalk = btnTalk;
    this.qualityTv = qualityTv;
    this.speedTv = speedTv;
  }

  /**
   * Returns the LinearLayout passed to bind, the view a caller places in a hierarchy when inflate
   * was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraPortControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards means parent affects layout
   * parameters only. When attachToParent is true, parent must be non-null for addView to be
   * reached.
   */
  @NonNull
  public static LayoutCameraPortControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_port_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPortControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    // Lookups run in declaration order and stop at the first failure, so only one missing ID is
    // reported even when several are absent. If both btn_quality_text and speed_tv are missing,
    // the message names only btn_quality_text.
    missingId: {
      id = R.id.btn_mute;
      // The declared type must match the layout's element; the generic lookup casts on assignment,
      // so a view of another type throws ClassCastException instead of reaching the null check.
      AppCompatTextView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_quality;
      // btn_quality and btn_speed resolve to ConstraintLayout containers here, while their text
      // lives in the separate btn_quality_text and btn_speed_text views.
      ConstraintLayout btnQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnQuality == null) {
        break missingId;
      }

      id = R.id.btn_quality_text;
      AppCompatTextView btnQualityText = ViewBindings.findChildViewById(rootView, id);
      if (btnQualityText == null) {
        break missingId;
      }

      id = R.id.btn_screen_record;
      AppCompatTextView btnScreenRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenRecord == null) {
        break missingId;
      }

      id = R.id.btn_screen_shot;
      AppCompatTextView btnScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenShot == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      ConstraintLayout btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_speed_text;
      AppCompatTextView btnSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedText == null) {
        break missingId;
      }

      id = R.id.btn_talk;
      AppCompatTextView btnTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnTalk == null) {
        break missingId;
      }

      id = R.id.quality_tv;
      AppCompatTextView qualityTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      AppCompatTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // Reached only after all ten children are found; casting rootView requires the inflated root
      // to be a LinearLayout.
      return new LayoutCameraPortControlBinding((LinearLayout) rootView, btnMute, btnQuality,
          btnQualityText, btnScreenRecord, btnScreenShot, btnSpeed, btnSpeedText, btnTalk,
          qualityTv, speedTv);
    }
    // Converts the last ID tried into its resource name so the exception points at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
