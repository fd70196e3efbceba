/*
 * Binds layout_button_next to typed fields. inflate builds the layout, optionally adds it to a
 * parent, then hands the root to bind. bind looks up btn_next and wraps the root and button
 * together. If the button is missing, bind throws instead of returning a partial binding.
 */
package com.braradex.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.core.common.R;

/**
 * Typed handles to the views of layout_button_next.
 */
public final class LayoutButtonNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  private LayoutButtonNextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent generate layout params. It also
    // returns the layout's own root, which is added by hand below.
    View root = inflater.inflate(R.layout.layout_button_next, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonNextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below, with id
    // still holding the missing view's ID.
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutButtonNextBinding((LinearLayout) rootView, btnNext);
    }
    // The resource name turns the bare int ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
