/*
 * Gives typed, non-null access to seven views of the fragment_recovery layout under a
 * ConstraintLayout root: one button, one text field, one image, one RelativeLayout and three text
 * views. The inflate overloads build the tree and delegate to bind, which resolves the ids in a
 * fixed order and only then constructs the holder. When any id is absent, bind throws with that
 * id's resource name instead of returning, so no field of a returned instance is null.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecovery;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView textSubtitle1;

  @NonNull
  public final TextView textSubtitle2;

  @NonNull
  public final TextView textTitle;

  private FragmentRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecovery,
      @NonNull EditText etEmail, @NonNull ImageView imageLogo, @NonNull RelativeLayout rlHelp,
      @NonNull TextView textSubtitle1, @NonNull TextView textSubtitle2,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnRecovery = btnRecovery;
    this.etEmail = etEmail;
    this.imageLogo = imageLogo;
    this.rlHelp = rlHelp;
    this.textSubtitle1 = textSubtitle1;
    this.textSubtitle2 = textSubtitle2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params matching that container even
    // when it is not attached; with the one-argument overload parent is null and the root gets
    // none.
    View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btn_recovery;
      Button btnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      // text_subtitle_1 and text_subtitle_2 are separate ids bound to separate fields; swapping
      // the two lookups would still compile and silently exchange which view each field points at.
      id = R.id.text_subtitle_1;
      TextView textSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle1 == null) {
        break missingId;
      }

      id = R.id.text_subtitle_2;
      TextView textSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups pass, so a root of another
      // class fails here with ClassCastException, not with the missing-view error.
      return new FragmentRecoveryBinding((ConstraintLayout) rootView, btnRecovery, etEmail,
          imageLogo, rlHelp, textSubtitle1, textSubtitle2, textTitle);
    }
    // If et_email alone were absent, id would hold R.id.et_email at the break and the message
    // would end with its package:id/et_email name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
