/*
 * Supplies the two filter pages to the pager and finds an already created page again by its
 * position.
 */
package ru.torviza.app.ui.fragments.scheduleFilter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.FilterActivitiesFragment
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.FilterTrainersFragment

class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the activities page, and any other position, which can only be 1 given the
        // count of 2, is the trainers page.
        return if (position == 0) FilterActivitiesFragment() else FilterTrainersFragment()
    }

    // ViewPager2 tags its fragments "f" + item id, which equals the position here
    fun findFragmentAtPosition(
        fragmentManager: FragmentManager,
        position: Int
    ): Fragment? {
        // For position 1 this looks up the tag "f1". It returns null if that page has not been
        // created yet.
        return fragmentManager.findFragmentByTag("f$position")
    }
}
