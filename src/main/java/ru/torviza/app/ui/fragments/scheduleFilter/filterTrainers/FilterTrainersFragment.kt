/*
 * Shows the trainer filter held by MainActivity. When the view is created, it lists that filter's
 * trainers and wires a check-all control. The fragment keeps the same FilterTrainers reference as
 * the activity, so every flag change here writes straight into the activity's filter. Check-all
 * clicks give every trainer the new group state and redraw the list. Single-row clicks come back
 * through onItemClick, which keeps the group flag consistent. clearFilter resets everything to
 * checked.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.torviza.app.App
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterTrainers
import ru.torviza.app.data.remote.models.mobifitness.filter.Trainer
import ru.torviza.app.databinding.FragmentFilterTrainersBinding
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.adapter.FilterTrainersAdapter
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.adapter.FilterTrainersListener

class FilterTrainersFragment : Fragment(), FilterTrainersListener {

    private var _binding: FragmentFilterTrainersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    var filterTrainers: FilterTrainers? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterTrainersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If MainActivity has no filterTrainers, no adapter or click handlers are set up.
        if((requireActivity() as MainActivity).filterTrainers != null) {

            filterTrainers = (requireActivity() as MainActivity).filterTrainers

            binding.apply {

                itemsRV.isNestedScrollingEnabled = false
                itemsRV.adapter =
                    FilterTrainersAdapter(
                        requireActivity(),
                        this@FilterTrainersFragment,
                        filterTrainers!!.trainers
                    )

                checkboxItem.isChecked = filterTrainers!!.isChecked

                clCheckAll.setOnClickListener {
                    filterTrainers!!.isChecked = !filterTrainers!!.isChecked
                    checkboxItem.isChecked = filterTrainers!!.isChecked

                    for (i in filterTrainers!!.trainers) {
                        i.isChecked = filterTrainers!!.isChecked
                    }

                    // Rebinds every row so each checkbox shows its trainer's new flag.
                    itemsRV.adapter!!.notifyDataSetChanged()
                }

                // The checkbox toggles itself on click, so unlike the row handler above it only
                // updates the models.
                checkboxItem.setOnClickListener {
                    filterTrainers!!.isChecked = !filterTrainers!!.isChecked
                    for (i in filterTrainers!!.trainers) {
                        i.isChecked = filterTrainers!!.isChecked
                    }
                    itemsRV.adapter!!.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Sets the group and every trainer to checked and redraws; does nothing while filterTrainers
     * is null.
     */
    fun clearFilter() {
        if(filterTrainers != null) {
            filterTrainers!!.isChecked = true
            binding.checkboxItem.isChecked = true

            for (i in filterTrainers!!.trainers) {
                i.isChecked = true
            }

            binding.itemsRV.adapter!!.notifyDataSetChanged()
        }
    }

    // Keeps the "check all" state in sync with the individual trainers
    override fun onItemClick(item: Trainer) {
        // Unchecking any single trainer always clears check-all.
        if(!item.isChecked) {
            filterTrainers!!.isChecked = false
            binding.checkboxItem.isChecked = false
        } else {
            // Checking a trainer restores check-all only when no trainer is left unchecked. For
            // example, with three trainers and one still unchecked, count is 1 and the group stays
            // unchecked.
            var count = 0

            for(i in filterTrainers!!.trainers) {
                if(!i.isChecked) {
                    count++
                }
            }

            if(count == 0) {
                filterTrainers!!.isChecked = true
                binding.checkboxItem.isChecked = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}
