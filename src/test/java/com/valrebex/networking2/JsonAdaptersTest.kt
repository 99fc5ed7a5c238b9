/*
 * Checks that Moshi reads and writes the networking models: a video file's JSON is parsed field by
 * field, then written back and read again to an equal value, and an account keeps its token. Dates
 * use the RFC 3339 adapter registered on the Moshi instance that both tests share.
 */
package com.valrebex.networking2

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdaptersTest {

    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun modelIsReadAndWrittenThroughItsGivenAdapter() {
        val adapter = moshi.adapter(VideoSourceFile::class.java)
        // The adapter's name shows that Moshi returned the class's generated adapter, so the rest
        // of the test exercises that adapter and not the reflective factory.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(VideoSourceFile)"))

        val json = """{"created_time":"2024-05-01T10:00:00Z","fps":30,"link":"https://cdn.test/v.mp4",
            "log":{"play":"https://cdn.test/log"},"quality":"hd","size":1024,"type":"source"}"""
        val file = adapter.fromJson(json)!!

        // These are the epoch milliseconds of the created_time string. Keys absent from the JSON,
        // such as expires and width, come back null.
        assertEquals(Date(1714557600000L), file.createdTime)
        assertEquals(VideoLog(play = "https://cdn.test/log"), file.log)
        assertEquals("hd", file.videoQuality)
        assertEquals(1024L, file.size)
        assertEquals("source", file.rawType)
        assertNull(file.expires)
        assertNull(file.width)

        val written = adapter.toJson(file)
        // The date is written with milliseconds, so its text differs from the input. The whole
        // object is therefore compared only after it is read back.
        assertTrue(written, written.contains("\"created_time\":\"2024-05-01T10:00:00.000Z\""))
        assertTrue(written, written.contains("\"quality\":\"hd\""))
        assertEquals(file, adapter.fromJson(written))
    }

    @Test
    fun requiredFieldKeepsItsParsedValue() {
        val account = moshi.adapter(VimeoAccount::class.java).fromJson("""{"access_token":"t-1"}""")!!
        assertEquals("t-1", account.accessToken)
        assertNull(account.refreshToken)
    }
}
