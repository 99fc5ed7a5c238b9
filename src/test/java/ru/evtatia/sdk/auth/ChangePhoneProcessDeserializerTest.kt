/*
 * Checks that gson picks the ChangePhoneProcess subclass from the step field alone.
 */
package ru.evtatia.sdk.auth

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evtatia.sdk.auth.account.model.ChangePhoneConfirmPhone
import ru.evtatia.sdk.auth.account.model.ChangePhoneFailure
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess

class ChangePhoneProcessDeserializerTest {

    @Test
    fun theStepPicksTheClass() {
        assertTrue(gson.fromJson("""{"step":"CONFIRM_PHONE"}""", ChangePhoneProcess::class.java) is ChangePhoneConfirmPhone)
        assertTrue(gson.fromJson("""{"step":"FAILURE"}""", ChangePhoneProcess::class.java) is ChangePhoneFailure)
    }

    /**
     * A step that no subclass handles, such as VERIFY_FACE, makes fromJson throw
     * UpdateRequiredException. That exception is the one toFailure maps to UpdateRequireFailure.
     */
    @Test(expected = UpdateRequiredException::class)
    fun anUnknownStepAsksForAnUpdate() {
        gson.fromJson("""{"step":"VERIFY_FACE"}""", ChangePhoneProcess::class.java)
    }
}
