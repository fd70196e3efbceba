/*
 * Holds the text and divider of one playback event row. Its only inflate form takes a parent and
 * an attach flag and passes the root to bind. bind reads both views from the root with
 * findViewById and passes them to the constructor, with the root cast to LinearLayout.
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
import com.braradex.app.device.R;

/**
 * Typed handles to the views of layout_back_event_item: the event's text and the divider below.
 */
public final class LayoutBackEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View line;

  private LayoutBackEventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull View line) {
    this.rootView = rootView;
    this.text1 = text1;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's root. Attaching afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_back_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackEventItemBinding bind(@NonNull View rootView) {
    // text1 comes from this module's R.id, not from android.R.id.text1, so the layout must declare
    // it with the module's own id.
    return new LayoutBackEventItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.text1), rootView.findViewById(R.id.line));
  }
}
