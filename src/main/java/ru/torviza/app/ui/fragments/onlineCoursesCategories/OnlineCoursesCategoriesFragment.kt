/*
 * Shows the list of online course categories. On view creation it registers observers on the view
 * model, shows the spinner and asks for categories, then fills the RecyclerView when they arrive.
 * Tapping a category opens OnlineCoursesFragment with that category's id and title. An error
 * either opens a dialog or, for "403", wipes the saved auth data and restarts MainActivity. Fields
 * are injected in onCreate, and the view model is created lazily on first use.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse
import ru.torviza.app.databinding.FragmentOnlineCoursesCategoriesBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesFragment
import ru.torviza.app.ui.fragments.onlineCoursesCategories.adapter.OnlineCoursesCategoriesAdapter
import ru.torviza.app.ui.fragments.onlineCoursesCategories.adapter.OnlineCoursesCategoriesListener

class OnlineCoursesCategoriesFragment : Fragment(), OnlineCoursesCategoriesListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exists only from here until onDestroyView, and reading binding outside that
        // window throws.
        _binding = FragmentOnlineCoursesCategoriesBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setData(items: List<OnlineCoursesCategoryResponse>) {
        binding.progress.visibility = View.GONE

        // A new adapter is built each time results arrive, so the whole previous list is replaced.
        val recyclerView = binding.itemsRV
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = OnlineCoursesCategoriesAdapter(requireContext(), this, items)
    }

    override fun onItemClick(item: OnlineCoursesCategoryResponse) {
        val bundleSend = Bundle()
        // OnlineCoursesFragment reads its category from the "category_id" and "title" keys.
        bundleSend.putInt("category_id", item.id)
        bundleSend.putString("title", item.displayName)
        val fragment = OnlineCoursesFragment()
        fragment.arguments = bundleSend

        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "OnlineCoursesFragment")
            .addToBackStack("OnlineCoursesCategoriesFragment")
            .commit()

        // Runs the committed transaction at once instead of on a later main-loop pass, so the new
        // fragment is in place when this returns.
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolBarIcons("Gallery")
        (activity as MainActivity).setVisibleSlider(false)
        (activity as MainActivity).setTitle("Онлайн курсы в записи")
        (activity as MainActivity).setLockDrawer(false)
        (activity as MainActivity).setCheckedItemDrawer(R.id.nav_all_online_courses_categories)

        // Observers use the view as owner, so they end with this view.
        vm.error.observeNew(viewLifecycleOwner, {
            binding.progress.visibility = View.GONE
            // The view model maps an HTTP 403 to this exact string, and it is treated as lost
            // authorization.
            if (it == "403") {
                // Saved credentials are cleared before MainActivity is relaunched, and the current
                // activity is then finished so it does not stay under the new one.
                vm.clearAuthData()

                val intent = Intent(requireActivity(), MainActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            } else {
                dialogMessage(
                    "Ошибка",
                    it,
                    requireActivity(),
                )
            }
        })

        vm.successGetCategories.observe(viewLifecycleOwner, {
            setData(it)
        })

        // The spinner stays until setData or an error hides it.
        binding.progress.visibility = View.VISIBLE
        vm.loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view hierarchy while the fragment itself may still sit on
        // the back stack.
        _binding = null
    }

    /**
     * Resolved on first access in onViewCreated, so the provider lookup and reflective injection
     * run only after the fragment is attached.
     */
    private val vm: OnlineCoursesCategoriesViewModel by lazy(ViewModelInitializer(
        this,
        App.appComponent
    ))
    private val binding get() = _binding!!
    private var _binding: FragmentOnlineCoursesCategoriesBinding? = null
}
