/*
 * Binds the app bar layout: a FrameLayout root with the fragment container, the slider frame with
 * its ImageSlider, the frame_wait_paying frame, two icons and a toolbar. ActivityMainBinding calls
 * bind on the included view, while inflate uses the layout on its own. Each view is looked up by
 * id once and kept in a final field.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.denzcoskun.imageslider.ImageSlider;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.app_bar_main, each found once by bind.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameSlider;

  @NonNull
  public final FrameLayout frameWaitPaying;

  @NonNull
  public final ImageView iconDrawer;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout frameSlider, @NonNull FrameLayout frameWaitPaying, @NonNull ImageView
      iconDrawer, @NonNull ImageView iconShare, @NonNull ImageSlider imageSlider, @NonNull Toolbar
      toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.frameSlider = frameSlider;
    this.frameWaitPaying = frameWaitPaying;
    this.iconDrawer = iconDrawer;
    this.iconShare = iconShare;
    this.imageSlider = imageSlider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens on the next line, and
    // only when asked.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, fragment_container first and toolbar last; the first one that
    // returns null breaks out with id still set to it.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frame_slider;
      FrameLayout frameSlider = ViewBindings.findChildViewById(rootView, id);
      if (frameSlider == null) {
        break missingId;
      }

      id = R.id.frame_wait_paying;
      FrameLayout frameWaitPaying = ViewBindings.findChildViewById(rootView, id);
      if (frameWaitPaying == null) {
        break missingId;
      }

      id = R.id.icon_drawer;
      ImageView iconDrawer = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawer == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.image_slider;
      // The slider is typed through findChildViewById's generic result, so a view of another class
      // under this id fails here with a ClassCastException.
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument is non-null here, since any missing view left the block through a break.
      return new AppBarMainBinding((FrameLayout) rootView, fragmentContainer, frameSlider,
          frameWaitPaying, iconDrawer, iconShare, imageSlider, toolbar);
    }
    // Example: a layout without icon_share finds the first four views, then stops with id equal to
    // R.id.icon_share, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
