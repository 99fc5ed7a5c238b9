/*
 * Runs the home screen inside MainActivity: it sets the activity's toolbar, slider and drawer
 * state, shows the cart count, and opens the basket, course, class and schedule screens by
 * replacing fragment_container. Errors from HomeViewModel either end the session, for "403", or
 * appear in a dialog. The view binding exists only between onCreateView and onDestroyView, and
 * setCountInCart checks for it so it can be called at any time.
 */
package ru.torviza.app.ui.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.databinding.FragmentHomeBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesFragment
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesFragment
import ru.torviza.app.ui.fragments.schedule.ScheduleFragment

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read while no view exists, so only view-lifetime code may use it.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use; the provider gives a recreated fragment the same HomeViewModel, whose
     * fields are then injected again.
     */
    private val vm by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java].also { App.appComponent.inject(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this@HomeFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    /**
     * The host must be MainActivity; the casts here and below throw otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolBarIcons("Home")
        (activity as MainActivity).setVisibleSlider(true)
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setCheckedItemDrawer(R.id.nav_home)

        // Observed with the view as owner, so the observer ends with this fragment's view.
        vm.error.observeNew(viewLifecycleOwner) {
            // Exactly "403" ends the session: the stored id, token and email are overwritten, a
            // new MainActivity starts and the current one finishes.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else dialogMessage("Ошибка", it, requireActivity())
        }

        binding.apply {
            // With no cart the count keeps the layout's text.
            if ((requireActivity() as MainActivity).cart != null) {
                textCountInCart.text = (requireActivity() as MainActivity).cart!!.items.size.toString()
            }

            // Each tile swaps in its screen under a tag and adds a back stack entry named
            // "HomeFragment", so Back returns here.
            rlCart.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, BasketFragment(), "BasketFragment")
                    .addToBackStack("HomeFragment").commit()
                // Runs the commit now instead of on a later main-thread pass.
                requireActivity().supportFragmentManager.executePendingTransactions()
            }

            rlAllOnlineCourses.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        OnlineCoursesCategoriesFragment(),
                        "OnlineCoursesCategoriesFragment"
                    )
                    .addToBackStack("HomeFragment").commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }

            rlAllOnlineClasses.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, OnlineClassesFragment(), "OnlineClassesFragment")
                    .addToBackStack("HomeFragment").commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }

            rlMyOnline.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, MyOnlineFragment(), "MyOnlineFragment")
                    .addToBackStack("HomeFragment").commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }

            rlSchedule.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ScheduleFragment(), "ScheduleFragment")
                    .addToBackStack("HomeFragment").commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        }
    }

    fun setCountInCart(count: Int) {
        // Skips the update when the view is gone rather than hitting the throwing getter.
        if (_binding != null) binding.textCountInCart.text = "$count"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold its
        // destroyed views.
        _binding = null
    }
}
