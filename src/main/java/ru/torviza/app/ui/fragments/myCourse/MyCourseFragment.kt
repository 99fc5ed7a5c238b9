/*
 * Shows one online course in three tabs: a plan list, a description, and instructor details. Each
 * tab click recolours the three tab headers and swaps which views are visible. After the view is
 * created, the fragment reads the course id from its arguments, shows a spinner and asks the view
 * model for two things: the course item list and the course info. Observers registered in
 * onCreateView then fill the adapter or the text and image views, or handle an error. Leaving the
 * screen releases video players and drops the view binding.
 */
package ru.torviza.app.ui.fragments.myCourse

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.MyCourseResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.databinding.FragmentMyCourseBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.myCourse.courseAdapter.MyCourseItemsAdapter
import ru.torviza.app.ui.fragments.myCourse.courseAdapter.MyCourseItemsListener

class MyCourseFragment : Fragment(), MyCourseItemsListener {

    private val component = App.appComponent

    // The view model is created on first use and injected by the app component
    private val vm: MyCourseViewModel by lazy {
        // The provider scopes the model to this fragment, so a recreated fragment gets the
        // retained instance and injects it again on its first access.
        ViewModelProvider(this)[MyCourseViewModel::class.java].also {
            component.inject(it)
        }
    }

    private var _binding: FragmentMyCourseBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    private var dripFeed = false

    private var courseId = 0

    /**
     * Assigned in onCreateView and must exist before either data observer delivers a list or
     * course.
     */
    private lateinit var adapterItems: MyCourseItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.appComponent.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCourseBinding.inflate(inflater, container, false)

        // Any error hides the spinner, including errors from loadCourse, which otherwise never
        // touches it.
        vm.error.observeNew(viewLifecycleOwner) { message ->
            binding.progress.visibility = View.GONE
            // An error text of exactly "403" is treated as an auth failure rather than shown:
            // stored auth is cleared and MainActivity is restarted in place of the current
            // activity.
            if(message == "403") {
                // токен не прошел, необходимо его перегенерировать
                vm.clearAuthData()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else {
                // выведем сообщение об ошибке
                dialogMessage("Ошибка", message, requireActivity())
            }
        }
        vm.successGetMyCourse.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // Each delivery replaces the whole adapter content, so a repeated load does not
            // duplicate items.
            adapterItems.clearAndAddAll(it)
        }
        vm.successGetCourse.observe(viewLifecycleOwner) {
            setCourse(it)
        }

        // Starts empty and is filled only by the successGetMyCourse observer above.
        adapterItems = MyCourseItemsAdapter(requireActivity(), mutableListOf(), false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setTitle("Мои онлайн курсы/классы")
        (activity as MainActivity).setLockDrawer(lock = true)
        (activity as MainActivity).setToolBarIcons("MyCourse")
        (activity as MainActivity).setVisibleSlider(false)

        binding.itemsRV.apply {
            isNestedScrollingEnabled = false
            adapter = adapterItems
        }

        // Plan tab: black header with white text, the other two reset to the white ripple, and the
        // list replaces the scroll view with both of its sections hidden.
        binding.rlPlan.setOnClickListener {
            binding.rlPlan.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.rlInfo.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.rlInstructors.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            binding.itemsRV.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE

            reViewInfo(false)
            reViewInstructor(false)
        }

        // Info and Instructors share the scroll view and differ only in which section reViewInfo
        // or reViewInstructor exposes.
        binding.rlInfo.setOnClickListener {
            binding.rlPlan.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.rlInfo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.rlInstructors.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            binding.itemsRV.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

            reViewInfo(true)
            reViewInstructor(false)
        }

        binding.rlInstructors.setOnClickListener {
            binding.rlPlan.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.rlInfo.setBackgroundResource(R.drawable.ripple_rectangle_white)
            binding.textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.rlInstructors.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.itemsRV.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

            reViewInfo(false)
            reViewInstructor(true)
        }

        val bundle = requireArguments()
        // requireArguments throws if no bundle was passed, and a missing key yields course id 0.
        courseId = bundle.getInt("course_id",0)

        // The spinner is hidden by the successGetMyCourse observer or an error.
        binding.progress.visibility = View.VISIBLE
        // Both requests start together; their results arrive through separate observers in any
        // order.
        vm.loadMyCourse(courseId)
        vm.loadCourse(courseId)
    }

    private fun setCourse(item: OnlineCourseInfoResponse) {
        // fromHtml followed by toString keeps only the plain text, so "<b>Yoga</b>" is shown as
        // "Yoga".
        binding.textTitle.text =
            HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.textDesc.text =
            HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // With no instructor, the instructor views keep whatever the layout gave them.
        item.instructor?.let {
            binding.textInstructorName.text = it.name
            binding.textInstructorSpecialization.text = it.specialization
            Glide.with(binding.imageInstructor.context)
                .load("https://${it.avatar}")
                .into(binding.imageInstructor)
        }
    }

    /**
     * Shows or hides the description and its icon as a pair; the instructor views are handled
     * separately.
     */
    private fun reViewInfo(exposed: Boolean) {
        if(exposed) {
            binding.iconInfo.visibility = View.VISIBLE
            binding.textDesc.visibility = View.VISIBLE
        } else {
            binding.iconInfo.visibility = View.GONE
            binding.textDesc.visibility = View.GONE
        }
    }
    /**
     * All four instructor views switch together, so the tab never shows a partial set.
     */
    private fun reViewInstructor(exposed: Boolean) {
        if(exposed) {
            binding.iconInstagram.visibility = View.VISIBLE
            binding.textInstructorName.visibility = View.VISIBLE
            binding.textInstructorSpecialization.visibility = View.VISIBLE
            binding.imageInstructor.visibility = View.VISIBLE
        } else {
            binding.iconInstagram.visibility = View.GONE
            binding.textInstructorName.visibility = View.GONE
            binding.textInstructorSpecialization.visibility = View.GONE
            binding.imageInstructor.visibility = View.GONE
        }
    }

    override fun onItemClick(item: MyCourseResponse) {

    }

    override fun onPause() {
        super.onPause()
        // Stops Jzvd video players when the fragment pauses, so playback does not continue off
        // screen.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after the view is destroyed lets that view hierarchy be collected
        // while the fragment instance lives on.
        _binding = null
    }

    companion object {
        const val VIMEO_ACCESS_TOKEN = "YOUR_VIMEO_ACCESS_TOKEN"
    }
}
