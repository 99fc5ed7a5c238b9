/*
 * Shows a two-tab schedule filter inside MainActivity, with one pager page for activities and one
 * for trainers. onViewCreated sets the activity's title, drawer and toolbar for this screen,
 * builds the pager and tab labels, and wires the save button. Saving and clearFilter both find the
 * pages through the adapter's tag lookup. onBackPressed returns the activity to its schedule
 * state.
 */
package ru.torviza.app.ui.fragments.scheduleFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import ru.torviza.app.App
import ru.torviza.app.databinding.FragmentScheduleFilterBinding
import ru.torviza.app.ui.IOnBackPressed
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.FilterActivitiesFragment
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.FilterTrainersFragment

class ScheduleFilterFragment : Fragment(), IOnBackPressed {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null before and
     * after.
     */
    private var _binding: FragmentScheduleFilterBinding? = null

    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private val component: Any? = App.appComponent

    // The view model is injected through the component's inject(ScheduleFilterViewModel) method, looked up by name
    private val vm: ScheduleFilterViewModel by lazy {
        ViewModelProvider(this).get(ScheduleFilterViewModel::class.java).also {
            component?.javaClass?.getMethod("inject", ScheduleFilterViewModel::class.java)?.invoke(component, it)
        }
    }
    private lateinit var adapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects this fragment's own dependencies from the app component before any view is
        // built.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentScheduleFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setTitle("Фильтр занятий")
        (activity as MainActivity).setLockDrawer(true, true)
        (activity as MainActivity).setToolBarIcons("ScheduleFilter")
        (activity as MainActivity).setVisibleSlider(false)

        // The adapter is built from this fragment, so its pages live in childFragmentManager,
        // which is where the save and clear lookups search.
        adapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // The tab at position 0 gets the activities label and any other position gets the trainers
        // label, matching the adapter's createFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "по занятиям" else "по инструкторам"
        }.attach()

        binding.rlSave.setOnClickListener {
            val activitiesFragment =
                adapter.findFragmentAtPosition(childFragmentManager, 0)
            val trainersFragment =
                adapter.findFragmentAtPosition(childFragmentManager, 1)

            // A page that has not been created has no fragment under its tag, so the lookup gives
            // null, the is check fails and the activity keeps its previous filter for that tab.
            // Both filters are stored before setScheduleFilter runs, and the screen is left only
            // after that.
            if (activitiesFragment is FilterActivitiesFragment) {
                (requireActivity() as MainActivity).filterActivities = activitiesFragment.filterActivities
            }
            if (trainersFragment is FilterTrainersFragment) {
                (requireActivity() as MainActivity).filterTrainers = trainersFragment.filterTrainers
            }

            (requireActivity() as MainActivity).setScheduleFilter()
            requireActivity().onBackPressed()
        }

    }

    /**
     * Resets both pages, skipping any page whose fragment does not exist yet; adapter is lateinit,
     * so this fails if called before onViewCreated.
     */
    fun clearFilter(){
        val activitiesFragment =
            adapter.findFragmentAtPosition(childFragmentManager, 0)
        val trainersFragment =
            adapter.findFragmentAtPosition(childFragmentManager, 1)
        if (activitiesFragment is FilterActivitiesFragment) {
            activitiesFragment.clearFilter()
        }
        if (trainersFragment is FilterTrainersFragment) {
            trainersFragment.clearFilter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released while the fragment itself may stay alive.
        _binding = null
    }

    /**
     * Undoes the title, drawer and toolbar changes made in onViewCreated and returns false.
     */
    override fun onBackPressed() : Boolean {
        (activity as MainActivity).setTitle("Занятия")
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setToolBarIcons("Schedule")
        return false
    }

}
