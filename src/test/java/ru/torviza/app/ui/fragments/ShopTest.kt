/*
 * Runs the shop: course categories, courses and classes with their details, the cart with coupons
 * and removal, and payment. Buying while signed out is checked from four screens, each after a
 * fresh launch. After signing up, items can be added, and each added-to-cart dialog is dismissed
 * with continueShopping() before the next step. Cart totals follow the prices of the items added.
 * Payment is driven by pay() with a token, or null for none, and a flag for whether the gateway
 * confirms it.
 */
package ru.torviza.app.ui.fragments

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.torviza.app.AppUiTest
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassFragment
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesFragment
import ru.torviza.app.ui.fragments.profile.ProfileFragment

@RunWith(RobolectricTestRunner::class)
class ShopTest : AppUiTest() {

    @Test
    fun coursesByCategoryAndCourseInfo() {
        launch()
        drawer(R.id.nav_all_online_courses_categories)
        // Each row's texts are flattened into one list of category names.
        assertEquals(listOf("Йоге", "Пилатесу"), rows(R.id.itemsRV).flatMap { it.texts() })
        tap(row(R.id.itemsRV, "Йоге"))
        assertTrue(shown() is OnlineCoursesFragment)
        assertEquals(2, rows(R.id.itemsRV).size)
        // The material count uses Russian plural forms, "2 материала" here and "1 материал" for a
        // single item.
        assertTrue(row(R.id.itemsRV, "Йога для начинающих").texts().contains("2 материала"))

        tap(row(R.id.itemsRV, "Йога для начинающих"))
        assertTrue(shown() is OnlineCourseFragment)
        assertEquals("Йога для начинающих", text(R.id.text_title))
        // Price, duration in hours and minutes, material count and instructor are all read from
        // the course screen.
        assertEquals("Стоимость курса 1990 ₽", text(R.id.text_price))
        assertEquals("2 ч 30 мин", text(R.id.text_duration))
        assertEquals("2 материала", text(R.id.text_count_objects))
        assertEquals("Анна Смирнова", text(R.id.text_instructor_name))
    }

    @Test
    fun classesWithTheirCourses() {
        launch()
        drawer(R.id.nav_all_online_classes)
        assertEquals(2, rows(R.id.itemsRV).size)
        assertTrue(row(R.id.itemsRV, "Класс «Гибкость»").texts().contains("2 материала"))
        assertTrue(row(R.id.itemsRV, "Класс «Старт»").texts().contains("1 материал"))

        tap(row(R.id.itemsRV, "Класс «Гибкость»"))
        assertTrue(shown() is OnlineClassFragment)
        assertEquals("Класс «Гибкость»", text(R.id.text_title))
        assertEquals(listOf("Йога для спины", "Пилатес дома"), rows(R.id.itemsRV).flatMap { it.texts() })

        tap(row(R.id.itemsRV, "Пилатес дома"))
        assertEquals("Пилатес дома", text(R.id.text_title))
        // A course with no duration hides the duration line.
        assertEquals(View.GONE, view<View>(R.id.text_duration).visibility)

        // With the server stopped, opening categories must show the failure state.
        server.stop()
        drawer(R.id.nav_all_online_courses_categories)
        failureShown()
    }

    @Test
    fun addingToTheCartAsksSignedOutUsersToSignInFromEachScreen() {
        // Each gate reaches the buy action a different way: from a category's list row, from a
        // course's screen, from the classes list, or from a class's screen.
        val gates = listOf<() -> Unit>(
            { courses("Йоге"); buyInRow("Йога для спины") },
            { courses("Йоге"); tap(row(R.id.itemsRV, "Йога для спины")); click(R.id.btn_buy) },
            { drawer(R.id.nav_all_online_classes); buyInRow("Класс «Старт»") },
            { drawer(R.id.nav_all_online_classes); tap(row(R.id.itemsRV, "Класс «Старт»")); click(R.id.btn_buy) }
        )
        // Every gate launches again, so each one starts signed out. Answering the sign-in dialog
        // opens login without finishing the activity, and going back leads to the profile screen.
        gates.forEach { buy ->
            launch()
            buy()
            assertEquals("Необходима авторизация", dialogTitle())
            answer()
            assertFalse(activity.isFinishing)
            assertTrue(shown() is LoginFragment)
            activity.onBackPressed()
            settle()
            assertTrue(shown() is ProfileFragment)
        }

        signUp("buyer@club.test")
        courses("Йоге")
        buyInRow("Йога для спины")
        continueShopping()
        tap(row(R.id.itemsRV, "Йога для начинающих"))
        click(R.id.btn_buy)
        continueShopping()
        // Once a course is in the cart, its buy button reads "В корзине".
        assertEquals("В корзине", text(R.id.btn_buy))
        drawer(R.id.nav_all_online_classes)
        buyInRow("Класс «Старт»")
        continueShopping()
        // Back on the list, the class added before is not announced again.
        tap(row(R.id.itemsRV, "Класс «Гибкость»"))
        activity.onBackPressed()
        settle()
        // No "AddedCartDialog" fragment is present after coming back to the list.
        assertNull(activity.supportFragmentManager.findFragmentByTag("AddedCartDialog"))
        tap(row(R.id.itemsRV, "Класс «Гибкость»"))
        click(R.id.btn_buy)
        continueShopping()
        // Buying what is already in the cart opens the cart.
        click(R.id.btn_buy)
        assertTrue(shown() is BasketFragment)
        // Four items were added, two courses and two classes, and the home cart badge shows the
        // same count.
        assertEquals(4, rows(R.id.itemsRV).size)
        drawer(R.id.nav_home)
        assertEquals("4", text(R.id.text_count_in_cart))
    }

