/*
 * Shows one week of scheduled sessions under a calendar strip and filters them by the chosen day,
 * activity and trainer. Loading is a chain: onViewCreated asks the view model for a token, the
 * token observer requests the current ISO week and the activity list, and the schedule observer
 * stores the week, rebuilds the trainer filter and calls refreshFilter. The filter state lives on
 * MainActivity as filterActivities and filterTrainers, and refreshFilter reads both. Day cells
 * change chooseDate and call refreshFilter, while scrolling the calendar moves chooseDate and
 * fetches that week.
 */
package ru.torviza.app.ui.fragments.schedule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.time.temporal.WeekFields
import java.util.Locale
import ru.torviza.app.App
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.mobifitness.filter.Activity as FilterActivity
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterActivities
import ru.torviza.app.data.remote.models.mobifitness.filter.FilterTrainers
import ru.torviza.app.data.remote.models.mobifitness.filter.Group as FilterGroup
import ru.torviza.app.data.remote.models.mobifitness.filter.Trainer as FilterTrainer
import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule
import ru.torviza.app.databinding.FragmentScheduleBinding
import ru.torviza.app.extensions.observeNew
import ru.torviza.app.helpers.dialogMessage
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.employment.EmploymentFragment
import ru.torviza.app.ui.fragments.schedule.adapter.ScheduleItemsAdapter
import ru.torviza.app.ui.fragments.schedule.adapter.ScheduleItemsListener
import timber.log.Timber

class ScheduleFragment : Fragment(), ScheduleItemsListener {

    private val component = App.appComponent
    /**
     * Created on first access, which happens in onCreateView. Injection runs once at that point
     * and is skipped when the app component is null.
     */
    private val vm: ScheduleViewModel by lazy {
        ViewModelProvider(this).get(ScheduleViewModel::class.java).also { viewModel ->
            component?.let { injectCompat(it, viewModel) }
        }
    }

    private var _binding: FragmentScheduleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    internal val binding get() = _binding!!

    /**
     * Fixed when the fragment is created, so it does not roll over at midnight while the fragment
     * lives.
     */
    val today = LocalDate.now()
    /**
     * Null means nothing is chosen yet, and refreshFilter and the day binder then treat today as
     * the selected day.
     */
    var chooseDate: LocalDate? = null
    private val itemsWeek = ArrayList<Schedule>()


    private lateinit var adapterSchedule: ScheduleItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentScheduleBinding.inflate(inflater, container, false)

        // These observers are tied to the view's lifecycle and end with this view.
        vm.error.observeNew(viewLifecycleOwner) {
            // The error string "403" sends the user back through MainActivity after auth data is
            // cleared. Any other message is shown in a dialog.
            if (it == "403") {
                vm.clearAuthData()
                startActivity(Intent(requireActivity(),MainActivity::class.java))
                requireActivity().finish()

            } else {
                dialogMessage("Ошибка",it,requireActivity())
            }
        }

