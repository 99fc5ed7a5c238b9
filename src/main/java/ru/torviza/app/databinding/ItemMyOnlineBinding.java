/*
 * Binds the item_my_online layout: a ConstraintLayout root holding a date LinearLayout, date and
 * title text views, and two divider views. Each inflate overload produces the view tree and passes
 * it to bind. bind looks up all five children in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_my_online.xml
 */
public final class ItemMyOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textTitle;

    /**
     * viewDivider and viewVerticalDivider are both bare Views, told apart only by their IDs
     * view_divider and view_vertical_divider.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewVerticalDivider;

    private ItemMyOnlineBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LinearLayout llDate,
                                @NonNull TextView textDate,
                                @NonNull TextView textTitle,
                                @NonNull View viewDivider,
                                @NonNull View viewVerticalDivider) {
        this.rootView = rootView;
        this.llDate = llDate;
        this.textDate = textDate;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
        this.viewVerticalDivider = viewVerticalDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOnlineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated layout root, not parent, even when that root was just added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ItemMyOnlineBinding bind(@NonNull View rootView) {
        int id;
        // The first null among the five lookups leaves this block, and the lookups after it are
        // skipped.
        missingId: {
            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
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

            id = R.id.view_vertical_divider;
            View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalDivider == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after all five children are found. A
            // root of another type throws ClassCastException.
            return new ItemMyOnlineBinding((ConstraintLayout) rootView, llDate, textDate, textTitle,
                    viewDivider, viewVerticalDivider);
        }
        // getResourceName maps the int in id back to its name for the message, so the error shows
        // which layout entry is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
