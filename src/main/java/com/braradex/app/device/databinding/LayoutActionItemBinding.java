/*
 * Holds the views of one action tile. inflate inflates layout_action_item and calls bind. bind
 * checks icon, text1 and summary in that order, throws a NullPointerException naming the first id
 * it cannot find, and otherwise wraps them with the root cast to LinearLayout.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;

/**
 * Typed handles to the views of layout_action_item: one tile with its icon, label and summary.
 */
public final class LayoutActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView summary;

  private LayoutActionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text1, @NonNull TextView summary) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the tile's root rather than the parent. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon and summary use platform ids (android.R.id.icon, android.R.id.summary), while the
      // label uses this module's R.id.text1. The layout must therefore declare the first two with
      // the @android:id/ prefix and the label with the module's own id.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast needs the tile's root to be a LinearLayout.
      return new LayoutActionItemBinding((LinearLayout) rootView, icon, text1, summary);
    }
    // After a break, id still holds the id that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
