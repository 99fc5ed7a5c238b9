// Replacement for the calendar view com.kizitonwose.calendarview (see CalendarView.kt): holds one
// day cell's view.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
