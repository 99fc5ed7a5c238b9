/*
 * Inflates or wraps the login layout and keeps its root plus two buttons, two text fields, two
 * RelativeLayouts and an ImageView in final fields. Both inflate overloads end in bind, which can
 * also be used on an already inflated root. bind looks up the seven ids in order, from btn_login
 * to show_pass_btn. It either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Fields are assigned once and not changed.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_login, each found once by bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final RelativeLayout rlForgot;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final ImageView showPassBtn;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnReg, @NonNull EditText etEmail, @NonNull EditText etPass, @NonNull
      RelativeLayout rlForgot, @NonNull RelativeLayout rlHelp, @NonNull ImageView showPassBtn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.rlForgot = rlForgot;
    this.rlHelp = rlHelp;
    this.showPassBtn = showPassBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only provides layout params, and the addView
    // below attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Because it is assigned before each search, a break leaves
    // it on the missing view. For example, if btn_login, btn_reg and et_email resolve but et_pass
    // does not, the message names et_pass and the remaining three are never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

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

      id = R.id.rl_forgot;
      RelativeLayout rlForgot = ViewBindings.findChildViewById(rootView, id);
      if (rlForgot == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.show_pass_btn;
      ImageView showPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPassBtn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, btnReg, etEmail,
          etPass, rlForgot, rlHelp, showPassBtn);
    }
    // Only runs after a break, turning the stored id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
