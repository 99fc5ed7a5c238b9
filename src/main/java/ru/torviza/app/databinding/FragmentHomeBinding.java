/*
 * Inflates or wraps the home layout and keeps its root, five RelativeLayout rows and one TextView
 * in final fields. The inflate overloads inflate the layout and hand the root to bind. bind can
 * also be called on an already inflated view. bind checks the six ids in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first absent id. The
 * instance holds only these view references and never reassigns them.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_home, each found once by bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlAllOnlineClasses;

  @NonNull
  public final RelativeLayout rlAllOnlineCourses;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlMyOnline;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final TextView textCountInCart;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout
      rlAllOnlineClasses, @NonNull RelativeLayout rlAllOnlineCourses, @NonNull RelativeLayout
      rlCart, @NonNull RelativeLayout rlMyOnline, @NonNull RelativeLayout rlSchedule, @NonNull
      TextView textCountInCart) {
    this.rootView = rootView;
    this.rlAllOnlineClasses = rlAllOnlineClasses;
    this.rlAllOnlineCourses = rlAllOnlineCourses;
    this.rlCart = rlCart;
    this.rlMyOnline = rlMyOnline;
    this.rlSchedule = rlSchedule;
    this.textCountInCart = textCountInCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with attach false so that attaching is decided by the flag below. parent
    // still supplies layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with the id about to be searched, so breaking out of
    // the block leaves id pointing at the view that was not found. For example, if
    // rl_all_online_classes through rl_schedule all resolve but text_count_in_cart does not, id
    // still holds text_count_in_cart.
    missingId: {
      id = R.id.rl_all_online_classes;
      RelativeLayout rlAllOnlineClasses = ViewBindings.findChildViewById(rootView, id);
      if (rlAllOnlineClasses == null) {
        break missingId;
      }

      id = R.id.rl_all_online_courses;
      RelativeLayout rlAllOnlineCourses = ViewBindings.findChildViewById(rootView, id);
      if (rlAllOnlineCourses == null) {
        break missingId;
      }

      id = R.id.rl_cart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rl_my_online;
      RelativeLayout rlMyOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOnline == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      RelativeLayout rlSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.text_count_in_cart;
      TextView textCountInCart = ViewBindings.findChildViewById(rootView, id);
      if (textCountInCart == null) {
        break missingId;
      }

      // Only reached when all six views were found. The cast needs the layout's root to be a
      // ConstraintLayout, and throws ClassCastException if it is another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, rlAllOnlineClasses,
          rlAllOnlineCourses, rlCart, rlMyOnline, rlSchedule, textCountInCart);
    }
    // Converts the failing id into its resource name for the message. Because the block returns on
    // success, this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
