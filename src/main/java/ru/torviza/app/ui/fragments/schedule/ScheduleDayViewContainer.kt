/*
 * Holds one day cell of the schedule calendar. A click on today or a later date makes it the
 * fragment's chosen date, redraws the calendar so the highlight moves, and then filters the list
 * to that day.
 */
package ru.torviza.app.ui.fragments.schedule

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import ru.torviza.app.R

class ScheduleDayViewContainer(val fragment: ScheduleFragment,view: View) : ViewContainer(view) {

        lateinit var day: CalendarDay
        val textView: TextView = view.findViewById(R.id.calendarDayText)
        val exFourRoundBgView: View = view.findViewById(R.id.exFourRoundBgView)


        init {
                view.setOnClickListener {
                        // The binder sets day before the cell is shown. LocalDate is Comparable,
                        // so >= compares whole dates and past days ignore clicks.
                        if (day.date >= fragment.today){
                                fragment.binding.progress.visibility = View.VISIBLE
                                fragment.chooseDate = day.date
                                fragment.binding.calendarView.notifyCalendarChanged()
                                fragment.binding.progress.visibility = View.GONE
                                fragment.refreshFilter()
                        }
                }
        }
}
