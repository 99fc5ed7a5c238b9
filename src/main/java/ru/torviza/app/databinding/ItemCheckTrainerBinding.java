/*
 * Binds the item_check_trainer layout, a ConstraintLayout row holding a check box and a text view,
 * to two public fields. The inflate overloads create the view tree and pass it to bind. bind finds
 * both children by ID and fails with a NullPointerException naming the first one absent, so a
 * returned binding always has both fields filled.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_check_trainer.xml
 */
public final class ItemCheckTrainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxItem;

    @NonNull
    public final TextView textItem;

    private ItemCheckTrainerBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatCheckBox checkboxItem,
                                    @NonNull TextView textItem) {
        this.rootView = rootView;
        this.checkboxItem = checkboxItem;
        this.textItem = textItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckTrainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckTrainerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_check_trainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckTrainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run check box first, then text. If both are absent, only checkbox_item is named
        // in the error.
        missingId: {
            id = R.id.checkbox_item;
            AppCompatCheckBox checkboxItem = ViewBindings.findChildViewById(rootView, id);
            if (checkboxItem == null) {
                break missingId;
            }

            id = R.id.text_item;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemCheckTrainerBinding((ConstraintLayout) rootView, checkboxItem, textItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
