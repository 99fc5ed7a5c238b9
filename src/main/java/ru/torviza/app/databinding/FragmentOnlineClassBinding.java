/*
 * Binds the fragment_online_class layout to typed fields: a buy button, icons, two images, a
 * RecyclerView, a title row, a progress bar and several text views. Callers either use an inflate
 * overload, which inflates the layout and passes the root on to bind, or call bind on a root they
 * already have. bind resolves seventeen views one after another and throws as soon as one is
 * absent, so a returned instance always has every field set. getRoot then gives back the root that
 * bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentOnlineClassBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it as ConstraintLayout, not as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView iconBook;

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
   * Only the reference is kept; nothing here sets an adapter or layout manager, so the caller must
   * supply both before the list can show any items.
   */
  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Whatever visibility or progress the layout sets stays in place; the binding never touches this
   * view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textCountObjects;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInstructor;

  @NonNull
  public final TextView textInstructorName;

  @NonNull
  public final TextView textInstructorSpecialization;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * All parameters come from bind after its null checks, which is why the constructor itself does
   * not check them.
   */
  private FragmentOnlineClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView iconBook, @NonNull ImageView iconInfo, @NonNull ImageView iconInstagram,
      @NonNull ImageView iconPrice, @NonNull ImageView imageInstructor,
      @NonNull ImageView imageMain, @NonNull RecyclerView itemsRV, @NonNull LinearLayout llTitle,
      @NonNull ProgressBar progress, @NonNull TextView textCountObjects,
      @NonNull TextView textDesc, @NonNull TextView textInstructor,
      @NonNull TextView textInstructorName,
      @NonNull TextView textInstructorSpecialization, @NonNull TextView textPrice,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.iconBook = iconBook;
    this.iconInfo = iconInfo;
    this.iconInstagram = iconInstagram;
    this.iconPrice = iconPrice;
    this.imageInstructor = imageInstructor;
    this.imageMain = imageMain;
    this.itemsRV = itemsRV;
    this.llTitle = llTitle;
    this.progress = progress;
    this.textCountObjects = textCountObjects;
    this.textDesc = textDesc;
    this.textInstructor = textInstructor;
    this.textInstructorName = textInstructorName;
    this.textInstructorSpecialization = textInstructorSpecialization;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which means a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineClassBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // returned null.
    int id;
    // Leaving this block by break is the only way to reach the throw; a full pass ends in the
    // return inside it.
    missingId: {
      id = R.id.btn_buy;
      // The lookup covers the children of rootView and their subtrees, and the generic result is
      // cast to the declared type on assignment, so a mismatched view class raises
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

      id = R.id.itemsRV;
      // R.id values are shared across layouts, so itemsRV and progress are also used by the list
      // screen's binding; each bind searches only the root it is given, so the two do not clash.
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentOnlineClassBinding((ConstraintLayout) rootView, btnBuy, iconBook,
          iconInfo, iconInstagram, iconPrice, imageInstructor, imageMain, itemsRV, llTitle,
          progress, textCountObjects, textDesc, textInstructor, textInstructorName,
          textInstructorSpecialization, textPrice, textTitle);
    }
    // For example, if text_price is the first absent id, getResourceName yields a
    // package:id/text_price name and the thrown message is Missing required view with ID: followed
    // by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