    @Test
    fun cartTotalsCouponsAndRemoval() {
        launch()
        signUp("cart@club.test")
        courses("Йоге")
        buyInRow("Йога для начинающих")
        continueShopping()
        drawer(R.id.nav_all_online_classes)
        buyInRow("Класс «Гибкость»")
        continueShopping()
        openCart()
        assertTrue(row(R.id.itemsRV, "Класс «Гибкость»").texts().contains("2 материала"))
        // The total is 1990 for the course plus 3490 for the class, 5480.0 in all. With no coupon
        // applied, the discount block is hidden.
        assertEquals("5480.0 ₽", text(R.id.text_all_sum))
        assertEquals(View.GONE, view<View>(R.id.ll_discount).visibility)

        // An empty coupon field and an unknown coupon each get their own dialog text.
        click(R.id.rl_btn_coupon)
        assertEquals("Купон не заполнен", dialogText())
        answer()
        type(R.id.et_coupon, "NOPE")
        click(R.id.rl_btn_coupon)
        assertEquals("Такого купона нет", dialogText())
        answer()
        // Back from a course of the cart, the answer already shown is not shown again.
        tap(row(R.id.itemsRV, "Йога для начинающих"))
        activity.onBackPressed()
        settle()
        assertFalse(dialog().isShowing)
        type(R.id.et_coupon, "WELCOME10")
        click(R.id.rl_btn_coupon)
        // WELCOME10 takes 10%: 5480 × 0.1 = 548, leaving 4932.0. The coupon button then reads
        // "удалить", and a second click removes the coupon.
        assertEquals("548 ₽", text(R.id.text_discount))
        assertEquals("4932.0 ₽", text(R.id.text_all_sum))
        assertEquals("удалить", text(R.id.text_btn_coupon))
        click(R.id.rl_btn_coupon)
        assertEquals(View.GONE, view<View>(R.id.ll_discount).visibility)
        assertEquals("5480.0 ₽", text(R.id.text_all_sum))

        // Removing the class leaves the course alone, at 1990.0.
        tap(row(R.id.itemsRV, "Класс «Гибкость»").findViewById(R.id.icon_remove))
        assertEquals(1, rows(R.id.itemsRV).size)
        assertEquals("1990.0 ₽", text(R.id.text_all_sum))

        // With the server stopped, removing the last item must show the failure state.
        server.stop()
        tap(row(R.id.itemsRV, "Йога для начинающих").findViewById(R.id.icon_remove))
        failureShown()
    }

    @Test
    fun payingNeedsAProfileAndTheGatewaysYes() {
        launch()
        signUp("payer@club.test")
        courses("Пилатесу")
        buyInRow("Пилатес дома")
        continueShopping()
        openCart()
        // Paying without a name and phone in the profile shows "Нет данных" and leads to the
        // profile screen to fill them in.
        click(R.id.ll_btn_pay)
        assertEquals("Нет данных", dialogTitle())
        answer()
        assertTrue(shown() is ProfileFragment)
        type(R.id.edit_text_firstname, "Пётр")
        type(R.id.edit_text_lastname, "Иванов")
        type(R.id.edit_text_phone, "+79990002233")
        click(R.id.btn_save)
        answer()

        openCart()
        // Without a token the cart stays open. A token the gateway does not confirm shows the
        // failure text and keeps the item in the cart.
        pay(token = null)
        assertTrue(shown() is BasketFragment)
        pay(token = "card-token-1")
        assertEquals("Оплата не прошла или была не завершена", dialogText())
        answer()
        assertEquals(1, activity.cart!!.items.size)

        openCart()
        // A confirmed payment shows success, opens the purchases screen and empties the cart. The
        // home badge and the cart list then both read zero.
        pay(token = "card-token-2", paid = true)
        assertEquals("Оплата прошла успешно!", dialogText())
        answer()
        assertTrue(shown() is MyOnlineFragment)
        assertEquals(0, activity.cart!!.items.size)
        drawer(R.id.nav_home)
        assertEquals("0", text(R.id.text_count_in_cart))
        openCart()
        assertEquals(0, rows(R.id.itemsRV).size)
    }
}
