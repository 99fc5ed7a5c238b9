/*
 * Shows the activity filter as a list of groups under one overall checkbox. It works on the
 * FilterActivities object held by MainActivity and changes that same object in place. A change at
 * the top level spreads down to every group and activity, and then every group row is redrawn.
 * Group rows report their changes back through onItemClick, which sets the overall box again.
 * clearFilter checks everything. It only has an effect after onViewCreated has found a filter.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.torviza.app.App
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterActivities
import ru.torviza.app.data.remote.models.mobifitness.filter.Group
import ru.torviza.app.databinding.FragmentFilterActivitiesBinding
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.FilterGroupsAdapter
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.FilterGroupsListener

class FilterActivitiesFragment : Fragment(), FilterGroupsListener {

    private var _binding: FragmentFilterActivitiesBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView, and using it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when MainActivity has no filter. In that case clearFilter does nothing.
     */
    var filterActivities: FilterActivities? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterActivitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Without a filter in MainActivity, no adapter or click handler is set, so the screen
            // stays empty.
            if ((requireActivity() as MainActivity).filterActivities != null) {
                filterActivities = (requireActivity() as MainActivity).filterActivities
                this.itemsRV.run {
                    isNestedScrollingEnabled=false
                    adapter= FilterGroupsAdapter(requireActivity(),
                    this@FilterActivitiesFragment,
                    filterActivities!!.groups)
                }
                // For example, if one group was unchecked earlier, the stored flag is false and
                // the box opens unchecked.
                this.checkboxItem.isChecked = filterActivities!!.isChecked
                // Tapping the row around the checkbox does not toggle the box itself, so both the
                // model and the box are set by hand.
                this.clCheckAll.setOnClickListener {
                    filterActivities!!.isChecked = !filterActivities!!.isChecked
                    this.checkboxItem.isChecked = filterActivities!!.isChecked
                    filterActivities!!.groups.forEach { group ->
                        group.isChecked = filterActivities!!.isChecked
                        group.activities.forEach {
                            it.isChecked = group.isChecked
                        }
                    }
                    // Rebinds every group row so that its checkbox and its nested activity list
                    // show the new flags.
                    this.itemsRV.adapter!!.notifyDataSetChanged()
                }
                // A CheckBox toggles its own state on click, so only the model is flipped here.
                this.checkboxItem.setOnClickListener {
                    filterActivities!!.isChecked = !filterActivities!!.isChecked
                    filterActivities!!.groups.forEach { group ->
                        group.isChecked = filterActivities!!.isChecked
                        group.activities.forEach {
                            it.isChecked = group.isChecked
                        }
                    }
                    this.itemsRV.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sets the overall flag, every group and every activity back to checked, then redraws the
     * list.
     */
    fun clearFilter(){
        if (filterActivities!=null){
            filterActivities!!.isChecked = true
            binding.checkboxItem.isChecked = true
            filterActivities!!.groups.forEach {
                it.isChecked = true
                it.activities.forEach {
                    it.isChecked = true
                }
            }
            binding.itemsRV.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An unchecked group always clears the overall box. A checked group sets the box only when no
     * group is left unchecked. For example, with three groups, one still unchecked gives a count
     * of 1, so the box stays as it is.
     */
    override fun onItemClick(item: Group) {
        if (!item.isChecked){
            filterActivities!!.isChecked = false
            binding.checkboxItem.isChecked = filterActivities!!.isChecked
        } else {
            var countUnchecked: Int = 0
            filterActivities!!.groups.forEach {
                if (!it.isChecked) countUnchecked++
            }
            if (countUnchecked==0){
                filterActivities!!.isChecked = true
                binding.checkboxItem.isChecked = filterActivities!!.isChecked
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held.
        _binding = null
    }
}
