/*
 * Inflates or wraps the filter-trainers layout and keeps its root and three child views in final
 * fields. Either inflate overload inflates the layout and delegates to bind. bind can also be
 * called on an existing root view. bind resolves checkbox_item, cl_check_all and itemsRV in that
 * order and either constructs the binding or throws, naming the first id that was absent.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_filter_trainers, each found once by bind.
 */
public final class FragmentFilterTrainersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxItem;

  @NonNull
  public final ConstraintLayout clCheckAll;

  @NonNull
  public final RecyclerView itemsRV;

  private FragmentFilterTrainersBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatCheckBox checkboxItem, @NonNull ConstraintLayout clCheckAll, @NonNull RecyclerView
      itemsRV) {
    this.rootView = rootView;
    this.checkboxItem = checkboxItem;
    this.clCheckAll = clCheckAll;
    this.itemsRV = itemsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterTrainersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterTrainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the layout params. attachToParent true
    // then adds the root by hand, which fails with a null parent.
    View root = inflater.inflate(R.layout.fragment_filter_trainers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTrainersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on break it still holds the id of the missing view. That
    // lets the message report the exact view, such as cl_check_all if only that one is absent.
    missingId: {
      id = R.id.checkbox_item;
      AppCompatCheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.cl_check_all;
      ConstraintLayout clCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (clCheckAll == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentFilterTrainersBinding((ConstraintLayout) rootView, checkboxItem,
          clCheckAll, itemsRV);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name ending in id/<entry> rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
