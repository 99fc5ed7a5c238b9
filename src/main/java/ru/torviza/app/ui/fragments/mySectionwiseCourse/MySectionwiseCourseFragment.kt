/*
 * Shows one course: a sectioned lesson list, plus tabs that switch to the course description and
 * the instructor card. onCreateView registers the view-model observers and builds the list
 * adapter. onViewCreated sets up the host activity's toolbar, wires the three tab buttons, reads
 * "course_id" and starts two independent loads whose results arrive through separate LiveData. An
 * error of "403" clears the saved auth data and restarts MainActivity. Any other error is shown in
 * a dialog. Video players are released on pause, and the binding is dropped when the view is
 * destroyed.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse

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
import ru.torviza.app.data.remote.models.MySectionwiseResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.databinding.FragmentMyCourseBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.mySectionwiseCourse.courseAdapter.MySectionwiseCourseItemsAdapter
import ru.torviza.app.ui.fragments.mySectionwiseCourse.courseAdapter.MySectionwiseCourseItemsListener

class MySectionwiseCourseFragment : Fragment() , MySectionwiseCourseItemsListener {

    private val component = App.appComponent
    /**
     * Created on first access, which happens in onCreateView, and scoped to this fragment. When
     * appComponent is null, injection into the view model is skipped.
     */
    private val vm by lazy {
        ViewModelProvider(this)[MySectionwiseCourseViewModel::class.java]
            .apply { component?.inject (this) }
    }

    private var _binding: FragmentMyCourseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned after the observers are registered. This is still in time because LiveData
     * dispatches to viewLifecycleOwner only once that lifecycle reaches STARTED, after
     * onCreateView returns.
     */
    private lateinit var adapterItems : MySectionwiseCourseItemsAdapter

    /**
     * Stays 0 when the arguments bundle has no "course_id" entry.
     */
    private var courseId = 0
    private var dripFeed = false

    companion object {
        const val VIMEO_ACCESS_TOKEN = "YOUR_VIMEO_ACCESS_TOKEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCourseBinding.inflate(inflater, container, false)

        // The error payload is compared as a string, so only the exact text "403" takes the
        // re-login path.
        vm.error.observeNew(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            if (it == "403") {
                vm.clearAuthData()

                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            } else dialogMessage("Ошибка", it, requireActivity())
        }

        vm.successGetMySectionwiseCourse.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            // Replaces the whole list rather than appending, so a repeated load does not duplicate
            // sections.
            adapterItems.clearAndAddAll(it)
        }

        vm.successGetCourse.observe(viewLifecycleOwner) {
            setCourse(it)
        }

        adapterItems = MySectionwiseCourseItemsAdapter(requireActivity(), this, mutableListOf())

        return binding.root
    }

    /**
     * Every cast below throws ClassCastException if this fragment is hosted by any activity other
     * than MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setTitle("Мои онлайн курсы/классы")
        (activity as MainActivity).setLockDrawer(true)
        (activity as MainActivity).setToolBarIcons("MyCourse")
        (activity as MainActivity).setVisibleSlider(false)

        binding.apply {
            itemsRV.apply {
                // Disabled, presumably so the list scrolls together with its parent rather than on
                // its own.
                isNestedScrollingEnabled = false
                adapter = adapterItems
            }

            // The three tab handlers follow one pattern. The chosen tab turns black with white
            // text, and the other two get the white ripple with black text. Plan shows the
            // RecyclerView. Info and Instructors share scrollView and use reViewInfo and
            // reViewInstructor to pick which group inside it is visible. Until a tab is clicked,
            // visibility comes from the layout.
            rlPlan.setOnClickListener {
                rlPlan.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                rlInfo.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                rlInstructors.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                itemsRV.visibility = View.VISIBLE
                scrollView.visibility = View.GONE

                reViewInfo(false)
                reViewInstructor(false)
            }

            rlInfo.setOnClickListener {
                rlPlan.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                rlInfo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                rlInstructors.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                itemsRV.visibility = View.GONE
                scrollView.visibility = View.VISIBLE

                reViewInfo(true)
                reViewInstructor(false)
            }

            rlInstructors.setOnClickListener {
                rlPlan.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textPlan.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                rlInfo.setBackgroundResource(R.drawable.ripple_rectangle_white)
                textInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                rlInstructors.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                textInstructors.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                itemsRV.visibility = View.GONE
                scrollView.visibility = View.VISIBLE

                reViewInfo(false)
                reViewInstructor(true)
            }
        }

        // requireArguments throws if the fragment was created without any arguments bundle.
        courseId = requireArguments().getInt("course_id", 0)

        // The spinner is hidden when the sectioned list arrives or on an error. Course info leaves
        // it visible.
        binding.progress.visibility = View.VISIBLE
        // Both requests use the same id. Their results can arrive in either order, because each
        // one updates only its own views.
        vm.loadMyCourse(courseId)
        vm.loadCourse(courseId)
    }

    private fun setCourse(item: OnlineCourseInfoResponse) {
        binding.textTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        binding.textDesc.text = HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        if (item.instructor != null) {
            binding.textInstructorName.text = item.instructor.name
            binding.textInstructorSpecialization.text = item.instructor.specialization

            Glide.with(binding.imageInstructor.context)
                .load("https://${item.instructor.avatar}")
                .into(binding.imageInstructor)
        }
    }

    /**
     * Only the info icon and description are toggled; the title is not touched.
     */
    private fun reViewInfo(status: Boolean) {
        if (status) {
            binding.iconInfo.visibility = View.VISIBLE
            binding.textDesc.visibility = View.VISIBLE
        } else {
            binding.iconInfo.visibility = View.GONE
            binding.textDesc.visibility = View.GONE
        }
    }

    /**
     * Shows or hides all four instructor views together.
     */
    private fun reViewInstructor(status: Boolean) {
        if (status) {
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

    override fun onPause() {
        super.onPause()
        // Stops any Jzvd player so that playback does not continue after the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onItemClick(item: MySectionwiseResponse) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not retained. The
        // viewLifecycleOwner observers stop at the same point.
        _binding = null
    }
}
