/*
 * Binds the dialog_added_cart layout: a ConstraintLayout root with two RelativeLayout containers
 * and a title text view. Callers either inflate it, optionally adding it to a parent, or pass an
 * existing root to bind. bind checks rl_btn_cart, rl_btn_continue and text_title in turn and fails
 * with a NullPointerException naming the first ID it cannot find; otherwise it returns an instance
 * whose fields are all set.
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

public final class DialogAddedCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are assigned once by the private constructor and never change for the life of the
   * binding.
   */
  @NonNull
  public final RelativeLayout rlBtnCart;

  @NonNull
  public final RelativeLayout rlBtnContinue;

  @NonNull
  public final TextView textTitle;

  private DialogAddedCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBtnCart, @NonNull RelativeLayout rlBtnContinue,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rlBtnCart = rlBtnCart;
    this.rlBtnContinue = rlBtnContinue;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_added_cart, parent, false);
    // parent is marked nullable, but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedCartBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not found
    // and skips every later lookup.
    missingId: {
      id = R.id.rl_btn_cart;
      RelativeLayout rlBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnCart == null) {
        break missingId;
      }

      id = R.id.rl_btn_continue;
      RelativeLayout rlBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnContinue == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogAddedCartBinding((ConstraintLayout) rootView, rlBtnCart, rlBtnContinue,
          textTitle);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
