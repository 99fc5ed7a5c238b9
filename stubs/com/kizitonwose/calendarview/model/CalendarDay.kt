// Replacement for the calendar view com.kizitonwose.calendarview (see CalendarView.kt): one day cell.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/**
 * The library's CalendarDay also has an owner, but this one does not, so no day is marked as
 * belonging to a neighbouring month.
 */
data class CalendarDay(val date: LocalDate)
