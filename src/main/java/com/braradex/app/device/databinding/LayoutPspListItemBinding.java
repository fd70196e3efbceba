/*
 * Holds the views of one list row: delete and more buttons, a watch-point text and a main text.
 * inflate inflates layout_psp_list_item and calls bind. bind checks the four ids in order, throws
 * a NullPointerException naming the first one absent, and otherwise builds the binding with the
 * root cast to FrameLayout.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;

/**
 * Typed handles to the views of layout_psp_list_item.
 */
public final class LayoutPspListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnDelete, btnMore, tvWatchPoint and text1 are all TextViews, so their constructor arguments
   * can be swapped without a compile error. Their order must match the constructor's parameter
   * order.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView tvWatchPoint;

  @NonNull
  public final TextView text1;

  private LayoutPspListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDelete, @NonNull TextView btnMore, @NonNull TextView tvWatchPoint, @NonNull TextView text1) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.tvWatchPoint = tvWatchPoint;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPspListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPspListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row's root as the returned view. Attaching by hand afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_psp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPspListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tv_watch_point;
      TextView tvWatchPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchPoint == null) {
        break missingId;
      }

      // text1 here is this module's own id, not the platform's android.R.id.text1.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast needs the row's root to be a FrameLayout.
      return new LayoutPspListItemBinding((FrameLayout) rootView, btnDelete, btnMore, tvWatchPoint, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
