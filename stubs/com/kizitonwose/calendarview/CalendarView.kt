// Replacement for the calendar view com.kizitonwose.calendarview, which no registry here serves:
// only the members ScheduleFragment calls, in the form it calls them. It shows one week at a time
// between the first week of the start month and the last week of the end month, each day in a cell
// inflated from app:cv_dayViewResource and filled by dayBinder; scrolling to a date in another week
// shows that week and reports it to the month scroll listener.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters

class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Setting the binder draws nothing until setup or notifyCalendarChanged runs; the library
     * rebinds its cells as soon as the binder is set.
     */
    var dayBinder: DayBinder<*>? = null

    private val dayViewResource = (0 until (attrs?.attributeCount ?: 0))
        .firstOrNull { attrs!!.getAttributeName(it) == "cv_dayViewResource" }
        ?.let { attrs!!.getAttributeResourceValue(it, 0) } ?: 0
    private var firstWeek: LocalDate? = null
    private var lastWeek: LocalDate? = null
    private var weekStart: LocalDate? = null
    private val cells = ArrayList<ViewContainer>()
    private var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val toWeekStart = TemporalAdjusters.previousOrSame(firstDayOfWeek)
        firstWeek = startMonth.atDay(1).with(toWeekStart)
        lastWeek = endMonth.atEndOfMonth().with(toWeekStart)
        weekStart = firstWeek
        notifyCalendarChanged()
    }

    fun scrollToDate(date: LocalDate) {
        val first = firstWeek ?: return
        val last = lastWeek!!
        val week = date.with(TemporalAdjusters.previousOrSame(first.dayOfWeek))
        val target = if (week < first) first else if (week > last) last else week
        if (target == weekStart) return
        weekStart = target
        notifyCalendarChanged()
        monthScrollListener?.invoke(CalendarMonth(listOf(days(target))))
    }

    fun findFirstVisibleDay(): CalendarDay? = weekStart?.let { CalendarDay(it) }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        monthScrollListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyCalendarChanged() {
        val start = weekStart ?: return
        val binder = (dayBinder ?: return) as DayBinder<ViewContainer>
        if (cells.isEmpty()) {
            repeat(7) {
                val view = LayoutInflater.from(context).inflate(dayViewResource, this, false)
                addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                cells.add(binder.create(view))
            }
        }
        days(start).forEachIndexed { i, day -> binder.bind(cells[i], day) }
    }

    private fun days(start: LocalDate) = (0L until 7L).map { CalendarDay(start.plusDays(it)) }
}
