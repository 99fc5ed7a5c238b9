/*
 * Gives typed, non-null references to the views of the fragment_new_pass layout, so callers need
 * no id lookups of their own. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up fifteen child views in a fixed order
 * and builds the object only when all of them are found; otherwise it throws, naming the first id
 * it could not find. getRoot later returns the same ConstraintLayout that bind received.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentNewPassBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * The three dot views are typed as plain View, so anything beyond View methods needs a cast by
   * the caller.
   */
  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassToo;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView showPassBtn;

  @NonNull
  public final ImageView showPassBtnToo;

  @NonNull
  public final TextView textLabelOne;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private FragmentNewPassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo, @NonNull EditText etPass,
      @NonNull EditText etPassToo, @NonNull ImageView imageDone, @NonNull ImageView imageLogo,
      @NonNull ImageView showPassBtn, @NonNull ImageView showPassBtnToo,
      @NonNull TextView textLabelOne, @NonNull TextView textLabelThree,
      @NonNull TextView textLabelTwo, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.etPass = etPass;
    this.etPassToo = etPassToo;
    this.imageDone = imageDone;
    this.imageLogo = imageLogo;
    this.showPassBtn = showPassBtn;
    this.showPassBtnToo = showPassBtnToo;
    this.textLabelOne = textLabelOne;
    this.textLabelThree = textLabelThree;
    this.textLabelTwo = textLabelTwo;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; the attach happens below instead, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // A null result breaks out of this labeled block, skipping the constructor and reaching the
    // throw below; lookups stop at the first miss, so later ids are not checked.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById searches the root's descendants, not the root itself. Its result is
      // assigned to the declared type, so a view with this id but of another class fails here with
      // a ClassCastException.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dot_one;
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dot_three;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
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

      id = R.id.image_done;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      id = R.id.text_label_one;
      TextView textLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (textLabelOne == null) {
        break missingId;
      }

      id = R.id.text_label_three;
      TextView textLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (textLabelThree == null) {
        break missingId;
      }

      id = R.id.text_label_two;
      TextView textLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTwo == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new FragmentNewPassBinding((ConstraintLayout) rootView, btnDone, dotOne, dotThree,
          dotTwo, etPass, etPassToo, imageDone, imageLogo, showPassBtn, showPassBtnToo,
          textLabelOne, textLabelThree, textLabelTwo, textSubtitle, textTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If only
    // etPassToo is missing, for example, id is still R.id.et_pass_too and the message ends in
    // id/et_pass_too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
