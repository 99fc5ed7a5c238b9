/*
 * Converts a NotificationList, a paged result with the keys "total", "page", "per_page", "paging",
 * "data" and "filtered_total", to and from a JSON object. Counts share one nullable Int adapter,
 * paging has its own adapter, and data goes through a List<Notification> adapter requested from
 * the same Moshi. fromJson tracks which keys it saw in a six-bit mask and picks either the direct
 * constructor or the reflective defaults constructor, in the same way as the Notification adapter.
 * toJson writes all six keys.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationList>() {
    /**
     * Indices 0 to 5 follow this order, and the when branches in fromJson depend on these
     * positions; "per_page" maps to perPage and "filtered_total" to filteredTotal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "per_page",
            "paging", "data", "filtered_total")

    /**
     * One adapter serves total, page, perPage and filteredTotal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java,
            emptySet(), "paging")

    /**
     * The parameterized List type makes Moshi supply a collection adapter with Notification
     * elements; the result is null when the key holds JSON null.
     */
    private val nullableListOfNotificationAdapter: JsonAdapter<List<Notification>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationList" + ")"

    public override fun fromJson(reader: JsonReader): NotificationList {
        var total: Int? = null
        var page: Int? = null
        var perPage: Int? = null
        var paging: Paging? = null
        var data: List<Notification>? = null
        var filteredTotal: Int? = null
        // Bit i is cleared when option i is read. A JSON null still clears the bit, so only keys
        // that are missing entirely fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableIntAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    page = nullableIntAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    perPage = nullableIntAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson( reader )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    data = nullableListOfNotificationAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    filteredTotal = nullableIntAdapter.fromJson( reader )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the six low bits cleared, so this matches only when all six keys
        // appeared. Example: {"total":3,"data":[]} clears bits 0 and 4, leaving 0xffffffee, which
        // takes the reflective branch with defaults for the other four parameters.
        if (mask0 == 0xffffffc0.toInt()) {
             // All parameters with defaults are set, invoke the constructor directly
            return NotificationList(
                total,
                page,
                perPage,
                paging,
                data,
                filteredTotal
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: NotificationList::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Paging::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // The constructor is looked up with the raw List::class.java because generic arguments
            // are erased at runtime. mask0 names the parameters to default, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                total, 
                page, 
                perPage, 
                paging, 
                data, 
                filteredTotal,
                mask0, 
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationList?) {
        // A null NotificationList is rejected rather than written as JSON null; wrap the adapter
        // with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order matches options; the list adapter writes data as an array, and a null property
        // may be omitted by a writer that skips nulls.
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson( writer, value_.total )
        writer.name("page")
        nullableIntAdapter.toJson( writer, value_.page )
        writer.name("per_page")
        nullableIntAdapter.toJson( writer, value_.perPage )
        writer.name("paging")
        nullablePagingAdapter.toJson( writer, value_.paging )
        writer.name("data")
        nullableListOfNotificationAdapter.toJson( writer, value_.data )
        writer.name("filtered_total")
        nullableIntAdapter.toJson( writer, value_.filteredTotal )
        writer.endObject()
    }
}
