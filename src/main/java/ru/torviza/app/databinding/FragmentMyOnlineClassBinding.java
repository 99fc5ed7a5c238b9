/*
 * Gives typed access to the seventeen child views of the fragment_my_online_class layout and to
 * its ConstraintLayout root. Both inflate overloads inflate the layout and then call bind on the
 * root they produced. Code that already holds a root can call bind on it directly. bind resolves
 * the ids one by one and builds the instance through the private constructor only after all
 * seventeen are found. A missing id ends the attempt with a NullPointerException that carries the
 * resource name of the first view not found.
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

public final class FragmentMyOnlineClassBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that class
   * when building the instance.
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

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llTitle;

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
   * Private, so the only way to get an instance is bind, which passes only non-null views. Each
   * reference is assigned once and stays fixed afterward.
   */
  private FragmentMyOnlineClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView iconBook, @NonNull ImageView iconInfo, @NonNull ImageView iconInstagram,
      @NonNull ImageView iconPrice, @NonNull ImageView imageInstructor,
      @NonNull ImageView imageMain, @NonNull RecyclerView itemsRV, @NonNull LinearLayout llTitle,
      @NonNull ProgressBar progress, @NonNull TextView textCountObjects, @NonNull TextView textDesc,
      @NonNull TextView textInstructor, @NonNull TextView textInstructorName,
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

  /**
   * Returns the root that was given to bind. Callers use it as the fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params come only from the
   * layout file.
   */
  @NonNull
  public static FragmentMyOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false. The parent, when present, only lets the inflater build
    // matching layout params, and inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_my_online_class, parent, false);
    // attachToParent true with a null parent makes addView run on null and throw
    // NullPointerException. Attaching before bind also means a failed bind leaves the root already
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOnlineClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into one exit path. Because id is set just
    // before each search, it still holds the failing id after the break. The checks run in this
    // fixed order, so only the earliest missing view is reported.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById looks for a view with this id under rootView and returns null when none
      // exists. A null ends the block through the break.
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

      // Reached only when all seventeen lookups returned views. The cast throws ClassCastException
      // if bind was given a root that is not a ConstraintLayout.
      return new FragmentMyOnlineClassBinding((ConstraintLayout) rootView, btnBuy, iconBook,
          iconInfo, iconInstagram, iconPrice, imageInstructor, imageMain, itemsRV, llTitle, progress,
          textCountObjects, textDesc, textInstructor, textInstructorName,
          textInstructorSpecialization, textPrice, textTitle);
    }
    // Only the break path reaches this. getResourceName turns the numeric id into a name of the
    // form package:id/entry, so a missing text_price produces a message ending in id/text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
