/*
 * Holds typed references to 29 views of the fragment_profile layout alongside its ConstraintLayout
 * root. The inflate overloads create the tree and pass it to bind. bind resolves the ids one after
 * another in a fixed order and calls the private constructor only after all of them are found.
 * Because the first lookup that comes back null aborts the whole bind with an exception, a
 * returned instance never holds a null field. The object stores references only and does not read
 * or change any view state.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.torviza.app.R;

/**
 * Final, and built only through bind because the constructor is private, so callers cannot obtain
 * an instance that skipped the id checks.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so an instance stays tied to the
   * one view tree it was bound from; binding a new tree needs a new instance.
   */
  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFirstname;

  @NonNull
  public final EditText editTextLastname;

  @NonNull
  public final EditText editTextNewPass;

  @NonNull
  public final EditText editTextNewPassConfirm;

  @NonNull
  public final EditText editTextOldPass;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final FrameLayout frameInputs;

  /**
   * Declared as ConstraintLayout; bind assigns the looked-up view to this type, so a layout
   * element of another class makes bind fail with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlForgot;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final ImageView showNewPassBtn;

  @NonNull
  public final ImageView showNewPassConfirmBtn;

  @NonNull
  public final ImageView showOldPassBtn;

  /**
   * The seven TextInputLayout fields come from the Material components library and are each looked
   * up by their own id, apart from the EditText fields, so both sets of ids must exist in the
   * layout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstname;

  @NonNull
  public final TextInputLayout textInputLayoutLastname;

  @NonNull
  public final TextInputLayout textInputLayoutNewPass;

  @NonNull
  public final TextInputLayout textInputLayoutNewPassConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutOldPass;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView textPassword;

  @NonNull
  public final TextView textProfile;

  /**
   * Takes the root and all 29 views in the order the fields are declared, and bind passes them in
   * that order. Adding a view means updating the fields, the parameters, the assignments and the
   * bind call together.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnSave, @NonNull EditText editTextEmail,
      @NonNull EditText editTextFirstname, @NonNull EditText editTextLastname,
      @NonNull EditText editTextNewPass, @NonNull EditText editTextNewPassConfirm,
      @NonNull EditText editTextOldPass, @NonNull EditText editTextPhone,
      @NonNull FrameLayout frameInputs, @NonNull ConstraintLayout llPassword,
      @NonNull ConstraintLayout llProfile, @NonNull LinearLayout llTabs,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlForgot,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlProfile,
      @NonNull ImageView showNewPassBtn, @NonNull ImageView showNewPassConfirmBtn,
      @NonNull ImageView showOldPassBtn, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFirstname,
      @NonNull TextInputLayout textInputLayoutLastname,
      @NonNull TextInputLayout textInputLayoutNewPass,
      @NonNull TextInputLayout textInputLayoutNewPassConfirm,
      @NonNull TextInputLayout textInputLayoutOldPass,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView textPassword,
      @NonNull TextView textProfile) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnSave = btnSave;
    this.editTextEmail = editTextEmail;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
    this.editTextNewPass = editTextNewPass;
    this.editTextNewPassConfirm = editTextNewPassConfirm;
    this.editTextOldPass = editTextOldPass;
    this.editTextPhone = editTextPhone;
    this.frameInputs = frameInputs;
    this.llPassword = llPassword;
    this.llProfile = llProfile;
    this.llTabs = llTabs;
    this.progress = progress;
    this.rlForgot = rlForgot;
    this.rlPassword = rlPassword;
    this.rlProfile = rlProfile;
    this.showNewPassBtn = showNewPassBtn;
    this.showNewPassConfirmBtn = showNewPassConfirmBtn;
    this.showOldPassBtn = showOldPassBtn;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstname = textInputLayoutFirstname;
    this.textInputLayoutLastname = textInputLayoutLastname;
    this.textInputLayoutNewPass = textInputLayoutNewPass;
    this.textInputLayoutNewPassConfirm = textInputLayoutNewPassConfirm;
    this.textInputLayoutOldPass = textInputLayoutOldPass;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textPassword = textPassword;
    this.textProfile = textProfile;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same view that bind
   * searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attaching is always false
    // here. The addView call below does the attaching instead, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 29 ids in declaration order, and the first null stops the search. A layout missing
   * several of these views therefore reports only the earliest: without both btn_save and
   * text_profile, the message names btn_save.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names exactly the view that
      // was not found.
      id = R.id.btn_auth;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view of an
      // incompatible class under this id throws ClassCastException here instead of breaking out.
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_firstname;
      EditText editTextFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstname == null) {
        break missingId;
      }

      id = R.id.edit_text_lastname;
      EditText editTextLastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastname == null) {
        break missingId;
      }

      id = R.id.edit_text_new_pass;
      EditText editTextNewPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPass == null) {
        break missingId;
      }

      id = R.id.edit_text_new_pass_confirm;
      EditText editTextNewPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_old_pass;
      EditText editTextOldPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextOldPass == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.frame_inputs;
      FrameLayout frameInputs = ViewBindings.findChildViewById(rootView, id);
      if (frameInputs == null) {
        break missingId;
      }

      id = R.id.ll_password;
      ConstraintLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so a view with the same id name in another layout
      // elsewhere in the window cannot be returned here.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_forgot;
      RelativeLayout rlForgot = ViewBindings.findChildViewById(rootView, id);
      if (rlForgot == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.show_new_pass_btn;
      ImageView showNewPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showNewPassBtn == null) {
        break missingId;
      }

      id = R.id.show_new_pass_confirm_btn;
      ImageView showNewPassConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (showNewPassConfirmBtn == null) {
        break missingId;
      }

      id = R.id.show_old_pass_btn;
      ImageView showOldPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOldPassBtn == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_firstname;
      TextInputLayout textInputLayoutFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstname == null) {
        break missingId;
      }

      id = R.id.text_input_layout_lastname;
      TextInputLayout textInputLayoutLastname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastname == null) {
        break missingId;
      }

      id = R.id.text_input_layout_new_pass;
      TextInputLayout textInputLayoutNewPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPass == null) {
        break missingId;
      }

      id = R.id.text_input_layout_new_pass_confirm;
      TextInputLayout textInputLayoutNewPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPassConfirm == null) {
        break missingId;
      }

      id = R.id.text_input_layout_old_pass;
      TextInputLayout textInputLayoutOldPass = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOldPass == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextView textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_profile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments must stay in constructor
      // order, because several neighbours share a type and a swap would still compile.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnAuth, btnSave,
          editTextEmail, editTextFirstname, editTextLastname, editTextNewPass,
          editTextNewPassConfirm, editTextOldPass, editTextPhone, frameInputs, llPassword,
          llProfile, llTabs, progress, rlForgot, rlPassword, rlProfile, showNewPassBtn,
          showNewPassConfirmBtn, showOldPassBtn, textInputLayoutEmail, textInputLayoutFirstname,
          textInputLayoutLastname, textInputLayoutNewPass, textInputLayoutNewPassConfirm,
          textInputLayoutOldPass, textInputLayoutPhone, textPassword, textProfile);
    }
    // getResourceName turns the failing id into a package:type/entry string, such as
    // package:id/btn_save, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null return, so callers that catch
    // it get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
