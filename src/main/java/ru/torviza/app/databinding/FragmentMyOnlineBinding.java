/*
 * Gives typed access to the eight child views of the fragment_my_online layout and to its
 * ConstraintLayout root. Callers get an instance either by inflating through one of the two
 * inflate overloads, which both finish in bind, or by passing an existing root to bind. bind
 * checks every required id in turn before building the instance, so a binding either has all
 * fields non-null or is never created.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentMyOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlClasses;

  @NonNull
  public final RelativeLayout rlCourses;

  @NonNull
  public final TextView textClasses;

  @NonNull
  public final TextView textCourses;

  /**
   * Only bind calls this, and only with references it has already checked for null. The fields are
   * final, so they cannot be swapped for other views later.
   */
  private FragmentMyOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuth,
      @NonNull RecyclerView itemsRV, @NonNull LinearLayout llTabs, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlClasses, @NonNull RelativeLayout rlCourses,
      @NonNull TextView textClasses, @NonNull TextView textCourses) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.itemsRV = itemsRV;
    this.llTabs = llTabs;
    this.progress = progress;
    this.rlClasses = rlClasses;
    this.rlCourses = rlCourses;
    this.textClasses = textClasses;
    this.textCourses = textCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which keeps root as the layout's own top view
    // for bind. When attachToParent is true, parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves the id of the first view not found. For
    // example, a layout without btn_auth fails on that first check and the other seven are not
    // looked up.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_classes;
      RelativeLayout rlClasses = ViewBindings.findChildViewById(rootView, id);
      if (rlClasses == null) {
        break missingId;
      }

      id = R.id.rl_courses;
      RelativeLayout rlCourses = ViewBindings.findChildViewById(rootView, id);
      if (rlCourses == null) {
        break missingId;
      }

      id = R.id.text_classes;
      TextView textClasses = ViewBindings.findChildViewById(rootView, id);
      if (textClasses == null) {
        break missingId;
      }

      id = R.id.text_courses;
      TextView textCourses = ViewBindings.findChildViewById(rootView, id);
      if (textCourses == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMyOnlineBinding((ConstraintLayout) rootView, btnAuth, itemsRV, llTabs,
          progress, rlClasses, rlCourses, textClasses, textCourses);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
