/*
 * Drives the events screens: the home slider of upcoming events, the events list and a single
 * event's screen. Each test starts with launch(). The slider test steps through slides by
 * advancing the main looper by the slider's three-second period. The share and map buttons are
 * checked by reading the next intent the activity started from its shadow. Titles, dates, prices
 * and the registration form id are the values the tests expect the served events to produce.
 */
package ru.torviza.app.ui.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.ImageSlider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torviza.app.AppUiTest
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.event.EventFragment

@RunWith(RobolectricTestRunner::class)
class EventsTest : AppUiTest() {

    /**
     * Opens the events section, taps the row with this title and checks that the event screen came
     * up with that title. It is also called from an event screen that is already open.
     */
    private fun openEvent(title: String) {
        drawer(R.id.nav_events)
        tap(row(R.id.itemsRV, title))
        assertTrue(shown() is EventFragment)
        assertEquals(title, text(R.id.text_title))
    }

    @Test
    fun sliderCaptionsEachDateRuleAndSharesTheSlideShown() {
        launch()
        val slider = activity.findViewById<ImageSlider>(R.id.image_slider)!!
        // Reads the caption, which is child 1 of the slider because the title view is added after
        // the image, then idles three seconds. The three reads therefore see slides 0, 1 and 2 in
        // turn.
        val captions = (1..3).map {
            (slider.getChildAt(1) as TextView).text.toString().also {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            }
        }
        // A caption carries the city only when the event has one. A range within one year names
        // the year once; a range across a year end names both years.
        assertEquals(listOf(
            "Москва | 12 июня – 13 июня 2027 г. Фестиваль йоги",
            "Казань | 03 июля 2027 г. Мастер-класс по пилатесу",
            "30 декабря 2027 г. – 02 января 2028 г. Новогодний интенсив"
        ), captions)

        // The slider has come round to the first event again; it moves on to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The share goes out as a chooser wrapping the real intent. Its subject is the shown
        // event's title and its text is that slide's caption.
        click(R.id.icon_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Мастер-класс по пилатесу", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(captions[1], share.getStringExtra(Intent.EXTRA_TEXT))

        // A tap on the slider reports its current position, 1, so the screen opened is the second
        // event's.
        tap(slider)
        assertTrue(shown() is EventFragment)
        assertEquals("Мастер-класс по пилатесу", text(R.id.text_title))
    }

    @Test
    fun theEventsListOpensTheEventOfARow() {
        launch()
        drawer(R.id.nav_events)
        // There is one row for each of the three served events before any is opened.
        assertEquals(3, rows(R.id.itemsRV).size)
        openEvent("Новогодний интенсив")
        // Across a year end, both dates carry their two-digit year and the end time reads "до".
        assertEquals("30.12.27 с 10:00 – 02.01.28 до 12:00", text(R.id.text_dates))

        // With the server stopped, entering the events section again must show the failure state
        // instead of a list.
        server.stop()
        drawer(R.id.nav_events)
        failureShown()
    }

    @Test
    fun anEventsMapOrganizersDescriptionAndRegistration() {
        launch()
        openEvent("Фестиваль йоги")
        assertEquals("12.06.27 с 10:00 – 13.06.27 до 18:00", text(R.id.text_dates))
        assertEquals("от 1500 ₽", text(R.id.text_price))
        // The location opens a geo: URI with the event's latitude and longitude for a map app.
        click(R.id.text_location_geo)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("geo:55.75,37.61", map.dataString)
        assertEquals(listOf("Клуб «Пульс»"), rows(R.id.itemsRV).map { it.findViewById<TextView>(R.id.text_instructor_name).text.toString() })
        // An organizer's opened description stays open when its row is shown again.
        val organizerText = { rows(R.id.itemsRV).single().findViewById<TextView>(R.id.text_instructor_desc).text.toString() }
        // Pending work is settled before the first tap so that the organizer row found is the one
        // currently bound.
        settle()
        tap(rows(R.id.itemsRV).single().findViewById(R.id.text_instructor_desc))
        assertTrue(organizerText().endsWith("...свернуть"))
        // Rebinds the only organizer row in place. The description must still read as expanded
        // afterwards, so the expanded flag has to survive a rebind.
        view<RecyclerView>(R.id.itemsRV).adapter!!.notifyItemChanged(0)
        settle()
        assertTrue(organizerText().endsWith("...свернуть"))

        // The event description starts short, with a "...ещё" tail. Each click toggles between the
        // full text ending in "...свернуть" and the short form.
        assertTrue(text(R.id.text_desc).endsWith("...ещё"))
        click(R.id.text_desc)
        assertTrue(text(R.id.text_desc).startsWith("Два дня практики под открытым небом."))
        assertTrue(text(R.id.text_desc).endsWith("...свернуть"))
        click(R.id.text_desc)
        assertTrue(text(R.id.text_desc).endsWith("...ещё"))

        // Registration opens a dialog fragment tagged "RegisterEventDialog". Its web view loads
        // the event's form, id 7 here.
        click(R.id.btn_buy)
        val form = activity.supportFragmentManager.findFragmentByTag("RegisterEventDialog") as DialogFragment
        assertEquals("Регистрация на фестиваль", form.requireView().findViewById<TextView>(R.id.textView).text.toString())
        assertTrue(shadowOf(form.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("form_id=7"))

        // A one-day event with registration closed and no price.
        openEvent("Мастер-класс по пилатесу")
        // A one-day event shows a single date with start and end times and no range dash.
        assertEquals("03.07.27 с 12:00 до 14:00", text(R.id.text_dates))
        // Closed registration hides the buy button, and having no price hides the price line.
        assertEquals(View.GONE, view<View>(R.id.btn_buy).visibility)
        assertEquals(View.GONE, view<View>(R.id.text_price).visibility)
    }
}
