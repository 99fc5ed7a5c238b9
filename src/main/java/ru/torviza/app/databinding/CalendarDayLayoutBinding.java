/*
 * Inflates the calendar_day_layout resource, or wraps an already inflated copy of it, and holds
 * typed references to its root FrameLayout, its day text view and a background view. Both inflate
 * overloads end in bind, which finds each required child by ID and throws if one is absent; the
 * private constructor is reached only through bind, so every instance holds all of its views.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View exFourRoundBgView;

  @NonNull
  public final FrameLayout frame;

  private CalendarDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarDayText, @NonNull View exFourRoundBgView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.exFourRoundBgView = exFourRoundBgView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters from it; false
    // keeps the inflater from attaching, so the returned view is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      // frame is the same object as the root, so frame and getRoot() return one view; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout frame = (FrameLayout) rootView;

      return new CalendarDayLayoutBinding((FrameLayout) rootView, calendarDayText,
          exFourRoundBgView, frame);
    }
    // Example: if calendarDayText is found but exFourRoundBgView is not, id equals
    // R.id.exFourRoundBgView here and its package:id/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
