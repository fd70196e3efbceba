/*
 * Wraps an inflated fragment_yun_control layout, giving typed access to its NestedScrollView root
 * and four required children: two AppCompatTextView items, a PanZoomBar and a ConstraintLayout.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order. It then
 * either builds the binding through the private constructor or throws naming the first ID it could
 * not find, so a returned instance has every field set.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braradex.app.device.R;
import com.braradex.app.device.view.PanZoomBar;

public final class FragmentYunControlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnCruise;

  @NonNull
  public final AppCompatTextView btnLookLocal;

  @NonNull
  public final PanZoomBar panView;

  @NonNull
  public final ConstraintLayout ptzContainer;

  private FragmentYunControlBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnCruise, @NonNull AppCompatTextView btnLookLocal,
      @NonNull PanZoomBar panView, @NonNull ConstraintLayout ptzContainer) {
    this.rootView = rootView;
    this.btnCruise = btnCruise;
    this.btnLookLocal = btnLookLocal;
    this.panView = panView;
    this.ptzContainer = ptzContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYunControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null. The one-argument
   * overload passes null and false.
   */
  @NonNull
  public static FragmentYunControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yun_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYunControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    // Each step stores its ID in id before searching, so after a break id still holds the one that
    // failed. For example, with btn_look_local absent, pan_view and ptz_container are never
    // searched and the message names btn_look_local.
    missingId: {
      id = R.id.btn_cruise;
      AppCompatTextView btnCruise = ViewBindings.findChildViewById(rootView, id);
      if (btnCruise == null) {
        break missingId;
      }

      id = R.id.btn_look_local;
      AppCompatTextView btnLookLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLookLocal == null) {
        break missingId;
      }

      id = R.id.pan_view;
      PanZoomBar panView = ViewBindings.findChildViewById(rootView, id);
      if (panView == null) {
        break missingId;
      }

      id = R.id.ptz_container;
      ConstraintLayout ptzContainer = ViewBindings.findChildViewById(rootView, id);
      if (ptzContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // NestedScrollView, otherwise a ClassCastException is thrown here.
      return new FragmentYunControlBinding((NestedScrollView) rootView, btnCruise, btnLookLocal,
          panView, ptzContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
