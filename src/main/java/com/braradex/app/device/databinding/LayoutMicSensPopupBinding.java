/*
 * Holds typed references to the views of the layout_mic_sens_popup layout, rooted at a
 * LinearLayout. It includes a seek bar, two image buttons and several text views. bind resolves
 * eight ids in order and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException with the name of the first missing id. Two of those ids come from the
 * Android framework rather than the app's own R class.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braradex.app.device.R;

public final class LayoutMicSensPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMinus;

  @NonNull
  public final AppCompatImageButton btnPlus;

  /**
   * A Guideline is a View, so it is looked up and checked for presence like any other field even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSeekBar micSensSeekbar;

  @NonNull
  public final AppCompatTextView micSensValue;

  @NonNull
  public final ConstraintLayout steepBox;

  /**
   * Found by the framework id android.R.id.summary, not an app id.
   */
  @NonNull
  public final AppCompatTextView summary;

  /**
   * Found by the framework id android.R.id.title, for the same reason as summary.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The argument order must mirror the order of lookups in bind. btnMinus and btnPlus share a
   * type, as do the three text views, so a swap would compile.
   */
  private LayoutMicSensPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnMinus, @NonNull AppCompatImageButton btnPlus,
      @NonNull Guideline guideline, @NonNull AppCompatSeekBar micSensSeekbar,
      @NonNull AppCompatTextView micSensValue, @NonNull ConstraintLayout steepBox,
      @NonNull AppCompatTextView summary, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.guideline = guideline;
    this.micSensSeekbar = micSensSeekbar;
    this.micSensValue = micSensValue;
    this.steepBox = steepBox;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicSensPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicSensPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Passing false keeps the return value the popup's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.layout_mic_sens_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicSensPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If every app id is present but a framework id is not, the loop stops at summary or title,
    // and the message then names a resource in the android package rather than the app's.
    missingId: {
      id = R.id.btn_minus;
      AppCompatImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      AppCompatImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mic_sens_seekbar;
      AppCompatSeekBar micSensSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (micSensSeekbar == null) {
        break missingId;
      }

      id = R.id.mic_sens_value;
      AppCompatTextView micSensValue = ViewBindings.findChildViewById(rootView, id);
      if (micSensValue == null) {
        break missingId;
      }

      id = R.id.steep_box;
      ConstraintLayout steepBox = ViewBindings.findChildViewById(rootView, id);
      if (steepBox == null) {
        break missingId;
      }

      // android.R.id is used here, so the layout must declare this view with the framework id. A
      // view using an app id with the same entry name would not match.
      id = android.R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached after all eight lookups. A root that is not a LinearLayout fails the cast.
      return new LayoutMicSensPopupBinding((LinearLayout) rootView, btnMinus, btnPlus, guideline,
          micSensSeekbar, micSensValue, steepBox, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
