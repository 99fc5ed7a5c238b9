/*
 * Holds typed references to the ten child views of the item_online_course layout, plus its
 * ConstraintLayout root. It has the same views as the class item, with an extra clock icon and
 * duration text. Either inflate overload creates the view tree and delegates to bind. bind
 * resolves each id in turn and returns a holder only after all ten are found. A missing view stops
 * construction with an exception that names the id.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

@SuppressWarnings("UnusedDeclaration")
public final class ItemOnlineCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot replace the root reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView iconBook;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView textCountObjects;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStartedUsers;

  @NonNull
  public final TextView textTitle;

  /**
   * Private constructor. bind is the only caller, and it has verified each argument is non-null
   * beforehand.
   */
  private ItemOnlineCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView iconBook, @NonNull ImageView iconClock, @NonNull ImageView imageCategory,
      @NonNull RelativeLayout rlPrice, @NonNull TextView textCountObjects,
      @NonNull TextView textDuration, @NonNull TextView textPrice,
      @NonNull TextView textStartedUsers, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.iconBook = iconBook;
    this.iconClock = iconClock;
    this.imageCategory = imageCategory;
    this.rlPrice = rlPrice;
    this.textCountObjects = textCountObjects;
    this.textDuration = textDuration;
    this.textPrice = textPrice;
    this.textStartedUsers = textStartedUsers;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any container: the parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the layout's own root. The
    // parent, when given, only shapes the root's layout params. The manual addView below is what
    // attaches, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found. With text_duration missing, for instance, the earlier seven checks pass and
    // text_duration is the id reported.
    missingId: {
      id = R.id.btn_buy;
      // Assigning to the declared type casts the result. A view of a different class under this id
      // raises ClassCastException rather than being treated as missing.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.icon_book;
      ImageView iconBook = ViewBindings.findChildViewById(rootView, id);
      if (iconBook == null) {
        break missingId;
      }

      id = R.id.icon_clock;
      ImageView iconClock = ViewBindings.findChildViewById(rootView, id);
      if (iconClock == null) {
        break missingId;
      }

      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.text_count_objects;
      TextView textCountObjects = ViewBindings.findChildViewById(rootView, id);
      if (textCountObjects == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_started_users;
      TextView textStartedUsers = ViewBindings.findChildViewById(rootView, id);
      if (textStartedUsers == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view tree whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemOnlineCourseBinding((ConstraintLayout) rootView, btnBuy, iconBook, iconClock,
          imageCategory, rlPrice, textCountObjects, textDuration, textPrice, textStartedUsers,
          textTitle);
    }
    // Maps the integer id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
