// Replacement for the calendar view com.kizitonwose.calendarview (see CalendarView.kt): the page
// shown, as rows of days. The view shows one week per page, so it holds one row.
package com.kizitonwose.calendarview.model

/**
 * The library's CalendarMonth also has a yearMonth, but this one does not, so the month must be
 * read from the days.
 */
class CalendarMonth(val weekDays: List<List<CalendarDay>>)
