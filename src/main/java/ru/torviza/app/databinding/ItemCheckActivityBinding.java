/*
 * Inflates or wraps the checkable item layout and keeps its root, a checkbox, a TextView and a
 * plain View in final fields. The inflate overloads inflate the layout and delegate to bind, which
 * also wraps an existing root. bind resolves checkbox_item, text_item and view_left in order and
 * either builds the binding or throws, naming the first missing id.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.item_check_activity, each found once by bind.
 */
public final class ItemCheckActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxItem;

  @NonNull
  public final TextView textItem;

  /**
   * Typed as plain View, so any widget carrying the view_left id satisfies bind.
   */
  @NonNull
  public final View viewLeft;

  private ItemCheckActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox
      checkboxItem, @NonNull TextView textItem, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.checkboxItem = checkboxItem;
    this.textItem = textItem;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. parent only sets layout params, and the flag below adds
    // the root, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_check_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the view that was absent. For
    // example, a layout missing text_item reports text_item, and view_left is not looked up.
    missingId: {
      id = R.id.checkbox_item;
      AppCompatCheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast needs the layout's root to be a
      // ConstraintLayout.
      return new ItemCheckActivityBinding((ConstraintLayout) rootView, checkboxItem, textItem,
          viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
