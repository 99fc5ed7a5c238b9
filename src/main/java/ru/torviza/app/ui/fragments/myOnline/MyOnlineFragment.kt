/*
 * Shows the signed-in user's online classes and courses in one RecyclerView, which switches
 * between two adapters through a pair of tab buttons. When no token is stored, only a login button
 * is shown and nothing is loaded. Otherwise the view model is asked to load both lists, and its
 * LiveData results fill the matching adapter. Errors from the view model either show a dialog or,
 * for a "403" code, clear auth data and restart MainActivity. Tapping an item replaces the shared
 * fragment container with a class, course or section-wise course screen.
 */
package ru.torviza.app.ui.fragments.myOnline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.MyOnlineResponse
import ru.torviza.app.databinding.FragmentMyOnlineBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment
import ru.torviza.app.ui.fragments.myOnline.adapter.MyOnlineItemsAdapter
import ru.torviza.app.ui.fragments.myOnline.adapter.MyOnlineItemsListener
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassFragment
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseFragment

class MyOnlineFragment : Fragment(), MyOnlineItemsListener {

    // The view model gets its dependencies through the component's inject method, looked up by reflection
    private val vm: MyOnlineViewModel by lazy {
        val vm = ViewModelProvider(this)[MyOnlineViewModel::class.java]
        if (App.appComponent != null) {
            // getMethod looks up inject on the component's runtime class and throws if no public
            // overload taking MyOnlineViewModel exists. When appComponent is null, the view model
            // is returned without injection; the first access happens in onCreateView.
            val method = App.appComponent!!::class.java.getMethod("inject", MyOnlineViewModel::class.java)
            method.invoke(App.appComponent, vm)
        }
        return@lazy vm
    }

    private var _binding: FragmentMyOnlineBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because reading it while _binding
     * is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Each adapter keeps its own list, so switching tabs swaps which adapter the RecyclerView
     * shows without reloading anything.
     */
    private lateinit var adapterClasses: MyOnlineItemsAdapter
    private lateinit var adapterCourses: MyOnlineItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOnlineBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Observers are tied to this view's lifecycle, so they stop with it and touch binding only
        // while it is set.
        vm.error.observeNew(viewLifecycleOwner){
            binding.progress.visibility = View.GONE
            // A "403" error text is treated as lost authorization: stored auth data is cleared, a
            // new MainActivity is started and the current host activity is finished, so back does
            // not return here.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                dialogMessage("Ошибка", it, requireActivity())
            }
        }

        // The spinner is hidden when classes arrive or on an error; the courses result does not
        // affect it.
        vm.successGetClasses.observe(viewLifecycleOwner){
            binding.progress.visibility = View.GONE
            adapterClasses.clearAndAddAll(it)
        }

        vm.successGetCourses.observe(viewLifecycleOwner){
            adapterCourses.clearAndAddAll(it)
        }

        // The adapters are assigned after the observers are registered. This works because
        // LiveData delivers values only once the view lifecycle is started, which comes after
        // onCreateView returns.
        adapterClasses = MyOnlineItemsAdapter(requireActivity(), this, mutableListOf())
        adapterCourses = MyOnlineItemsAdapter(requireActivity(), this, mutableListOf())

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).apply {
            setTitle("Мои онлайн курсы/классы")
            setLockDrawer(false)
            setToolBarIcons("My")
            setVisibleSlider(false)
            setCheckedItemDrawer(R.id.nav_my_all_online_courses)
        }
        val token = vm.shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        // A null or empty token means not signed in: only the login button is made visible, the
        // tabs and list are not, and no loading starts.
        if (token.isNullOrEmpty()){
            binding.btnAuth.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, LoginFragment(), "LoginFragment")
                        .addToBackStack("ProfileFragment")
                        .commit()
                    // executePendingTransactions applies the replacement at once rather than on a
                    // later main-thread pass; the item handlers below do the same.
                    requireActivity().supportFragmentManager.executePendingTransactions()
                }
            }
        } else {
            binding.apply {
                llTabs.visibility = View.VISIBLE
                itemsRV.apply {
                    visibility = View.VISIBLE
                    isNestedScrollingEnabled = false
                    // The classes list is shown first; the courses list appears only after its tab
                    // is tapped.
                    adapter = adapterClasses
                }
            }

            // Both requests start together, and neither waits on the other.
            binding.progress.visibility = View.VISIBLE
            vm.loadClasses()
            vm.loadCourses()

            // Selecting a tab fills it black with white text, resets the other tab to the bordered
            // style, then points the RecyclerView at that tab's adapter.
            binding.rlClasses.setOnClickListener {
                binding.rlClasses.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.textClasses.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.rlCourses.setBackgroundResource(R.drawable.ripple_rectangle_black_border)
                binding.textCourses.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.itemsRV.apply {
                    adapter = adapterClasses
                }
            }

            // This mirrors the classes handler with the two tabs' roles swapped.
            binding.rlCourses.setOnClickListener {
                binding.rlClasses.setBackgroundResource(R.drawable.ripple_rectangle_black_border)
                binding.textClasses.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.rlCourses.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.textCourses.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.itemsRV.apply {
                    adapter = adapterCourses
                }
            }

        }
    }

    override fun onItemClick(item: MyOnlineResponse) {
        // An item whose type is neither CLASS nor COURSE opens nothing.
        if (item.type == MyOnlineResponse.Type.CLASS){
            val bundleSend = Bundle()
            // The id is passed as an Int under the key class_id, converted from realProductId with
            // toInt().
            bundleSend.putInt("class_id", item.realProductId.toInt())
            val onlineClassFragment = MyOnlineClassFragment().apply { arguments = bundleSend }
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, onlineClassFragment, "MyOnlineClassFragment")
                .addToBackStack("MyOnlineClassFragment")
                .commit()
            requireActivity().supportFragmentManager.executePendingTransactions()
        } else if (item.type == MyOnlineResponse.Type.COURSE){
            val bundleSend = Bundle()
            bundleSend.putInt("course_id", item.realProductId.toInt())
            // Both course screens get the same bundle, and only the sectionwise flag picks one.
            // For example, sectionwise true and dripFeed false open MySectionwiseCourseFragment
            // with drip_feed false. Course screens use the back stack name "MyOnlineFragment",
            // while classes use "MyOnlineClassFragment".
            bundleSend.putBoolean("drip_feed", item.dripFeed)
            if (!item.sectionwise){
                val myCourseFragment = MyCourseFragment().apply { arguments = bundleSend }
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, myCourseFragment, "MyCourseFragment")
                    .addToBackStack("MyOnlineFragment")
                    .commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            } else {
                val mySectionwiseCourseFragment = MySectionwiseCourseFragment().apply { arguments = bundleSend }
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, mySectionwiseCourseFragment, "MySectionwiseCourseFragment")
                    .addToBackStack("MyOnlineFragment")
                    .commit()
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view while the fragment waits on the back stack. The
        // view model stays, and the next onCreateView makes new empty adapters, which the
        // observers registered there refill from the view model's LiveData.
        _binding = null
    }

}
