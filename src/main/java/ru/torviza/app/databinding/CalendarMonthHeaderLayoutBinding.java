/*
 * Binds the calendar_month_header_layout resource: a RelativeLayout root holding a header text
 * view and two text views for the next and previous month. The inflate overloads create the view
 * tree and pass it to bind, which resolves the three children in a fixed order and builds the
 * instance through the private constructor, so no field is ever null. A missing child stops
 * binding with a NullPointerException naming its ID.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class CalendarMonthHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView prevMonth;

  private CalendarMonthHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTextView, @NonNull TextView nextMonth, @NonNull TextView prevMonth) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_month_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order headerTextView, nextMonth, prevMonth, and the first that returns
    // null ends the block, so only that ID is reported even if later ones are missing too.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prevMonth;
      TextView prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CalendarMonthHeaderLayoutBinding((RelativeLayout) rootView, headerTextView,
          nextMonth, prevMonth);
    }
    // Example: if nextMonth is absent, id equals R.id.nextMonth here, and getResourceName turns it
    // into its package:id/nextMonth name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
