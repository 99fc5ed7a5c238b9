/*
 * Inflates or wraps the schedule layout and keeps its root, a calendar view, a RecyclerView, a
 * ProgressBar and two RelativeLayouts in final fields. The inflate overloads inflate the layout
 * and hand the root to bind, which can also be given an existing root. bind resolves
 * calendar_view, itemsRV, progress, rl_next and rl_prev in that order. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendarview.CalendarView;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_schedule, each found once by bind.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CalendarView from com.kizitonwose.calendarview, so the view with id calendar_view
   * in the layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlPrev;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView
      calendarView, @NonNull RecyclerView itemsRV, @NonNull ProgressBar progress, @NonNull
      RelativeLayout rlNext, @NonNull RelativeLayout rlPrev) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.itemsRV = itemsRV;
    this.progress = progress;
    this.rlNext = rlNext;
    this.rlPrev = rlPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the flag below, while parent only supplies layout params. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it names the failing view. For
    // example, with calendar_view, itemsRV and progress present but rl_next absent, the message
    // names rl_next and rl_prev is never looked up.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_prev;
      RelativeLayout rlPrev = ViewBindings.findChildViewById(rootView, id);
      if (rlPrev == null) {
        break missingId;
      }

      // Only reached once all five views are found. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, calendarView, itemsRV,
          progress, rlNext, rlPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
