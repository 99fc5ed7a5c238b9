/*
 * Converts GrantFolderPermissionForUser to and from a JSON object whose only key is "uri", using
 * Moshi's String adapter for the value. fromJson reads the object name by name, keeps the last
 * "uri" it sees and skips any other key. It fails when the uri is null or absent. toJson writes
 * the same single key back.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for the [GrantFolderPermissionForUser] class. */
class GrantFolderPermissionForUserJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<GrantFolderPermissionForUser>() {
    /**
     * selectName returns 0 when the current name is "uri" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uri")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(") .append("GrantFolderPermissionForUser").append(')')
    }

    override fun fromJson(reader: JsonReader): GrantFolderPermissionForUser {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored, and a repeated "uri" key
                // overwrites the earlier value.
                0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected after the whole object is read, so any result returned
        // carries a non-null uri.
        val userId = uri ?: throw Util.missingProperty("uri", "uri", reader)
        return GrantFolderPermissionForUser(userId)
    }

    override fun toJson(writer: JsonWriter, value: GrantFolderPermissionForUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }
}
