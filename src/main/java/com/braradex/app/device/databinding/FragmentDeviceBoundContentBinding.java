/*
 * Holds typed references to the bound-devices fragment: an add button, a SwipeRefreshLayout, a
 * list, an empty panel with its own add button, and a more button. Both inflate overloads inflate
 * fragment_device_bound_content and pass the root to bind. bind finds the six views in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braradex.app.device.R;

/**
 * Typed handles to the views of fragment_device_bound_content.
 */
public final class FragmentDeviceBoundContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final SwipeRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView bondList;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * btnEmptyAdd is a separate view from btnAdd, so a click listener set on one does not cover the
   * other.
   */
  @NonNull
  public final TextView btnEmptyAdd;

  @NonNull
  public final TextView btnMore;

  private FragmentDeviceBoundContentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd, @NonNull SwipeRefreshLayout smartRefresh, @NonNull RecyclerView bondList, @NonNull LinearLayout llEmpty, @NonNull TextView btnEmptyAdd, @NonNull TextView btnMore) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.smartRefresh = smartRefresh;
    this.bondList = bondList;
    this.llEmpty = llEmpty;
    this.btnEmptyAdd = btnEmptyAdd;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBoundContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBoundContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, as bind needs. The manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_bound_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBoundContentBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so a break leaves it naming the first view that was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SwipeRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.bond_list;
      RecyclerView bondList = ViewBindings.findChildViewById(rootView, id);
      if (bondList == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.btn_empty_add;
      TextView btnEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDeviceBoundContentBinding((LinearLayout) rootView, btnAdd, smartRefresh, bondList, llEmpty, btnEmptyAdd, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
