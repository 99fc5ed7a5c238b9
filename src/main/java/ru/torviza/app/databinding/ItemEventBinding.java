/*
 * Gives typed access to the item_event layout: a main image, an info LinearLayout and five text
 * views for date, short date, info, place and title, under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind resolves the seven children in a fixed order and builds the binding
 * only when all are present. Every field is final, so a returned binding holds the same view
 * objects for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_event.xml
 */
public final class ItemEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageMain;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView textDate;

    /**
     * A view separate from textDate; bind requires both to exist in the layout.
     */
    @NonNull
    public final TextView textDateShot;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textPlace;

    @NonNull
    public final TextView textTitle;

    private ItemEventBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView imageMain,
                             @NonNull LinearLayout llInfo,
                             @NonNull TextView textDate,
                             @NonNull TextView textDateShot,
                             @NonNull TextView textInfo,
                             @NonNull TextView textPlace,
                             @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.llInfo = llInfo;
        this.textDate = textDate;
        this.textDateShot = textDateShot;
        this.textInfo = textInfo;
        this.textPlace = textPlace;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Always passes a null parent and false, so the view is never attached here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and after a break it still holds the ID that
        // returned null. For example, if the first four views are found but the place text is not,
        // id is text_place.
        int id;
        missingId: {
            id = R.id.image_main;
            ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
            if (imageMain == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_date_shot;
            TextView textDateShot = ViewBindings.findChildViewById(rootView, id);
            if (textDateShot == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.text_place;
            TextView textPlace = ViewBindings.findChildViewById(rootView, id);
            if (textPlace == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only once all seven lookups have returned non-null views. The cast needs a
            // ConstraintLayout root.
            return new ItemEventBinding((ConstraintLayout) rootView, imageMain, llInfo, textDate,
                    textDateShot, textInfo, textPlace, textTitle);
        }
        // The message is built from the resource name of the failing ID, so it points at the
        // layout entry to check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
