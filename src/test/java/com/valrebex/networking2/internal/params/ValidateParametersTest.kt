/*
 * Checks validateParameters. Every blank or null parameter is gathered into one ApiError that goes
 * to the callback, and a fully valid set passes with each value stored as validatedValue.
 */
package com.valrebex.networking2.internal.params

import com.valrebex.networking2.ApiError
import com.valrebex.networking2.InvalidParameter
import com.valrebex.networking2.VimeoCallback
import com.valrebex.networking2.enums.ErrorCodeType
import com.valrebex.networking2.internal.LocalVimeoCallAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateParametersTest {

    /**
     * Holds the errors the callback receives, so each test can count and inspect them.
     */
    private val errors = mutableListOf<ApiError>()
    private val callback = object : VimeoCallback<Unit> {
        override fun onError(error: ApiError) {
            errors.add(error)
        }
    }
    /**
     * The adapter's lambda runs each task it is given in place, on the calling thread.
     */
    private val adapter = LocalVimeoCallAdapter { it.run() }

    @Test
    fun everyBlankParameterIsReportedInOneError() {
        val uri = ApiParameter("uri", "/videos/1")
        val request = adapter.validateParameters(
            callback, "Bad request", ApiParameter("name", " "), uri, ApiParameter("text", null, "Text is needed")
        )

        // A non-null result marks the failed request. Its single error lists only name and text,
        // in argument order: the blank name gets the default message and text gets the message it
        // was given.
        assertNotNull(request)
        assertEquals(1, errors.size)
        assertEquals("Bad request", errors[0].developerMessage)
        assertEquals(
            listOf(
                InvalidParameter("name", ErrorCodeType.INVALID_INPUT.value, "name is empty or null"),
                InvalidParameter("text", ErrorCodeType.INVALID_INPUT.value, "Text is needed")
            ),
            errors[0].invalidParameters
        )
    }

    @Test
    fun validParametersLetTheRequestThrough() {
        val uri = ApiParameter("uri", "/videos/1")
        // A valid parameter set returns null and sends no error.
        assertNull(adapter.validateParameters(callback, "Bad request", uri))
        assertTrue(errors.isEmpty())
        assertEquals("/videos/1", uri.validatedValue)
    }
}
