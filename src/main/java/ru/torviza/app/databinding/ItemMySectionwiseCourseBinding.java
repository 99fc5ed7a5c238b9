/*
 * Inflates or wraps the item_my_sectionwise_course layout and holds direct references to five of
 * its child views. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and builds the holder only when all of them are found. So every field of a returned
 * instance is non-null and is set only once.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

@SuppressWarnings("UnusedDeclaration")
public final class ItemMySectionwiseCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hourglassFrameModule;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final RecyclerView itemsModule;

  @NonNull
  public final LinearLayout module;

  @NonNull
  public final TextView moduleTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemMySectionwiseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hourglassFrameModule, @NonNull ImageView iconExpand,
      @NonNull RecyclerView itemsModule, @NonNull LinearLayout module,
      @NonNull TextView moduleTitle) {
    this.rootView = rootView;
    this.hourglassFrameModule = hourglassFrameModule;
    this.iconExpand = iconExpand;
    this.itemsModule = itemsModule;
    this.module = module;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySectionwiseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not derived from any container and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySectionwiseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the layout's own root, which bind needs,
    // rather than the parent. The parent only supplies layout params here. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_sectionwise_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySectionwiseCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Ids are checked in a fixed order, so when several are absent the first in that order is
    // reported. For example, with icon_expand and module both gone, the message names icon_expand.
    missingId: {
      id = R.id.hourglass_frame_module;
      ImageView hourglassFrameModule = ViewBindings.findChildViewById(rootView, id);
      if (hourglassFrameModule == null) {
        break missingId;
      }

      id = R.id.icon_expand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.items_module;
      RecyclerView itemsModule = ViewBindings.findChildViewById(rootView, id);
      if (itemsModule == null) {
        break missingId;
      }

      id = R.id.module;
      LinearLayout module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMySectionwiseCourseBinding((ConstraintLayout) rootView, hourglassFrameModule,
          iconExpand, itemsModule, module, moduleTitle);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
