/*
 * Holds typed references to the views of the item_check_group layout: a check box, an expand icon,
 * a nested RecyclerView, three LinearLayouts and a text view, all under a ConstraintLayout root.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each child by its
 * resource ID and only then calls the private constructor, so each public field is set once and is
 * non-null in any returned binding. Callers either inflate a new row or bind a view they already
 * have, then read the fields directly.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_check_group.xml
 */
public final class ItemCheckGroupBinding implements ViewBinding {
    /**
     * Root of the bound layout. It is private and reached only through getRoot, so callers use the
     * typed fields to get at children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxItem;

    @NonNull
    public final ImageView iconExpand;

    /**
     * Nested list inside the row. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView itemsRV;

    @NonNull
    public final LinearLayout llAllItems;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView textItem;

    private ItemCheckGroupBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatCheckBox checkboxItem,
                                  @NonNull ImageView iconExpand,
                                  @NonNull RecyclerView itemsRV,
                                  @NonNull LinearLayout llAllItems,
                                  @NonNull LinearLayout llBody,
                                  @NonNull LinearLayout llTitle,
                                  @NonNull TextView textItem) {
        this.rootView = rootView;
        this.checkboxItem = checkboxItem;
        this.iconExpand = iconExpand;
        this.itemsRV = itemsRV;
        this.llAllItems = llAllItems;
        this.llBody = llBody;
        this.llTitle = llTitle;
        this.textItem = textItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets the inflater derive layout params that suit that container. The
        // false flag leaves attaching to the addView step below, so the same inflated root is both
        // added and bound.
        View root = inflater.inflate(R.layout.item_check_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckGroupBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When the block is left early, the exception can
        // then name the first view that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null. Only a run in which all seven
        // views are found reaches the return.
        missingId: {
            id = R.id.checkbox_item;
            AppCompatCheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
            if (checkboxItem == null) {
                break missingId;
            }

            id = R.id.icon_expand;
            ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
            if (iconExpand == null) {
                break missingId;
            }

            id = R.id.itemsRV;
            RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
            if (itemsRV == null) {
                break missingId;
            }

            id = R.id.ll_all_items;
            LinearLayout llAllItems = ViewBindings.findChildViewById(rootView, id);
            if (llAllItems == null) {
                break missingId;
            }

            id = R.id.ll_body;
            LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout. Any other root type
            // fails here with ClassCastException instead of the NullPointerException below.
            return new ItemCheckGroupBinding((ConstraintLayout) rootView, checkboxItem, iconExpand,
                    itemsRV, llAllItems, llBody, llTitle, textItem);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its full resource
        // name, so a missing text_item is reported by that name rather than by its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
