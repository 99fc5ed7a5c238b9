/*
 * Checks that EnumRetrofitConverterFactory writes enum values for Retrofit string parameters using
 * their SerializedName.
 */
package ru.evtatia.sdk.auth

import com.google.gson.annotations.SerializedName
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class EnumRetrofitConverterFactoryTest {

    enum class Channel {
        @SerializedName("sms")
        SMS,
        PUSH
    }

    @Test
    fun enumValuesAreWrittenByTheirSerializedName() {
        val retrofit = Retrofit.Builder().baseUrl("https://auth.test/")
            .addConverterFactory(EnumRetrofitConverterFactory()).build()
        // stringConverter returns the converter that Retrofit's factories offer for turning a
        // Channel into a string.
        val converter = retrofit.stringConverter<Channel>(Channel::class.java, arrayOf())
        assertEquals("sms", converter.convert(Channel.SMS))
        // A constant without SerializedName falls back to its plain name.
        assertEquals("PUSH", converter.convert(Channel.PUSH))
    }
}
