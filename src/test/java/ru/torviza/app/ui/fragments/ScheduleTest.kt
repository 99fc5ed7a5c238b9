/*
 * Exercises the schedule: a week-strip calendar whose chosen day decides the sessions listed, a
 * filter of activities and trainers, and a session's own screen with its share buttons. Expected
 * sessions come from timetable, keyed by weekday, so the checks follow whatever the current date
 * is. today and nextMonday are computed when the test object is built. Helpers read the strip's
 * cells, the cell marked as chosen, the session titles and the action bar title. The filter
 * helpers switch a ViewPager2 tab and find that tab's fragment view before reading its rows and
 * checkboxes.
 */
package ru.torviza.app.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.kizitonwose.calendarview.CalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torviza.app.AppUiTest
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.employment.EmploymentFragment
import ru.torviza.app.ui.fragments.home.HomeFragment
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterFragment
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.FilterActivitiesFragment
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.FilterTrainersFragment

@RunWith(RobolectricTestRunner::class)
class ScheduleTest : AppUiTest() {

    private val today = LocalDate.now()
    /**
     * TemporalAdjusters.next is strictly after today. From a Wednesday the 10th it gives Monday
     * the 15th, and from a Monday the 15th it gives the 22nd, so it matches the first day of the
     * following week.
     */
    private val nextMonday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))

    /** The sessions of each weekday in the server's weekly timetable. */
    private val timetable = mapOf(
        DayOfWeek.MONDAY to listOf("Хатха-йога", "Пилатес"),
        DayOfWeek.WEDNESDAY to listOf("Йога-нидра", "Хатха-йога"),
        DayOfWeek.FRIDAY to listOf("Пилатес"),
        DayOfWeek.SATURDAY to listOf("Хатха-йога"),
        DayOfWeek.SUNDAY to listOf("Йога-нидра")
    )

    /**
     * Each child of the calendar view is taken as one day cell of the shown week, in order. The
     * tests rely on index 0 being Monday and index 4 being Friday.
     */
    private fun cells(): List<View> = view<CalendarView>(R.id.calendar_view).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }

    private fun View.day() = findViewById<TextView>(R.id.calendarDayText).text.toString()

    /**
     * single() fails when no cell, or more than one cell, shows the round background, so the strip
     * must mark exactly one chosen day.
     */
    private fun chosenDay() = cells().single { it.findViewById<View>(R.id.exFourRoundBgView).visibility == View.VISIBLE }.day()

    private fun sessions() = rows(R.id.itemsRV).map { it.findViewById<TextView>(R.id.text_title).text.toString() }

    private fun title() = activity.supportActionBar!!.title.toString()

    private fun openSchedule() {
        launch()
        drawer(R.id.nav_schedule)
    }

    @Test
    fun theWeekStripChoosesDaysAndMovesByWeek() {
        launch()
        // Left before its answers arrive, the schedule lets them pass without harm.
        val menu = activity.findViewById<NavigationView>(R.id.nav_view)!!.menu
        // Both menu actions run before settle(). The check passes if home is shown afterwards and
        // nothing was thrown by the late answers.
        menu.performIdentifierAction(R.id.nav_schedule, 0)
        menu.performIdentifierAction(R.id.nav_home, 0)
        settle()
        assertTrue(shown() is HomeFragment)
        drawer(R.id.nav_schedule)
        assertEquals("Занятия", title())
        assertEquals(today.dayOfMonth.toString(), chosenDay())
        // Tuesday and Thursday have no entry in timetable, so orEmpty() turns those days into an
        // empty session list.
        assertEquals(timetable[today.dayOfWeek].orEmpty(), sessions())

        // Moving to the next week chooses its Monday, not the same weekday as today.
        click(R.id.rl_next)
        assertEquals(nextMonday.dayOfMonth.toString(), chosenDay())
        assertEquals(timetable[DayOfWeek.MONDAY], sessions())
        tap(cells()[4])
        assertEquals(nextMonday.plusDays(4).dayOfMonth.toString(), chosenDay())
        assertEquals(timetable[DayOfWeek.FRIDAY], sessions())

        // Moving back returns to the current week and chooses today again, not its Monday.
        click(R.id.rl_prev)
        assertEquals(today.dayOfMonth.toString(), chosenDay())
        // A day already past is shown faded and cannot be chosen.
        cells().firstOrNull { it.findViewById<View>(R.id.calendarDayText).alpha < 1f }?.let { past ->
            tap(past)
            assertEquals(today.dayOfMonth.toString(), chosenDay())
            assertEquals(timetable[today.dayOfWeek].orEmpty(), sessions())
        }
    }

    /**
     * Opens the filter through the activity's menu handling. The title and the visible clear
     * action confirm which screen is shown.
     */
    private fun openFilter(): ScheduleFilterFragment {
        activity.onOptionsItemSelected(menuItem(R.id.action_schedule_filter))
        settle()
        assertEquals("Фильтр занятий", title())
        assertTrue(menuItem(R.id.action_schedule_filter_clear).isVisible)
        return shown() as ScheduleFilterFragment
    }

    /**
     * Sets the pager to position and returns the view of the single child fragment of type T.
     * single() throws if that tab's fragment has not been created or appears twice.
     */
    private inline fun <reified T : Fragment> ScheduleFilterFragment.tab(position: Int): View {
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        settle()
        return childFragmentManager.fragments.single { it is T }.requireView()
    }

    /**
     * Tells whether the checkbox in this tab's row titled title is ticked.
     */
    private fun View.checked(title: String) =
        rowIn(this, title).findViewById<CheckBox>(R.id.checkbox_item).isChecked

    /**
     * Returns the first row in the tab's list whose texts include title; first() throws when no
     * row carries it.
     */
    private fun rowIn(tab: View, title: String) =
        rows(tab.findViewById<RecyclerView>(R.id.itemsRV)).first { title in it.texts() }

    @Test
    fun theFilterKeepsChosenActivitiesAndTrainersAndClears() {
        openSchedule()
        click(R.id.rl_next)

        // The test starts on next week's Monday, which holds two sessions.
        var activities = openFilter().tab<FilterActivitiesFragment>(0)
        // Expanding the "Фитнес" group and unticking its only item unticks the group. It also
        // unticks the first checkbox_item that findViewById meets in the tab, which is the box for
        // all groups.
        tap(rowIn(activities, "Фитнес").findViewById(R.id.ll_title))
        tap(rows(rowIn(activities, "Фитнес").findViewById<RecyclerView>(R.id.itemsRV)).single())
        assertFalse(activities.checked("Фитнес"))
        assertFalse(activities.findViewById<CheckBox>(R.id.checkbox_item).isChecked)
        click(R.id.rl_save)
        assertEquals("Занятия", title())
        // Saving drops "Пилатес", so only one of Monday's two sessions remains.
        assertEquals(listOf("Хатха-йога"), sessions())

        val trainers = openFilter().tab<FilterTrainersFragment>(1)
        // Unticking this trainer leaves Monday with no session at all.
        tap(rowIn(trainers, "Анна Смирнова"))
        click(R.id.rl_save)
        assertEquals(emptyList<String>(), sessions())
        // A new week brings its own trainers, all chosen, and the list follows them.
        click(R.id.rl_next)
        assertEquals(listOf("Хатха-йога"), sessions())

        // Clearing resets both tabs once they have been shown.
        val filter = openFilter()
        filter.tab<FilterTrainersFragment>(1)
        activity.onOptionsItemSelected(menuItem(R.id.action_schedule_filter_clear))
        settle()
        // After clearing, the trainer and the "Фитнес" group are both ticked again.
        assertTrue(filter.tab<FilterTrainersFragment>(1).checked("Анна Смирнова"))
        activities = filter.tab<FilterActivitiesFragment>(0)
        assertTrue(activities.checked("Фитнес"))
        // cl_check_all toggles every group: one tap unticks "Йога" and a second tap ticks it
        // again.
        tap(activities.findViewById(R.id.cl_check_all))
        assertFalse(activities.checked("Йога"))
        tap(activities.findViewById(R.id.cl_check_all))
        assertTrue(activities.checked("Йога"))
        // A group's own "all" row also sets the box of all groups.
        tap(rowIn(activities, "Йога").findViewById(R.id.ll_title))
        tap(rowIn(activities, "Йога").findViewById(R.id.ll_all_items))
        assertFalse(activities.findViewById<CheckBox>(R.id.checkbox_item).isChecked)
        tap(rowIn(activities, "Йога").findViewById(R.id.ll_all_items))
        assertTrue(activities.findViewById<CheckBox>(R.id.checkbox_item).isChecked)
        // With everything chosen again, Monday lists both of its sessions.
        click(R.id.rl_save)
        assertEquals(timetable[DayOfWeek.MONDAY], sessions())
    }

    @Test
    fun aSessionsScreenAndItsShares() {
        openSchedule()
        click(R.id.rl_next)
        // The third cell is next week's Wednesday. wednesday holds its date as dd.MM for the share
        // text.
        tap(cells()[2])
        val wednesday = nextMonday.plusDays(2).format(DateTimeFormatter.ofPattern("dd.MM"))
        // A cancelled session says so in its trainers line.
        assertEquals("Занятие отменено", row(R.id.itemsRV, "Йога-нидра").findViewById<TextView>(R.id.text_trainers).text)

        // A share tapped before the session has loaded does nothing.
        row(R.id.itemsRV, "Хатха-йога").performClick()
        view<View>(R.id.image_email).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        settle()
        assertTrue(shown() is EmploymentFragment)
        assertEquals("Хатха-йога", text(R.id.text_title))
        // The session shows its time, hall and two trainers. The message line stays hidden when
        // the session is not cancelled.
        assertEquals("18:30 — 19:30", text(R.id.text_time))
        assertEquals("Зал 1", text(R.id.text_location))
        assertEquals(View.GONE, view<View>(R.id.text_message).visibility)
        assertEquals(listOf("Анна Смирнова", "Олег Ким"), rows(R.id.itemsRV).map { it.findViewById<TextView>(R.id.text_name).text.toString() })
        // The action bar title starts with the weekday's short name.
        assertTrue(title().startsWith("ср, "))

        // The share sentence is built from the weekday, the dd.MM date, the start time and the
        // session title.
        val words = "В среда $wednesday в 18:30 иду на Хатха-йога. Присоединяйтесь!"
        click(R.id.image_email)
        // E-mail goes out as a chooser wrapping an intent whose selector is mailto:, with the
        // subject and text set.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", email.selector!!.dataString)
        assertEquals("Я иду на занятие", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(words, email.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.image_sms)
        val sms = shadowOf(activity).nextStartedActivity
        // SMS goes straight to an sms: URI. Its body is the subject, a blank line, then the
        // sentence.
        assertEquals("sms:", sms.dataString)
        assertEquals("Я иду на занятие\n\n$words", sms.getStringExtra("sms_body"))
        // With no such app installed, the share goes through the chooser.
        click(R.id.image_vk)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(words, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.onBackPressed()
        settle()
        assertEquals("Занятия", title())
        // The cancelled session's screen shows the message and hides the time.
        tap(row(R.id.itemsRV, "Йога-нидра"))
        assertEquals(View.VISIBLE, view<View>(R.id.text_message).visibility)
        assertEquals("Занятие отменено", text(R.id.text_message))
        assertEquals(View.GONE, view<View>(R.id.text_time).visibility)
    }
}