        // Filtering runs after the trainer filter is rebuilt, so the list uses this week's
        // trainers.
        vm.successGetSchedule.observe(viewLifecycleOwner) {

            // The whole fetched week replaces the previous one, and refreshFilter later picks the
            // chosen day out of this list.
            itemsWeek.clear()
            itemsWeek.addAll(it)
            binding.progress.visibility = View.GONE

            val trainers = ArrayList<FilterTrainer>()
            for (schedule in it) {
                schedule.trainers.forEach {
                    val newTrainer = FilterTrainer(
                        it.id,
                        it.title,
                        isChecked = true
                    )
                    // Deduplication relies on FilterTrainer equality. Every trainer starts
                    // checked, so on each load the trainer filter resets to all selected.
                    if (!trainers.contains(newTrainer)) {
                        trainers.add(newTrainer)
                    }
                }
            }
            (requireActivity() as MainActivity).filterTrainers = FilterTrainers(trainers)
            refreshFilter()

        }
        vm.successGetToken.observe(viewLifecycleOwner) {
            // This is the second step of the loading chain started by getToken in onViewCreated.
            // An empty or null token stops the chain here.
            if (!it.isNullOrEmpty()) {

                // Weeks start on Monday and week 1 is the first week with at least four days in
                // the new year, the ISO rule. For example, Jan 1 falling on a Friday belongs to
                // the previous year's last week, so the week-based year is sent with it.
                val firstDayOfWeek = WeekFields.of(DayOfWeek.MONDAY, 4).weekOfWeekBasedYear()
                val weekNumber = today.get(firstDayOfWeek)
                vm.getSchedule(today.get(IsoFields.WEEK_BASED_YEAR),weekNumber)

                vm.getActivities()

            }
        }
        // Builds activity groups from the response with every group and activity checked. Unlike
        // the schedule observer, it does not call refreshFilter.
        vm.successGetActivities.observe(viewLifecycleOwner) {

            val groups = ArrayList<FilterGroup>()
            it.forEach { item ->
                val activities = ArrayList<FilterActivity>()
                item.activityTypes.forEach { type ->
                    type.activities.forEach { activity ->
                        val newActivity = FilterActivity(
                            activity.id,
                            activity.title,
                            isChecked = true
                        )

                        if (!activities.contains(newActivity)) {
                            activities.add(newActivity)
                        }
                    }
                }
                val newGroup = FilterGroup(
                    activities,
                    item.id,
                    item.title,
                    isChecked = true
                )
                if (!groups.contains(newGroup)) {
                    groups.add(newGroup)
                }
            }
            (requireActivity() as MainActivity).filterActivities =
                FilterActivities(groups, isChecked = true)


        }

        // Starts empty. Only refreshFilter fills it.
        adapterSchedule = ScheduleItemsAdapter(requireActivity(), this, mutableListOf<Schedule>())


