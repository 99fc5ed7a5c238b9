/*
 * Binds the event detail layout: a ConstraintLayout root with a buy button, three images, a
 * RecyclerView, a progress bar and seven text views. inflate builds the layout and hands its root
 * to bind, which finds the thirteen children by id once, in a fixed order, and keeps them in final
 * fields.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_event, each found once by bind.
 */
public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView iconInstagram;

  @NonNull
  public final ImageView iconPrice;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDates;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInstructor;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textLocationGeo;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call in bind.
   */
  private FragmentEventBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy, @NonNull
      ImageView iconInstagram, @NonNull ImageView iconPrice, @NonNull ImageView imageMain, @NonNull
      RecyclerView itemsRV, @NonNull ProgressBar progress, @NonNull TextView textDates, @NonNull
      TextView textDesc, @NonNull TextView textInstructor, @NonNull TextView textLocation, @NonNull
      TextView textLocationGeo, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.iconInstagram = iconInstagram;
    this.iconPrice = iconPrice;
    this.imageMain = imageMain;
    this.itemsRV = itemsRV;
    this.progress = progress;
    this.textDates = textDates;
    this.textDesc = textDesc;
    this.textInstructor = textInstructor;
    this.textLocation = textLocation;
    this.textLocationGeo = textLocationGeo;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same view bind received, typed as the ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attaching is done below so the method can still return
    // the binding rather than the parent.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the single error
    // path, with id naming the view that was missing.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.icon_instagram;
      ImageView iconInstagram = ViewBindings.findChildViewById(rootView, id);
      if (iconInstagram == null) {
        break missingId;
      }

      id = R.id.icon_price;
      ImageView iconPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconPrice == null) {
        break missingId;
      }

      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      // The same id name is also looked up by FragmentEventsBinding; each binding searches only
      // under its own root.
      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_dates;
      TextView textDates = ViewBindings.findChildViewById(rootView, id);
      if (textDates == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_instructor;
      TextView textInstructor = ViewBindings.findChildViewById(rootView, id);
      if (textInstructor == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_location_geo;
      TextView textLocationGeo = ViewBindings.findChildViewById(rootView, id);
      if (textLocationGeo == null) {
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

      // The root is cast, not looked up; a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentEventBinding((ConstraintLayout) rootView, btnBuy, iconInstagram, iconPrice,
          imageMain, itemsRV, progress, textDates, textDesc, textInstructor, textLocation,
          textLocationGeo, textPrice, textTitle);
    }
    // Example: if text_desc is absent, the seven lookups before it succeed, id is R.id.text_desc,
    // and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
