/*
 * Inflates or wraps the schedule-filter layout, whose root is a LinearLayout, and keeps it with a
 * RelativeLayout, a TabLayout and a ViewPager2 in final fields. The inflate overloads inflate the
 * layout and pass the root to bind, which also accepts an existing root. bind resolves rl_save,
 * tab_layout and view_pager in order and either builds the binding or throws, naming the first
 * missing id.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.fragment_schedule_filter, each found once by bind.
 */
public final class FragmentScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentScheduleFilterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout
      rlSave, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlSave = rlSave;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params. The flag below attaches
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleFilterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the absent view. For example, a
    // layout lacking tab_layout yields a message naming tab_layout, and view_pager is not
    // searched.
    missingId: {
      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike most bindings that cast to ConstraintLayout, this cast requires the layout's root
      // to be a LinearLayout, matching the rootView field and getRoot.
      return new FragmentScheduleFilterBinding((LinearLayout) rootView, rlSave, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
