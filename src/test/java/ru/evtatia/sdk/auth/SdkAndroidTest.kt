/*
 * Robolectric checks of SDK parts that need Android: navigation arguments through a Bundle, a
 * failure through a Parcel, the cryptogram repository provider, and the login information sheet
 * being shown and then closed.
 */
package ru.evtatia.sdk.auth

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.select.SelectAccountFragmentArgs
import ru.evtatia.sdk.auth.cryptogramAuth.CryptogramAuthRepositoryImpl
import ru.evtatia.sdk.auth.cryptogramAuth.CryptogramAuthRepositoryProvider
import ru.evtatia.sdk.auth.login.LoginInformationDialog
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.model.TechnicalFailure

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a library: it needs a Context, not the app
class SdkAndroidTest {

    @Test
    fun selectAccountArgumentsGoToABundleAndBack() {
        val args = SelectAccountFragmentArgs("p1", arrayOf(Account("a1"), Account("a2")), ProcessType.ENROLLMENT,
            OffsetDateTime.parse("2026-12-13T10:15:30+03:00"))
        val back = SelectAccountFragmentArgs.fromBundle(args.toBundle())
        assertEquals("p1", back.processId)
        // Arrays compare by identity, so both are turned into lists to compare the accounts by
        // content.
        assertEquals(args.accounts.toList(), back.accounts.toList())
        assertEquals(ProcessType.ENROLLMENT, back.processType)
        // The expiry time comes back equal, offset included.
        assertEquals(args.expireAt, back.expireAt)
    }

    @Test
    fun aFailureSurvivesAParcel() {
        val parcel = Parcel.obtain()
        TechnicalFailure(15).writeToParcel(parcel, 0)
        // Reading starts at the current position, so the position is rewound to where writing
        // began.
        parcel.setDataPosition(0)
        assertEquals(TechnicalFailure(15), TechnicalFailure.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun createBuildsTheCryptogramRepository() {
        val repository = CryptogramAuthRepositoryProvider.create(
            RuntimeEnvironment.getApplication(), ClientAppParams("client", "secret"), isDebugMode = false
        )
        // Comparing javaClass checks the exact class, not a subclass or another implementation.
        assertEquals(CryptogramAuthRepositoryImpl::class.java, repository.javaClass)
    }

    @Test
    fun loginInformationShowsASheetThatItsButtonCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material views inflate only under a Material Components theme, so one is set before the
        // sheet is shown.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        LoginInformationDialog.show(activity.supportFragmentManager)
        // Idling the main looper runs the pending work, so the dialog is added and shown before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LoginInformationDialog") as LoginInformationDialog
        assertTrue(dialog.requireDialog().isShowing)

        dialog.requireView().findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and another idle, no fragment has the tag, which means the button
        // dismissed the sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("LoginInformationDialog"))
    }
}
