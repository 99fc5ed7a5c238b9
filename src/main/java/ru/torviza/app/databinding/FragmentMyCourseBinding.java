/*
 * Gives typed access to the twenty child views of the fragment_my_course layout and to its
 * ConstraintLayout root, so callers don't repeat id lookups. Both inflate overloads inflate the
 * layout and then pass its root to bind. A caller that already holds an inflated root can call
 * bind directly. bind looks up each required child by id in a fixed order, and only when all are
 * found does it call the private constructor, so every field of an instance is non-null. The first
 * id that cannot be found stops binding with a NullPointerException that names it.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentMyCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconInstagram;

  @NonNull
  public final ImageView imageInstructor;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llStartCourse;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlInstructors;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInstructorName;

  @NonNull
  public final TextView textInstructorSpecialization;

  @NonNull
  public final TextView textInstructors;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every reference has been checked for null. The
   * fields are final and set only here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  private FragmentMyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconInfo,
      @NonNull ImageView iconInstagram, @NonNull ImageView imageInstructor,
      @NonNull RecyclerView itemsRV, @NonNull LinearLayout llStartCourse,
      @NonNull LinearLayout llTabs, @NonNull LinearLayout llTitle, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlInstructors,
      @NonNull RelativeLayout rlPlan, @NonNull NestedScrollView scrollView,
      @NonNull TextView textDesc, @NonNull TextView textInfo,
      @NonNull TextView textInstructorName, @NonNull TextView textInstructorSpecialization,
      @NonNull TextView textInstructors, @NonNull TextView textPlan, @NonNull TextView textTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.iconInstagram = iconInstagram;
    this.imageInstructor = imageInstructor;
    this.itemsRV = itemsRV;
    this.llStartCourse = llStartCourse;
    this.llTabs = llTabs;
    this.llTitle = llTitle;
    this.progress = progress;
    this.rlInfo = rlInfo;
    this.rlInstructors = rlInstructors;
    this.rlPlan = rlPlan;
    this.scrollView = scrollView;
    this.textDesc = textDesc;
    this.textInfo = textInfo;
    this.textInstructorName = textInstructorName;
    this.textInstructorSpecialization = textInstructorSpecialization;
    this.textInstructors = textInstructors;
    this.textPlan = textPlan;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Implements ViewBinding. This is the same object that was passed to bind, and it is the view a
   * fragment would hand back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no container: the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false. A non-null parent therefore only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    // With attachToParent true, parent must be non-null. Otherwise addView is called on null and
    // throws NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup. A null result breaks out of the block with
    // id still naming the absent view, and the views after it are not searched.
    missingId: {
      id = R.id.icon_info;
      // findChildViewById searches under rootView for the given id. A null result means the
      // inflated layout has no view with that id.
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_instagram;
      ImageView iconInstagram = ViewBindings.findChildViewById(rootView, id);
      if (iconInstagram == null) {
        break missingId;
      }

      id = R.id.image_instructor;
      ImageView imageInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imageInstructor == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.ll_start_course;
      LinearLayout llStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (llStartCourse == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_instructors;
      RelativeLayout rlInstructors = ViewBindings.findChildViewById(rootView, id);
      if (rlInstructors == null) {
        break missingId;
      }

      id = R.id.rl_plan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_instructor_name;
      TextView textInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (textInstructorName == null) {
        break missingId;
      }

      id = R.id.text_instructor_specialization;
      TextView textInstructorSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (textInstructorSpecialization == null) {
        break missingId;
      }

      id = R.id.text_instructors;
      TextView textInstructors = ViewBindings.findChildViewById(rootView, id);
      if (textInstructors == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout, so binding a root of another class throws ClassCastException here.
      return new FragmentMyCourseBinding((ConstraintLayout) rootView, iconInfo, iconInstagram,
          imageInstructor, itemsRV, llStartCourse, llTabs, llTitle, progress, rlInfo,
          rlInstructors, rlPlan, scrollView, textDesc, textInfo, textInstructorName,
          textInstructorSpecialization, textInstructors, textPlan, textTitle, viewDivider);
    }
    // Runs only after a break. getResourceName turns the integer id into its package-qualified
    // name, so a layout missing text_title produces a message ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
