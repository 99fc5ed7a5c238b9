/*
 * Shows the events returned by EventsViewModel in a list and opens EventFragment for a tapped
 * event. onCreateView inflates the binding and subscribes to the view model's error and list
 * LiveData. onViewCreated then sets up the MainActivity title, drawer and toolbar, shows the
 * spinner and calls loadEvents. The result of that call reaches setData through the list observer.
 * An error of "403" clears the stored login data and restarts MainActivity, while any other error
 * is shown in a dialog. The binding is valid only between onCreateView and onDestroyView.
 */
package ru.torviza.app.ui.fragments.events

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.databinding.FragmentEventsBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.event.EventFragment
import ru.torviza.app.ui.fragments.events.adapter.EventsAdapter
import ru.torviza.app.ui.fragments.events.adapter.EventsListener

class EventsFragment : Fragment(), EventsListener {

    private var _binding: FragmentEventsBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val component = App.appComponent

    /**
     * Resolved on first use, and the ViewModel's fields are injected at that point.
     * ViewModelProvider hands back the retained instance after the fragment is recreated, so
     * injection can run again on the same object.
     */
    private val vm: EventsViewModel by lazy {
        ViewModelProvider(this).get(EventsViewModel::class.java)
            .let  {
                component.inject(it)
                it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentEventsBinding.inflate(inflater, container, false)

        vm.error.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // The view model posts the literal "403" only for an HTTP 403, which is treated here
            // as a rejected session.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else dialogMessage("Ошибка", it, requireActivity())
        }

        // Each emitted list rebuilds the adapter through setData.
        vm.successGetEvents.observe(viewLifecycleOwner) {
           setData(it)
        }

        return binding.root

    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setTitle("Мероприятия")

        (activity as MainActivity).setLockDrawer(false)

        (activity as MainActivity).setToolBarIcons("Events")

        (activity as MainActivity).setVisibleSlider(false)

        (activity as MainActivity).setCheckedItemDrawer(R.id.nav_events)

        // setData or an error hides the spinner.
        binding.progress.visibility = View.VISIBLE

        // The observers were registered in onCreateView, before this call, so the result is
        // delivered to setData or to the error handler.
        vm.loadEvents()

    }

    private fun setData(items : List<EventResponse>) {
        binding.progress.visibility = View.GONE
        with (binding.itemsRV) {
            isNestedScrollingEnabled = false
            // A new adapter is built on every call, with this fragment as the listener, so taps
            // come back to onItemClick.
            adapter = EventsAdapter(requireActivity(), this@EventsFragment, items)
        }
    }

    override fun onItemClick(item: EventResponse) {

        val bundleSend = Bundle().apply {
            // The tapped event's id is passed under the key "event_id".
            putInt("event_id", item.id)
        }
        // Replacing the container and adding a back-stack entry lets Back return to this list.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EventFragment().apply{ arguments = bundleSend }, "EventFragment")
            .addToBackStack("EventsFragment")
            .commit()
        // Runs the committed transaction now instead of at a later point.
        requireActivity().supportFragmentManager.executePendingTransactions()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
