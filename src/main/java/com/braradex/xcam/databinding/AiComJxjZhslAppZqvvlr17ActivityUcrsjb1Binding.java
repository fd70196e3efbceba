/*
 * Holds an inflated layout whose root is a LinearLayout plus the single TextView found in it.
 * Either inflate overload passes the tree to bind, which finds the TextView by id and constructs
 * the binding only after that succeeds, so every instance has both views non-null. After one
 * inflate or bind, callers read the field and attach getRoot().
 */
package com.braradex.xcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braradex.xcam.R;

public final class AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPilfna;

  private AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPilfna) {
    this.rootView = rootView;
    this.tvTextPilfna = tvTextPilfna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does when asked, so attachToParent true needs a
    // non-null parent, which also yields layout params.
    View root = inflater.inflate(R.layout.ai_com_veltezo_zhsl_app_zqvvlr17_activity_ucrsjb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding bind(@NonNull View rootView) {
    // Breaking out of the block means a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_pilfna;
      TextView tvTextPilfna = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPilfna == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AiComJxjZhslAppZqvvlr17ActivityUcrsjb1Binding((LinearLayout) rootView,
          tvTextPilfna);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
