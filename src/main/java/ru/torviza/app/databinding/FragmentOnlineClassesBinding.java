/*
 * Binds the fragment_online_classes layout, which holds only a RecyclerView and a ProgressBar.
 * Both inflate overloads finish in bind, which finds the two views in turn, throwing if either is
 * absent.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentOnlineClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final ProgressBar progress;

  /**
   * Reached only from bind, once both views are known to be non-null.
   */
  private FragmentOnlineClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRV, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.itemsRV = itemsRV;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_online_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineClassesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to the missing view's id.
    missingId: {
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

      // Requires the layout's top element to be a ConstraintLayout, or the cast throws.
      return new FragmentOnlineClassesBinding((ConstraintLayout) rootView, itemsRV, progress);
    }
    // For example, a missing progress view yields a message ending in a package:id/progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
