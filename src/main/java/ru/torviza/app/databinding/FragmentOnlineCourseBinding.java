/*
 * Gives typed access to the twenty views of the fragment_online_course layout, among them a buy
 * button, icons, images, two LinearLayout rows, a progress bar and text views. The inflate
 * overloads inflate that layout and pass its root to bind, and a root that is already inflated can
 * also go straight to bind. bind checks each view in a fixed order and returns a fully set
 * instance, or throws on the first id that is absent. getRoot returns the root that bind received.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentOnlineCourseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView iconBook;

  /**
   * iconClock, llDuration, textDuration and textPlan are looked up here but not in the online
   * class binding; the other ids this class shares with that binding are resolved separately
   * within each layout.
   */
  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconInstagram;

  @NonNull
  public final ImageView iconPrice;

  @NonNull
  public final ImageView imageInstructor;

  @NonNull
  public final ImageView imageMain;

  /**
   * Both rows are typed as LinearLayout, so callers get its methods, such as setOrientation,
   * without a cast.
   */
  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The binding only holds this reference; showing or hiding it is left to the caller.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textCountObjects;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textInstructor;

  @NonNull
  public final TextView textInstructorName;

  @NonNull
  public final TextView textInstructorSpecialization;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already found
   * to be non-null.
   */
  private FragmentOnlineCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView iconBook, @NonNull ImageView iconClock, @NonNull ImageView iconInfo,
      @NonNull ImageView iconInstagram, @NonNull ImageView iconPrice,
      @NonNull ImageView imageInstructor, @NonNull ImageView imageMain,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llTitle, @NonNull ProgressBar progress,
      @NonNull TextView textCountObjects, @NonNull TextView textDesc,
      @NonNull TextView textDuration, @NonNull TextView textInstructor,
      @NonNull TextView textInstructorName,
      @NonNull TextView textInstructorSpecialization, @NonNull TextView textPlan,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.iconBook = iconBook;
    this.iconClock = iconClock;
    this.iconInfo = iconInfo;
    this.iconInstagram = iconInstagram;
    this.iconPrice = iconPrice;
    this.imageInstructor = imageInstructor;
    this.imageMain = imageMain;
    this.llDuration = llDuration;
    this.llTitle = llTitle;
    this.progress = progress;
    this.textCountObjects = textCountObjects;
    this.textDesc = textDesc;
    this.textDuration = textDuration;
    this.textInstructor = textInstructor;
    this.textInstructorName = textInstructorName;
    this.textInstructorSpecialization = textInstructorSpecialization;
    this.textPlan = textPlan;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it never attaches the root itself; when the flag is true,
    // the addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCourseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after an early exit, the throw below can name
    // the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor and reaching the throw after it.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById looks only below rootView, not at rootView itself, and the generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException.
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

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_instagram;
      ImageView iconInstagram = ViewBindings.findChildViewById(rootView, id);
      if (iconInstagram == null) {
        break missingId;
      }

      id = R.id.icon_price;
      ImageView iconPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconPrice == null) {
        break missingId;
      }

      id = R.id.image_instructor;
      ImageView imageInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imageInstructor == null) {
        break missingId;
      }

      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      // If the layout lacks ll_duration, the lookups end here, and the thrown message names
      // ll_duration even if later ids such as text_duration are also missing.
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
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

      id = R.id.text_count_objects;
      TextView textCountObjects = ViewBindings.findChildViewById(rootView, id);
      if (textCountObjects == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_instructor;
      TextView textInstructor = ViewBindings.findChildViewById(rootView, id);
      if (textInstructor == null) {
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

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is of
      // any other class.
      return new FragmentOnlineCourseBinding((ConstraintLayout) rootView, btnBuy, iconBook,
          iconClock, iconInfo, iconInstagram, iconPrice, imageInstructor, imageMain, llDuration,
          llTitle, progress, textCountObjects, textDesc, textDuration, textInstructor,
          textInstructorName, textInstructorSpecialization, textPlan, textPrice, textTitle);
    }
    // getResourceName gives a name of the form package:id/entry; for example, a missing text_plan
    // view leads to the message Missing required view with ID: followed by a name ending in
    // id/text_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
