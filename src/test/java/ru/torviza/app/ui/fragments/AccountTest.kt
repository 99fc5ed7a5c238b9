/*
 * Runs account flows through the app's own screens against StubServer: registration with its
 * password rule, logging out and back in, password recovery by a mailed code, profile and password
 * changes, and sessions that the server expires. The helpers here build on AppUiTest's. logOut
 * expects the app to restart itself, and each check reads what the screen or its latest dialog
 * shows.
 */
package ru.torviza.app.ui.fragments

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.torviza.app.AppUiTest
import ru.torviza.app.R
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.newPass.NewPassFragment
import ru.torviza.app.ui.fragments.profile.ProfileFragment
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneFragment

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppUiTest() {

    /**
     * Signed in means the Profile screen is shown, the sign-in button is hidden, and the email
     * field holds the account's address.
     */
    private fun signedInAs(email: String) {
        assertTrue(shown() is ProfileFragment)
        assertEquals(View.GONE, view<View>(R.id.btn_auth).visibility)
        assertEquals(email, text(R.id.edit_text_email))
    }

    /**
     * Expects the sign-in screen to be shown; click waits for the answer.
     */
    private fun signIn(email: String, password: String) {
        type(R.id.et_email, email)
        type(R.id.et_pass, password)
        click(R.id.btn_login)
    }

    /** Logs out from the toolbar, answers Ok, and the app starts again signed out. */
    private fun logOut() {
        // The logout action is fired through onOptionsItemSelected with the toolbar's own menu
        // item. settle lets the confirmation dialog appear before it is answered.
        activity.onOptionsItemSelected(menuItem(R.id.action_logout))
        settle()
        answer()
        restarted()
    }

    @Test
    fun registerOpensTheNewAccountsProfile() {
        launch()
        drawer(R.id.nav_profile)
        click(R.id.btn_auth)
        click(R.id.btn_reg)
        type(R.id.et_email, "new@club.test")
        type(R.id.et_pass, "Short1")
        type(R.id.et_pass_too, "Short1")
        click(R.id.btn_reg)
        // Short1 has 6 characters, under the 8 required, so registration stops with this error on
        // the password field. PASSWORD has 9 characters and passes.
        assertEquals("Пароль должен быть минимум 8 символов", view<EditText>(R.id.et_pass).error)

        type(R.id.et_pass, PASSWORD)
        type(R.id.et_pass_too, PASSWORD)
        click(R.id.btn_reg)
        signedInAs("new@club.test")
        assertTrue(menuItem(R.id.action_logout).isVisible)
    }

    @Test
    fun logOutThenSignInAgain() {
        launch()
        signUp("ann@club.test")
        activity.onOptionsItemSelected(menuItem(R.id.action_logout))
        settle()
        // Declining the confirmation keeps the session and the Profile screen.
        answer(ok = false)
        signedInAs("ann@club.test")

        logOut()
        drawer(R.id.nav_profile)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_auth).visibility)
        assertFalse(menuItem(R.id.action_logout).isVisible)

        click(R.id.btn_auth)
        click(R.id.btn_reg)
        type(R.id.et_email, "ann@club.test")
        type(R.id.et_pass, PASSWORD)
        type(R.id.et_pass_too, PASSWORD)
        click(R.id.btn_reg)
        // The address is already taken, so registration is refused. After the dialog, back returns
        // to the sign-in screen whose fields signIn fills.
        assertEquals("Этот e-mail уже зарегистрирован", dialogText())
        answer()
        activity.onBackPressed()
        settle()

        signIn("ann@club.test", "Wrong1234")
        assertEquals("Неверный e-mail или пароль", dialogText())
        answer()
        signIn("ann@club.test", PASSWORD)
        signedInAs("ann@club.test")

        logOut()
        drawer(R.id.nav_profile)
        click(R.id.btn_auth)
        // With the server down, the sign-in request fails. Only the generic error title is
        // checked, and the app stays on the sign-in screen.
        server.stop()
        signIn("ann@club.test", PASSWORD)
        assertEquals("Ошибка", dialogTitle())
        assertTrue(shown() is LoginFragment)
    }

    @Test
    fun recoverAPasswordAndSignInWithIt() {
        launch()
        signUp("bob@club.test")
        logOut()
        drawer(R.id.nav_profile)
        click(R.id.btn_auth)
        click(R.id.rl_forgot)
        type(R.id.et_email, "bob@club.test")
        click(R.id.btn_recovery)
        assertTrue(shown() is RecoveryDoneFragment)

        // A wrong code is refused. The right code is read from the mail the server holds for the
        // address, and getValue throws if none was sent.
        type(R.id.et_code, "000000")
        click(R.id.btn_done)
        assertEquals("Неверный код", dialogText())
        answer()
        type(R.id.et_code, server.shop.mail.getValue("bob@club.test"))
        click(R.id.btn_done)
        assertTrue(shown() is NewPassFragment)

        type(R.id.et_pass, "Renewed123")
        type(R.id.et_pass_too, "Renewed123")
        click(R.id.btn_done)
        // Exactly one fragment is in the container, and it is the sign-in screen.
        val onScreen = activity.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container }
        assertEquals(listOf(LoginFragment::class.java), onScreen.map { it.javaClass })

        signIn("bob@club.test", PASSWORD)
        assertEquals("Неверный e-mail или пароль", dialogText())
        answer()
        signIn("bob@club.test", "Renewed123")
        signedInAs("bob@club.test")
    }

    @Test
    fun profileSaveAndPasswordChangeHoldAfterTheSessionExpires() {
        launch()
        signUp("kate@club.test")
        type(R.id.edit_text_firstname, "Катя")
        type(R.id.edit_text_lastname, "Орлова")
        type(R.id.edit_text_phone, "+79990001122")
        // The email is changed as well; signing in later with this new address shows that the save
        // reached the server.
        type(R.id.edit_text_email, "kate.orlova@club.test")
        click(R.id.btn_save)
        assertEquals("Профиль успешно обновлен.", dialogText())
        answer()

        click(R.id.rl_password)
        type(R.id.edit_text_old_pass, "NotMine123")
        type(R.id.edit_text_new_pass, "Changed123")
        type(R.id.edit_text_new_pass_confirm, "Changed123")
        click(R.id.btn_save)
        assertEquals("Неверный текущий пароль", dialogText())
        answer()
        // Only the current password is retyped, because the new-password fields still hold
        // Changed123 from before the error.
        type(R.id.edit_text_old_pass, PASSWORD)
        click(R.id.btn_save)
        assertEquals("Пароль успешно изменен.", dialogText())
        answer()
        // A successful change clears the new-password field.
        assertEquals("", text(R.id.edit_text_new_pass))

        // The server ends the session: the profile's next load signs the app out.
        server.shop.expireSessions()
        // Profile is left for Home and opened again so that it loads anew.
        drawer(R.id.nav_home)
        drawer(R.id.nav_profile)
        restarted()
        drawer(R.id.nav_profile)
        click(R.id.btn_auth)
        signIn("kate.orlova@club.test", "Changed123")
        signedInAs("kate.orlova@club.test")
        // The name and phone saved earlier come back from the server with the account.
        assertEquals("Катя", text(R.id.edit_text_firstname))
        assertEquals("+79990001122", text(R.id.edit_text_phone))
    }

    @Test
    fun anExpiredSessionStartsTheAppSignedOut() {
        launch()
        signUp("lev@club.test")
        server.shop.expireSessions()
        // A second launch starts the app on the expired session. The app restarts itself, and
        // Profile then offers sign-in.
        launch()
        restarted()
        drawer(R.id.nav_profile)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_auth).visibility)
    }
}
