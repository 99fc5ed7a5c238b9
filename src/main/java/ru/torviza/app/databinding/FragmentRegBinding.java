/*
 * Inflates or wraps the registration layout and keeps its root, one button, three text fields and
 * two ImageViews in final fields. Both inflate overloads inflate the layout and delegate to bind,
 * which also works on an existing root. bind searches the six ids in order, from btn_reg to
 * show_pass_btn_too. On success it builds the binding through the private constructor; otherwise
 * it throws, naming the first id that is absent. References are set once and kept for the
 * binding's lifetime.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_reg, each found once by bind.
 */
public final class FragmentRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassToo;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final ImageView showPassBtnToo;

  private FragmentRegBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReg, @NonNull
      EditText etEmail, @NonNull EditText etPass, @NonNull EditText etPassToo, @NonNull ImageView
      showPassBtn, @NonNull ImageView showPassBtnToo) {
    this.rootView = rootView;
    this.btnReg = btnReg;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.etPassToo = etPassToo;
    this.showPassBtn = showPassBtn;
    this.showPassBtnToo = showPassBtnToo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; parent only contributes layout params. The explicit addView then
    // attaches when asked, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id on the view that was not found. For
    // example, if et_pass resolves but et_pass_too does not, the exception names et_pass_too and
    // neither show-pass view is searched.
    missingId: {
      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_pass_too;
      EditText etPassToo = ViewBindings.findChildViewById(rootView, id);
      if (etPassToo == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.show_pass_btn_too;
      ImageView showPassBtnToo = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtnToo == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The cast needs a ConstraintLayout as the
      // layout's root, or it throws ClassCastException.
      return new FragmentRegBinding((ConstraintLayout) rootView, btnReg, etEmail, etPass, etPassToo,
          showPassBtn, showPassBtnToo);
    }
    // Executed only on a break; the stored id becomes a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
