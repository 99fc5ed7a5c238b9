/*
 * Starts MainActivity under Robolectric against StubServer and checks that it opens on
 * HomeFragment. It also checks that each navigation drawer item puts its own fragment into the
 * container, with settle waiting after every step so server calls can answer.
 */
package ru.torviza.app.ui.activities.main

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.events.EventsFragment
import ru.torviza.app.ui.fragments.home.HomeFragment
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesFragment
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesFragment
import ru.torviza.app.ui.fragments.profile.ProfileFragment
import ru.torviza.app.ui.fragments.schedule.ScheduleFragment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The server is started for each test instance and stopped after each test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stopServer() = server.stop()

    /** Lets the screen load from the server, as a person waits for it, before going on. */
    private fun settle() = repeat(30) {
        // idle runs the main looper's pending tasks, and the sleep gives other threads time to
        // answer: about 1.5 s over 30 rounds of 50 ms.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    @Test
    fun startsOnHomeAndEachDrawerItemOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Reads the container again on each call, so it sees the fragment left by the latest
        // navigation.
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertEquals(HomeFragment::class.java, shown()!!.javaClass)

        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // mapOf keeps entry order, so the items are tapped as listed. The list ends with Home to
        // check the way back to the start screen.
        mapOf(
            R.id.nav_all_online_classes to OnlineClassesFragment::class.java,
            R.id.nav_all_online_courses_categories to OnlineCoursesCategoriesFragment::class.java,
            R.id.nav_my_all_online_courses to MyOnlineFragment::class.java,
            R.id.nav_profile to ProfileFragment::class.java,
            R.id.nav_events to EventsFragment::class.java,
            R.id.nav_schedule to ScheduleFragment::class.java,
            R.id.nav_home to HomeFragment::class.java
        ).forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            settle()
            assertEquals(screen, shown()!!.javaClass)
        }
    }
}