        return binding.root
    }

    // The component's inject method is looked up by name at runtime
    private fun injectCompat(component: Any, target: ScheduleViewModel) {
        // getMethod needs a public method named inject that takes a ScheduleViewModel, and it
        // throws NoSuchMethodException if the component has none.
        component.javaClass.getMethod("inject", ScheduleViewModel::class.java).invoke(component, target)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).apply {
            setTitle("Занятия")
            setLockDrawer(false)
            setToolBarIcons("Schedule")
            setVisibleSlider(false)
            setCheckedItemDrawer(R.id.nav_schedule)
        }
        binding.itemsRV.apply {
            isNestedScrollingEnabled = false
            adapter = adapterSchedule
        }


        binding.calendarView.dayBinder = object : DayBinder<ScheduleDayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = ScheduleDayViewContainer(this@ScheduleFragment, view)

            // Called every time we need to reuse a container.
            override fun bind(container: ScheduleDayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                val roundBgView = container.exFourRoundBgView
                textView.text = day.date.dayOfMonth.toString()
                ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)

                // && binds tighter than ||, so today is highlighted only while chooseDate is null;
                // otherwise only the chosen date is.
                if (day.date == today && chooseDate == null || day.date == chooseDate) {
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
                    roundBgView.visibility = View.VISIBLE
                    roundBgView.setBackgroundResource(R.drawable.bg_calendar_single)
                } else {
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
                    roundBgView.visibility = View.INVISIBLE
                    roundBgView.background = null
                }

                // Past days are dimmed to 30% opacity, the same rule the cell click uses to ignore
                // them.
                textView.alpha = if (day.date >= today) 1f else 0.3f

            }
        }

        val currentMonth = YearMonth.now()
        val startMonth = currentMonth
        // The calendar spans the current month and the next two, three months in all.
        val endMonth = currentMonth.plusMonths(2)

        val myLocale = Locale("ru", "RU")
        // The ru-RU locale gives Monday, which matches the Monday-based week numbering sent to
        // getSchedule.
        val firstDayOfWeek = WeekFields.of(myLocale).firstDayOfWeek

        binding.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        binding.calendarView.scrollToDate(today)


        binding.rlPrev.setOnClickListener {

            // Steps one week back from the first visible day. For example, a strip starting on the
            // 11th scrolls to the 4th.
            val day = binding.calendarView.findFirstVisibleDay()!!
            val newStart = day.date.minusDays(7)

            binding.calendarView.scrollToDate(newStart)
        }
        binding.rlNext.setOnClickListener {

            val day = binding.calendarView.findFirstVisibleDay()!!
            val newStart = day.date.plusDays(7)

            binding.calendarView.scrollToDate(newStart)
        }

        // When the visible range changes, the first shown day becomes the chosen date, clamped to
        // today. For example, if the strip starts Monday and today is Wednesday, Wednesday is
        // chosen. The week containing it is then fetched, and the schedule observer refilters the
        // list.
        binding.calendarView.setMonthScrollListener { month ->

            val start = month.weekDays.first().first().date
            val end = month.weekDays.last().last().date

            chooseDate = if (start < today) {
                today
            } else {
                start
            }
            binding.calendarView.notifyCalendarChanged()

            val firstDayOfWeek = WeekFields.of(DayOfWeek.MONDAY, 4).weekOfWeekBasedYear()
            // The year passed alongside is the week-based year, not the calendar year. Near New
            // Year they can differ, for example Dec 30 may be in week 1.
            val weekNumber = chooseDate!!.get(firstDayOfWeek)

            binding.progress.visibility = View.VISIBLE
            vm.getSchedule(chooseDate!!.get(IsoFields.WEEK_BASED_YEAR),weekNumber)
        }
        // The spinner stays visible until the schedule observer hides it.
        binding.progress.visibility = View.VISIBLE
        vm.getToken()

    }

    /**
     * Filters in two passes over itemsWeek: first by day and checked activity, then by checked
     * trainer. The result replaces the adapter's list.
     */
    fun refreshFilter() {
        val tempItems = arrayListOf<Schedule>()
        val items = arrayListOf<Schedule>()

        val formatterOut = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        itemsWeek.forEach {item->

            Timber.e("____ITEM____ $item")


            // The offset is parsed and then dropped, so the wall-clock time stays as written. For
            // example, 10:00+03:00 becomes 10:00. A string without an offset throws here.
            val startDate = LocalDateTime.parse(item.datetime,formatterOut)

            val tempDate = chooseDate ?: today

            // Only the day-of-year numbers of the session and the chosen day are compared.
            if (startDate.dayOfYear == tempDate.dayOfYear){

                // When no activity filter has been loaded yet, every session on the day passes
                // this pass.
                if ((requireActivity() as MainActivity).filterActivities != null) {
                    for (group in (requireActivity() as MainActivity).filterActivities!!.groups) {
                        for (activity in (group.activities)) {
                            if (activity.isChecked && item.activity.id == activity.id){
                                tempItems.add(item)
                            }
                        }
                    }
                }
                else{
                    tempItems.add(item)
                }
            }
        }

        tempItems.forEach { item->
            Timber.e("____ITEM____1 $item")

            if ((requireActivity() as MainActivity).filterTrainers != null) {

                val trainers = (requireActivity() as MainActivity).filterTrainers!!.trainers

                // A session passes if any checked trainer's id is among its trainers' ids. The
                // break adds it once even when several trainers match.
                val itemTrainersIds = ArrayList<Any?>()

                item.trainers.forEach {
                    itemTrainersIds.add(
                        it.id
                    )
                }
                for (trainer in trainers) {
                    if (trainer.isChecked){
                        if (itemTrainersIds.contains(trainer.id)){
                            items.add(item)
                            break
                        }
                    }
                }
            }
            else{
                items.add(item)
            }
        }
        binding.apply {
            // Replaces the shown list and returns to the top.
            adapterSchedule.clearAndAddAll(items)
            binding.itemsRV.smoothScrollToPosition(0)
        }
    }

    /**
     * Opens the session details on top of this screen with the session id and token as string
     * arguments. The back-stack entry lets Back return here, and executePendingTransactions runs
     * the commit at once.
     */
    override fun onItemClick(item: Schedule) {

        val bundleSend = Bundle()
        bundleSend.putString("employment_id", item.id.toString())
        bundleSend.putString("token", vm.token)

        val toFragment = EmploymentFragment()
        toFragment.arguments = bundleSend
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, toFragment, "EmploymentFragment")
            .addToBackStack("ScheduleFragment")
            .commit()

        requireActivity().supportFragmentManager.executePendingTransactions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }


}
