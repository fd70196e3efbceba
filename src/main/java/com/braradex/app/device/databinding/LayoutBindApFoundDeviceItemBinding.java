/*
 * Holds the single title view of one list row. inflate inflates layout_bind_ap_found_device_item
 * and calls bind. bind looks the title up by the platform id android.R.id.title and throws a
 * NullPointerException naming that id if it is absent; otherwise it wraps the title with the root
 * cast to FrameLayout.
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
 * Typed handles to the views of layout_bind_ap_found_device_item.
 */
public final class LayoutBindApFoundDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private LayoutBindApFoundDeviceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindApFoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row's root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindApFoundDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row's root as the returned view. The manual attach that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bind_ap_found_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindApFoundDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is used even for one view. A break jumps to the throw with id still set to
    // android.R.id.title.
    missingId: {
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the row's root to be a FrameLayout.
      return new LayoutBindApFoundDeviceItemBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
