/*
 * Holds the icon, title and summary of one choice row. inflate inflates layout_binding_choose_item
 * and hands the root to bind. bind checks the three views in order, throws a NullPointerException
 * naming the first one absent, and otherwise wraps them with the root cast to ConstraintLayout.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;

/**
 * Typed handles to the views of layout_binding_choose_item.
 */
public final class LayoutBindingChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  private LayoutBindingChooseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView summary) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindingChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindingChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's root. Attaching afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_binding_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindingChooseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three ids are platform ids, so the layout must declare them as @android:id/icon,
      // @android:id/title and @android:id/summary.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException for a root
      // other than ConstraintLayout.
      return new LayoutBindingChooseItemBinding((ConstraintLayout) rootView, icon, title, summary);
    }
    // If only summary were missing, id would still be android.R.id.summary here, and the message
    // would carry its android: resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
