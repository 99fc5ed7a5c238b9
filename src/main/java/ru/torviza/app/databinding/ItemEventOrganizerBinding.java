/*
 * Maps the item_event_organizer layout to public final fields: a ConstraintLayout root with an
 * instructor image and name and description text views. Inflation and binding share one path. The
 * inflate overloads create the tree and delegate to bind, which checks all three children before
 * calling the private constructor.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_event_organizer.xml
 */
public final class ItemEventOrganizerBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; it is the view that a container should hold for this row.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageInstructor;

    @NonNull
    public final TextView textInstructorDesc;

    @NonNull
    public final TextView textInstructorName;

    private ItemEventOrganizerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageInstructor,
                                      @NonNull TextView textInstructorDesc,
                                      @NonNull TextView textInstructorName) {
        this.rootView = rootView;
        this.imageInstructor = imageInstructor;
        this.textInstructorDesc = textInstructorDesc;
        this.textInstructorName = textInstructorName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventOrganizerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With a null parent, the inflater has no container from which to derive layout params.
        View root = inflater.inflate(R.layout.item_event_organizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventOrganizerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run image, then description, then name. The first null stops the search, and the
        // later views are not looked up.
        missingId: {
            id = R.id.image_instructor;
            ImageView imageInstructor = ViewBindings.findChildViewById(rootView, id);
            if (imageInstructor == null) {
                break missingId;
            }

            id = R.id.text_instructor_desc;
            TextView textInstructorDesc = ViewBindings.findChildViewById(rootView, id);
            if (textInstructorDesc == null) {
                break missingId;
            }

            id = R.id.text_instructor_name;
            TextView textInstructorName = ViewBindings.findChildViewById(rootView, id);
            if (textInstructorName == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. Swapping the two TextViews
            // would still compile but bind them to the wrong fields.
            return new ItemEventOrganizerBinding((ConstraintLayout) rootView, imageInstructor,
                    textInstructorDesc, textInstructorName);
        }
        // Reached only through a break, with id left at the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
