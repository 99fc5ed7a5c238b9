/*
 * Binds the item_class_course layout, a ConstraintLayout root with a single title text view.
 * inflate creates the view and calls bind, which looks up the title by ID. If it is missing, bind
 * throws a NullPointerException naming text_title, so the returned binding's field is never null.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Bindings for item_class_course.xml
 */
public final class ItemClassCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textTitle;

    private ItemClassCourseBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_class_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root is bound whether or not it was added to parent, so getRoot returns the
        // inflated view in both cases.
        return bind(root);
    }

    @NonNull
    public static ItemClassCourseBinding bind(@NonNull View rootView) {
        int id;
        // With one required view the labeled block has a single exit. The break-and-throw shape
        // still builds the error message from the ID just tried.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ItemClassCourseBinding((ConstraintLayout) rootView, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
