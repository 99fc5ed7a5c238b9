package ru.torviza.app

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayActivity
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.evtatia.sdk.kassa.payments.TokenizeActivity
import stubserver.StubServer

/**
 * What the app's job tests share: the server stand-in, MainActivity started as the app starts, and a
 * user's moves through the app's own views (the drawer, fields, buttons, list rows and dialogs).
 */
abstract class AppUiTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server and its own
     * data.
     */
    protected val server = StubServer.startForApp()
    protected lateinit var activity: MainActivity

    @After
    fun stopServer() = server.stop()

    /**
     * Every helper below reads the activity, so launch() or restarted() must have run first.
     */
    protected fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it; settle() }

    /** Lets the screen load from the server and lay out, as a person waits for it. */
    protected fun settle() = repeat(15) {
        // Each round moves the main looper's clock 10 ms and then waits 40 ms of real time for
        // work on other threads; 15 rounds wait about 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(40)
    }

    /**
     * Throws if the container shows no fragment.
     */
    protected fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    protected fun drawer(item: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        settle()
    }

    /** A view of the screen on top, or of the activity when [id] is outside it. */
    protected fun <T : View> view(id: Int): T =
        shown().view?.findViewById<T>(id) ?: activity.findViewById<T>(id)!!

    protected fun text(id: Int): String = view<TextView>(id).text.toString()

    protected fun type(id: Int, value: String) = view<EditText>(id).setText(value)

    protected fun click(id: Int) = tap(view(id))

    protected fun tap(v: View) {
        v.performClick()
        settle()
    }

    /** The row views of a list, laid out as it is shown. */
    protected fun rows(id: Int): List<View> = rows(view<RecyclerView>(id))

    protected fun rows(list: RecyclerView): List<View> {
        // The list is measured 1080 px wide and at most 4000 px tall; only rows laid out within
        // that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Takes the first row whose shown text contains the title as a substring; throws when no row
     * matches.
     */
    protected fun row(id: Int, title: String): View = rows(id).first { it.texts().any { t -> t.contains(title) } }

    /** The texts shown in a view and its children. */
    protected fun View.texts(): List<String> = when {
        // A view that is not VISIBLE hides the texts of all its children as well.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Throws if the latest dialog is not an AlertDialog.
     */
    protected fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    protected fun dialogText(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    protected fun dialogTitle(): String =
        dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** A request failed: the screen stopped its spinner and said so. */
    protected fun failureShown() {
        assertTrue(dialog().isShowing)
        assertEquals("Ошибка", dialogTitle())
        assertEquals(View.GONE, view<View>(R.id.progress).visibility)
    }

    /** Answers the dialog on top with its Ok (positive) or other (negative) button. */
    protected fun answer(ok: Boolean = true) {
        // The answer is followed by settle() so that the work it starts has run before the next
        // step.
        dialog().getButton(if (ok) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
    }

    /** The app restarted itself: the old screen finished and a new MainActivity started. */
    protected fun restarted() {
        // Reading the started intent takes it off the queue, so it can be checked only once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // The new activity is built from the intent the app sent, so extras it put there reach the
        // new screen.
        activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
    }

    /**
     * Runs the screen the app started for a result, lets [act] work it as a person would, and hands
     * its result back to the app as the system does.
     */
    protected fun <T : Activity> finishStarted(screen: Class<T>, act: (T) -> Unit = {}) {
        // The screen must have been started by the app already; the next started intent must name
        // it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val started = Robolectric.buildActivity(screen, intent).setup().get()
        act(started)
        // The screen must finish inside act or on its own, or no result would be delivered.
        assertTrue(started.isFinishing)
        // The result code and data go back to the app's result handling as the system would
        // deliver them.
        shadowOf(activity).receiveResult(intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        settle()
    }

    /** An action of the toolbar's menu. */
    protected fun menuItem(id: Int): MenuItem = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(id)

    /** Registers a new account through Profile, sign-in and registration; it ends signed in on Profile. */
    protected fun signUp(email: String, password: String = PASSWORD) {
        drawer(R.id.nav_profile)
        click(R.id.btn_auth)
        click(R.id.btn_reg)
        type(R.id.et_email, email)
        type(R.id.et_pass, password)
        type(R.id.et_pass_too, password)
        click(R.id.btn_reg)
    }

    protected fun courses(category: String) {
        drawer(R.id.nav_all_online_courses_categories)
        tap(row(R.id.itemsRV, category))
    }

    protected fun buyInRow(title: String) = tap(row(R.id.itemsRV, title).findViewById(R.id.btn_buy))

    protected fun continueShopping() {
        val added = activity.supportFragmentManager.findFragmentByTag("AddedCartDialog") as DialogFragment
        tap(added.requireView().findViewById(R.id.rl_btn_continue))
    }

    protected fun openCart() {
        drawer(R.id.nav_home)
        click(R.id.rl_cart)
        assertTrue(shown() is BasketFragment)
    }

    /** The card form gives [token]; the confirmation page's link is followed, as a person taps it. */
    protected fun pay(token: String?, paid: Boolean = false) {
        // The token is set before the click, since the card form reads it when it starts.
        TokenizeActivity.nextPaymentToken = token
        click(R.id.ll_btn_pay)
        finishStarted(TokenizeActivity::class.java)
        // With no token, the card form's result ends the payment and no confirmation screen opens.
        if (token == null) return
        // The payment is marked paid on the server before the confirmation link is followed, so
        // the app finds it paid.
        if (paid) server.shop.paidByGateway.add(activity.paymentId!!)
        finishStarted(ConfirmPayActivity::class.java) { confirm ->
            val page = confirm.findViewById<WebView>(R.id.webview)!!
            // The page the confirmation screen loaded is fetched over HTTP and its first href is
            // taken as the link.
            val link = Regex("href=\"([^\"]+)\"").find(URL(shadowOf(page).lastLoadedUrl).readText())!!.groupValues[1]
            // hasGesture is true so the web view client handles the link as a tap by a person.
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(link)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }
    }

    /** Signs up with a whole profile and buys the given courses and classes through the cart, paid. */
    protected fun signUpAndBuy(email: String, coursesByCategory: Map<String, List<String>>, classes: List<String>) {
        signUp(email)
        type(R.id.edit_text_firstname, "Ирина")
        type(R.id.edit_text_lastname, "Павлова")
        type(R.id.edit_text_phone, "+79990003344")
        click(R.id.btn_save)
        // Closes the dialog shown after the profile is saved.
        answer()
        coursesByCategory.forEach { (category, titles) ->
            courses(category)
            // Each purchase opens the added-to-cart dialog, which must be dismissed before the
            // next row can be tapped.
            titles.forEach { buyInRow(it); continueShopping() }
        }
        drawer(R.id.nav_all_online_classes)
        classes.forEach { buyInRow(it); continueShopping() }
        openCart()
        pay("card-token", paid = true)
        // Closes the dialog shown after the payment.
        answer()
    }

    companion object {
        /**
         * Nine characters, so it passes the 8-character minimum.
         */
        const val PASSWORD = "Secret123"
    }
}
