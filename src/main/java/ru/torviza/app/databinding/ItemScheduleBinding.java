/*
 * Holds references to seven children of the item_schedule layout: an info icon, four text views
 * and two divider views. inflate creates the layout and passes its root to bind. bind checks each
 * id in a fixed order and only then calls the private constructor, so every public field of an
 * instance refers to a found view. A lookup that comes back null ends the bind with an exception
 * naming the resource id.
 */
package ru.torviza.app.databinding;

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

import ru.torviza.app.R;

@SuppressWarnings("UnusedDeclaration")
public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTrainers;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * Callable only from bind, where each argument has passed its null check.
   */
  private ItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconInfo,
      @NonNull TextView textRoom, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textTrainers, @NonNull View viewDivider,
      @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.textRoom = textRoom;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textTrainers = textTrainers;
    this.viewDivider = viewDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root rather than the
    // parent. Attaching is done manually afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // The check order fixes which id is reported. For example, if text_time and view_divider are
    // both missing, text_time is reported, because it is checked third and view_divider sixth.
    missingId: {
      id = R.id.icon_info;
      // The result is cast to ImageView on assignment, so a view of another class with this id
      // throws ClassCastException.
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.text_room;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_trainers;
      TextView textTrainers = ViewBindings.findChildViewById(rootView, id);
      if (textTrainers == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose class is not
      // ConstraintLayout.
      return new ItemScheduleBinding((ConstraintLayout) rootView, iconInfo, textRoom, textTime,
          textTitle, textTrainers, viewDivider, viewVerticalDivider);
    }
    // id holds the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
