/*
 * Inflates activity_connect and resolves a title bar and the count and connectTip text views under
 * a LinearLayout root. bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;
import com.hjq.bar.TitleBar;

/**
 * Typed handles to the views of activity_connect.
 */
public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView connectTip;

  /**
   * Private constructor; instances come only from bind.
   */
  private ActivityConnectBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView count, @NonNull TextView connectTip) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.count = count;
    this.connectTip = connectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleBar is looked up first, so when every child is absent the message names titleBar.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // count and connect_tip are ids from this module's R.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.connect_tip;
      TextView connectTip = ViewBindings.findChildViewById(rootView, id);
      if (connectTip == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityConnectBinding((LinearLayout) rootView, titleBar, count, connectTip);
    }
    // The resource name of the failed id, such as <package>:id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
