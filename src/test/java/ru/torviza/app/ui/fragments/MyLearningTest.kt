/*
 * Covers what a signed-in user has bought: the purchased classes and courses, a class's courses, a
 * course's lessons and tabs, and a course split into sections. Each test launches the app, then
 * calls signUpAndBuy with an e-mail, a map from category to course titles and a list of class
 * titles. Only after that does it open the section from the drawer, because the purchases must be
 * in place before the lists are read.
 */
package ru.torviza.app.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.torviza.app.AppUiTest
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassFragment
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseFragment

@RunWith(RobolectricTestRunner::class)
class MyLearningTest : AppUiTest() {

    /**
     * The section opens on classes; clicking rl_courses switches the list to courses.
     */
    private fun myCourses() {
        drawer(R.id.nav_my_all_online_courses)
        click(R.id.rl_courses)
    }

    @Test
    fun myCoursesAsksToSignInThenListsWhatWasBought() {
        launch()
        drawer(R.id.nav_my_all_online_courses)
        // While signed out, the tabs are hidden and a sign-in button leads to the login screen.
        assertEquals(View.GONE, view<View>(R.id.ll_tabs).visibility)
        click(R.id.btn_auth)
        assertTrue(shown() is LoginFragment)

        signUpAndBuy("learner@club.test", mapOf("Йоге" to listOf("Йога для спины")), listOf("Класс «Гибкость»", "Класс «Старт»"))
        drawer(R.id.nav_my_all_online_courses)
        // The first text of each row is its title. Classes are listed first, and courses appear
        // after the switch.
        assertEquals(listOf("Класс «Гибкость»", "Класс «Старт»"), rows(R.id.itemsRV).map { it.texts().first() })
        click(R.id.rl_courses)
        assertEquals(listOf("Йога для спины"), rows(R.id.itemsRV).map { it.texts().first() })
    }

    @Test
    fun aPurchasedClassOpensItsCourses() {
        launch()
        signUpAndBuy("classy@club.test", emptyMap(), listOf("Класс «Гибкость»"))
        drawer(R.id.nav_my_all_online_courses)
        tap(row(R.id.itemsRV, "Класс «Гибкость»"))
        assertTrue(shown() is MyOnlineClassFragment)
        assertEquals("Класс «Гибкость»", text(R.id.text_title))
        // A class that is already owned hides its buy button.
        assertEquals(View.GONE, view<View>(R.id.btn_buy).visibility)
        assertEquals(listOf("Йога для спины", "Пилатес дома"), rows(R.id.itemsRV).flatMap { it.texts() })

        tap(row(R.id.itemsRV, "Пилатес дома"))
        assertTrue(shown() is MyCourseFragment)
        assertEquals(listOf("Кор", "Растяжка"), rows(R.id.itemsRV).map { it.texts().first() })

        // After going back to the class screen the server is stopped. Opening another course must
        // then show the failure state, because the course is requested when it is tapped.
        activity.onBackPressed()
        settle()
        server.stop()
        tap(row(R.id.itemsRV, "Йога для спины"))
        failureShown()
    }

    @Test
    fun myCourseLessonsTabsAndVideos() {
        launch()
        signUpAndBuy("viewer@club.test", mapOf("Пилатесу" to listOf("Пилатес дома")), emptyList())
        myCourses()
        tap(row(R.id.itemsRV, "Пилатес дома"))
        assertEquals("Пилатес дома", text(R.id.text_title))
        // The first two rows are taken as a lesson with a plain file and a lesson hosted on a
        // video platform.
        val (plain, hosted) = rows(R.id.itemsRV)
        // A lesson starts collapsed, and tapping its top bar shows its content and player.
        assertEquals(View.GONE, plain.findViewById<View>(R.id.ll_expanded).visibility)
        tap(plain.findViewById(R.id.ll_top))
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.ll_expanded).visibility)
        assertEquals("Мышцы кора.", plain.findViewById<TextView>(R.id.text_content).text.toString().trim())
        // A plain file goes to the player as it is; a video platform's page is looked up first.
        assertEquals("https://cdn.video.test/pilates-core.mp4", plain.findViewById<JzvdStd>(R.id.jz_video).jzDataSource.currentUrl)
        assertEquals("https://cdn.video.test/76979871-720.mp4", hosted.findViewById<JzvdStd>(R.id.jz_video).jzDataSource.currentUrl)

        // The info, instructors and plan tabs swap the visible block. Info hides the lesson list,
        // instructors hides the description, and plan shows the list again.
        click(R.id.rl_info)
        assertEquals(View.GONE, view<View>(R.id.itemsRV).visibility)
        assertEquals("Пилатес без тренажёров.", text(R.id.text_desc))
        click(R.id.rl_instructors)
        assertEquals(View.GONE, view<View>(R.id.text_desc).visibility)
        assertEquals("Олег Ким", text(R.id.text_instructor_name))
        click(R.id.rl_plan)
        assertEquals(View.VISIBLE, view<View>(R.id.itemsRV).visibility)
    }

    @Test
    fun aSectionwiseCourseShowsEachOpenedSectionsLessons() {
        launch()
        signUpAndBuy("sections@club.test", mapOf("Йоге" to listOf("Йога для спины")), emptyList())
        myCourses()
        tap(row(R.id.itemsRV, "Йога для спины"))
        assertTrue(shown() is MySectionwiseCourseFragment)
        // Tapping a section header expands its nested list. The row is looked up again after the
        // tap, and its lesson list must have a height above zero and hold that section's lessons
        // in order.
        tap(row(R.id.itemsRV, "Неделя 2").findViewById(R.id.module))
        val lessons = row(R.id.itemsRV, "Неделя 2").findViewById<RecyclerView>(R.id.items_module)
        assertTrue(lessons.height > 0)
        assertEquals(listOf("Скручивания", "Прогибы"), (0 until lessons.childCount).map { lessons.getChildAt(it).texts().first() })
    }
}
