/*
 * Converts BasicConnection objects to and from JSON objects with the keys options, uri and total,
 * passing each value through a nullable adapter taken from the Moshi instance. fromJson records in
 * a bit mask which keys appeared, then calls either the plain constructor or a cached
 * defaults-aware constructor. toJson writes all three keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BasicConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicConnection>() {
    /**
     * The order of these keys sets the indexes that selectName returns: 0 for options, 1 for uri
     * and 2 for total, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options",
        "uri", "total")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uri")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")

    /**
     * This constructor is looked up by reflection the first time it is needed and then cached; if
     * two threads race, each does the lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BasicConnection>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BasicConnection").append(')')
    }

    override fun fromJson(reader: JsonReader): BasicConnection {
        var options_: List<String>? = null
        var uri: String? = null
        var total: Int? = null
        // Every bit starts set, and reading key i clears bit i, so a bit still set marks a key
        // missing from the JSON. A key that is present with a null value still clears its bit, so
        // null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options_ = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // A value of -8 means bits 0 to 2 are all clear, so every key was present. If only uri is
        // present, mask0 is -3, which leaves bits 0 and 2 set, so options and total take their
        // Kotlin default values through the constructor below.
        if (mask0 == -8) {
            return BasicConnection(
                    options_,
                    uri,
                    total)
        } else {
            val localConstructor: Constructor<BasicConnection> = constructorRef ?:
                BasicConnection::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    options_,
                    uri,
                    total,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: BasicConnection?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, `value`.options)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, `value`.uri)
        writer.name("total")
        nullableIntAdapter.toJson(writer, `value`.total)
        writer.endObject()
    }
}
