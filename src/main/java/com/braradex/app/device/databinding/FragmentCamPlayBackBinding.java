/*
 * Holds typed references to the playback fragment's views: the event list, time ruler, filter row,
 * two text buttons, and the no-card and empty panels. inflate inflates fragment_cam_play_back,
 * optionally adds it to a parent, and hands the root to bind. bind reads each id straight from the
 * root with findViewById and passes the results to the constructor positionally.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.braradex.app.device.R;
import com.braradex.core.ui.view.scheduletimeruler.ScaleTimeRulerView;

/**
 * Typed handles to the views of fragment_cam_play_back: the day's events, the time ruler, the
 * date button, the empty and no-card states and the area that locks playback while recording.
 */
public final class FragmentCamPlayBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ScaleTimeRulerView timeRuler;

  @NonNull
  public final View invalidArea;

  @NonNull
  public final LinearLayout llEventFilter;

  @NonNull
  public final TextView btnAllEvent;

  @NonNull
  public final TextView btnSelectDate;

  @NonNull
  public final LinearLayout llNoCard;

  @NonNull
  public final LinearLayout llEmpty;

  private FragmentCamPlayBackBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView eventList,
      @NonNull ScaleTimeRulerView timeRuler, @NonNull View invalidArea,
      @NonNull LinearLayout llEventFilter, @NonNull TextView btnAllEvent,
      @NonNull TextView btnSelectDate, @NonNull LinearLayout llNoCard,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.eventList = eventList;
    this.timeRuler = timeRuler;
    this.invalidArea = invalidArea;
    this.llEventFilter = llEventFilter;
    this.btnAllEvent = btnAllEvent;
    this.btnSelectDate = btnSelectDate;
    this.llNoCard = llNoCard;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's own layout_ attributes have no parent to apply them
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. Attaching is done by hand
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cam_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamPlayBackBinding bind(@NonNull View rootView) {
    // The argument order must match the constructor's parameter order. Several parameters share a
    // type (the TextViews btnAllEvent and btnSelectDate, and the LinearLayouts llEventFilter,
    // llNoCard and llEmpty), so a swap would still compile. The root must be a FrameLayout.
    return new FragmentCamPlayBackBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.event_list), rootView.findViewById(R.id.time_ruler),
        rootView.findViewById(R.id.invalid_area), rootView.findViewById(R.id.ll_event_filter),
        rootView.findViewById(R.id.btn_all_event), rootView.findViewById(R.id.btn_select_date),
        rootView.findViewById(R.id.ll_no_card), rootView.findViewById(R.id.ll_empty));
  }
}
