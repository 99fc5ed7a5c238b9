/*
 * Inflates or wraps the basket item layout and keeps its root plus three ImageViews and four
 * TextViews in final fields. The inflate overloads inflate the layout and delegate to bind, which
 * can also wrap a root inflated elsewhere. bind checks the seven ids in order, from icon_clock to
 * text_title. It either builds the binding through the private constructor or throws, naming the
 * first id it could not find. The references are fixed once built.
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

/**
 * Holds the views of R.layout.item_basket, each found once by bind.
 */
public final class ItemBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final TextView textCountObjects;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private ItemBasketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconClock,
      @NonNull ImageView iconRemove, @NonNull ImageView imageCategory, @NonNull TextView
      textCountObjects, @NonNull TextView textDuration, @NonNull TextView textPrice, @NonNull
      TextView textTitle) {
    this.rootView = rootView;
    this.iconClock = iconClock;
    this.iconRemove = iconRemove;
    this.imageCategory = imageCategory;
    this.textCountObjects = textCountObjects;
    this.textDuration = textDuration;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false, so the three-argument overload can size the root from
    // parent without adding it. The root is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, assigned before each call, so a break leaves it on the
    // absent view. For example, if the three images and text_count_objects resolve but
    // text_duration does not, the message names text_duration and text_price and text_title are
    // skipped.
    missingId: {
      id = R.id.icon_clock;
      ImageView iconClock = ViewBindings.findChildViewById(rootView, id);
      if (iconClock == null) {
        break missingId;
      }

      id = R.id.icon_remove;
      ImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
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

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven views are found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemBasketBinding((ConstraintLayout) rootView, iconClock, iconRemove,
          imageCategory, textCountObjects, textDuration, textPrice, textTitle);
    }
    // Runs only on a break and turns the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
