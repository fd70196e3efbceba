/*
 * Wraps the inflated layout_single_filter_item, whose only view is a CheckedTextView that is both
 * the root and text1. Both inflate overloads end in bind. That method casts the root, and it can
 * also wrap a view inflated elsewhere.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braradex.app.device.R;

/**
 * Typed handles to the views of layout_single_filter_item, whose root is the text itself.
 */
public final class LayoutSingleFilterItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayoutSingleFilterItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. It is then attached only
    // through the addView below, so the returned root is the item view and not the parent.
    View root = inflater.inflate(R.layout.layout_single_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // text1 is the root itself, so this cast throws ClassCastException when rootView is not a
    // CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new LayoutSingleFilterItemBinding((CheckedTextView) rootView, text1);
  }
}
