/*
 * Binds the fragment_employment layout: a ConstraintLayout root with twenty-four required
 * children, made of ten image views, a RecyclerView, two LinearLayout rows, a progress bar, seven
 * text views and three dividers. Construction runs through inflate, which creates the tree and
 * optionally adds it to a parent, into bind, which resolves every child by ID in a fixed order.
 * bind either returns an instance whose fields are all non-null or throws NullPointerException
 * naming the first absent ID, so no partly filled binding can exist.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentEmploymentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final ImageView iconTime;

  /**
   * The five image fields from imageEmail to imageVk are required like every other child; bind
   * treats none of them as optional.
   */
  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageFacebook;

  @NonNull
  public final ImageView imageSms;

  @NonNull
  public final ImageView imageTwitter;

  @NonNull
  public final ImageView imageVk;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llSocials;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * The three dividers are typed as plain View, so any view class with these IDs satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerFirst;

  @NonNull
  public final View viewDividerMessage;

  /**
   * Takes the root plus twenty-four children in the same order bind finds them; being private, it
   * runs only after every lookup has succeeded.
   */
  private FragmentEmploymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconInfo, @NonNull ImageView iconLocation, @NonNull ImageView iconMessage,
      @NonNull ImageView iconTag, @NonNull ImageView iconTime, @NonNull ImageView imageEmail,
      @NonNull ImageView imageFacebook, @NonNull ImageView imageSms, @NonNull ImageView imageTwitter,
      @NonNull ImageView imageVk, @NonNull RecyclerView itemsRV, @NonNull LinearLayout llSocials,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar progress, @NonNull TextView textDesc,
      @NonNull TextView textInfo, @NonNull TextView textLocation, @NonNull TextView textMessage,
      @NonNull TextView textTag, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull View viewDivider, @NonNull View viewDividerFirst,
      @NonNull View viewDividerMessage) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.iconLocation = iconLocation;
    this.iconMessage = iconMessage;
    this.iconTag = iconTag;
    this.iconTime = iconTime;
    this.imageEmail = imageEmail;
    this.imageFacebook = imageFacebook;
    this.imageSms = imageSms;
    this.imageTwitter = imageTwitter;
    this.imageVk = imageVk;
    this.itemsRV = itemsRV;
    this.llSocials = llSocials;
    this.llTitle = llTitle;
    this.progress = progress;
    this.textDesc = textDesc;
    this.textInfo = textInfo;
    this.textLocation = textLocation;
    this.textMessage = textMessage;
    this.textTag = textTag;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
    this.viewDividerFirst = viewDividerFirst;
    this.viewDividerMessage = viewDividerMessage;
  }

  /**
   * Returns the same root that inflate produced or that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; with
    // true it would return the parent instead. Attaching is done below.
    View root = inflater.inflate(R.layout.fragment_employment, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmploymentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id set to that view's ID, skipping all later lookups.
    // Example: if icon_info through image_vk (ten views) resolve but itemsRV does not, id is
    // R.id.itemsRV and the thirteen lookups after it never run.
    missingId: {
      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.icon_tag;
      ImageView iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_facebook;
      ImageView imageFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageFacebook == null) {
        break missingId;
      }

      id = R.id.image_sms;
      ImageView imageSms = ViewBindings.findChildViewById(rootView, id);
      if (imageSms == null) {
        break missingId;
      }

      id = R.id.image_twitter;
      ImageView imageTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imageTwitter == null) {
        break missingId;
      }

      id = R.id.image_vk;
      ImageView imageVk = ViewBindings.findChildViewById(rootView, id);
      if (imageVk == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.ll_socials;
      LinearLayout llSocials = ViewBindings.findChildViewById(rootView, id);
      if (llSocials == null) {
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

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_first;
      View viewDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFirst == null) {
        break missingId;
      }

      id = R.id.view_divider_message;
      View viewDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMessage == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEmploymentBinding((ConstraintLayout) rootView, iconInfo, iconLocation,
          iconMessage, iconTag, iconTime, imageEmail, imageFacebook, imageSms, imageTwitter,
          imageVk, itemsRV, llSocials, llTitle, progress, textDesc, textInfo, textLocation,
          textMessage, textTag, textTime, textTitle, viewDivider, viewDividerFirst,
          viewDividerMessage);
    }
    // Only the first missing ID appears in the message, so a layout lacking several views reports
    // them one at a time as each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
