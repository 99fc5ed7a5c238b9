/*
 * Binds the item_my_course layout, a ConstraintLayout root holding three image views, a JzvdStd
 * video player from the cn.jzvd library, two LinearLayouts, three text views and a plain divider
 * view. The inflate overloads inflate the layout and pass the root to bind. bind resolves all ten
 * children by ID in a fixed order and builds the binding only when each is found. Callers then
 * work with the player and text fields through public final references that stay fixed for the
 * binding's life.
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

import cn.jzvd.JzvdStd;

import ru.torviza.app.R;

/**
 * Bindings for item_my_course.xml
 */
public final class ItemMyCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView hourglassFrame;

    @NonNull
    public final ImageView iconClock;

    @NonNull
    public final ImageView iconExpand;

    /**
     * Video player widget from the cn.jzvd library. bind requires it to be present like any other
     * child, so a layout without a jz_video view fails binding.
     */
    @NonNull
    public final JzvdStd jzVideo;

    @NonNull
    public final LinearLayout llExpanded;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textTitle;

    /**
     * Typed only as View, so nothing beyond the base View API is assumed about the divider.
     */
    @NonNull
    public final View viewDivider;

    private ItemMyCourseBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView hourglassFrame,
                                @NonNull ImageView iconClock,
                                @NonNull ImageView iconExpand,
                                @NonNull JzvdStd jzVideo,
                                @NonNull LinearLayout llExpanded,
                                @NonNull LinearLayout llTop,
                                @NonNull TextView textContent,
                                @NonNull TextView textDuration,
                                @NonNull TextView textTitle,
                                @NonNull View viewDivider) {
        this.rootView = rootView;
        this.hourglassFrame = hourglassFrame;
        this.iconClock = iconClock;
        this.iconExpand = iconExpand;
        this.jzVideo = jzVideo;
        this.llExpanded = llExpanded;
        this.llTop = llTop;
        this.textContent = textContent;
        this.textDuration = textDuration;
        this.textTitle = textTitle;
        this.viewDivider = viewDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating against parent without attaching lets the row take layout params from its
        // container, while the caller still decides whether it is added.
        View root = inflater.inflate(R.layout.item_my_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCourseBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups share this labeled block. Each null breaks out at once, leaving id on the
        // missing view.
        missingId: {
            id = R.id.hourglass_frame;
            ImageView hourglassFrame = ViewBindings.findChildViewById(rootView, id);
            if (hourglassFrame == null) {
                break missingId;
            }

            id = R.id.icon_clock;
            ImageView iconClock = ViewBindings.findChildViewById(rootView, id);
            if (iconClock == null) {
                break missingId;
            }

            id = R.id.icon_expand;
            ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
            if (iconExpand == null) {
                break missingId;
            }

            // The found child is assigned to a JzvdStd variable. If the view under jz_video is of
            // another class, the assignment throws ClassCastException rather than breaking out.
            id = R.id.jz_video;
            JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
            if (jzVideo == null) {
                break missingId;
            }

            id = R.id.ll_expanded;
            LinearLayout llExpanded = ViewBindings.findChildViewById(rootView, id);
            if (llExpanded == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_duration;
            TextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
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

            // Arguments follow the constructor order exactly. Three ImageViews and three TextViews
            // are interchangeable to the compiler, so reordering them would silently misbind.
            return new ItemMyCourseBinding((ConstraintLayout) rootView, hourglassFrame, iconClock,
                    iconExpand, jzVideo, llExpanded, llTop, textContent, textDuration, textTitle,
                    viewDivider);
        }
        // For example, if the first five views exist but ll_top does not, id holds R.id.ll_top and
        // the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
