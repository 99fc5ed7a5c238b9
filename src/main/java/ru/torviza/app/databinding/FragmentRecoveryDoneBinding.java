/*
 * Inflates or wraps the recovery-done layout and keeps its root, a button and a text field in
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * btn_done then et_code and either builds the binding or throws, naming the first missing id.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_recovery_done, each found once by bind.
 */
public final class FragmentRecoveryDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etCode;

  private FragmentRecoveryDoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only sets layout params, and the flag below performs the
    // attach, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recovery_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryDoneBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when et_code is absent after btn_done resolved, the
    // break leaves id on et_code and the message names it.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentRecoveryDoneBinding((ConstraintLayout) rootView, btnDone, etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
