/*
 * Maps ChannelConnections to and from a JSON object with the keys privacy_users, users and videos,
 * using one shared BasicConnection adapter for every value. fromJson tracks which keys appeared in
 * a bitmask. It uses the plain constructor only when all three appeared; otherwise it calls a
 * cached, reflectively found defaults constructor with that mask. toJson always writes the three
 * keys in that order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ChannelConnectionsJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelConnections>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("privacy_users", "users", "videos")

    /**
     * A single nullable adapter serves all three keys because every field is a BasicConnection.
     */
    private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
        moshi.adapter(BasicConnection::class.java, emptySet(), "privacyUsers")

    @Volatile
    private var constructorRef: Constructor<ChannelConnections>? = null

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(")
        .append("ChannelConnections")
        .append(')')
        .toString()

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): ChannelConnections {
        var privacyUsers: BasicConnection? = null
        var users: BasicConnection? = null
        var videos: BasicConnection? = null
        // Bits 1, 2 and 4 stand for privacy_users, users and videos, and each bit is cleared when
        // its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    privacyUsers = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    users = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    videos = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Names outside the three keys return -1, and each is skipped along with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys gives -1 & ~7 = -8.
        @Suppress("DEPRECATION")
        return if (mask0 == -8) {
            ChannelConnections(
                privacyUsers,
                users,
                videos
            )
        } else {
            // This is cached after the first lookup and takes the three fields, then the Int mask,
            // then the marker type.
            val localConstructor: Constructor<ChannelConnections> = this.constructorRef ?: ChannelConnections::class.java.getDeclaredConstructor(
                BasicConnection::class.java,
                BasicConnection::class.java,
                BasicConnection::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With only users present, mask0 is -1 & ~2 = -3. Bits 1 and 4 stay set, so
            // privacyUsers and videos take ChannelConnections' defaults.
            localConstructor.newInstance(
                privacyUsers,
                users,
                videos,
                mask0,
                null
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun toJson(writer: JsonWriter, value_: ChannelConnections?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each key is written even when its value is null, and null handling is left to the
        // BasicConnection adapter.
        writer.beginObject()
        writer.name("privacy_users")
        nullableBasicConnectionAdapter.toJson(writer, value_.privacyUsers)
        writer.name("users")
        nullableBasicConnectionAdapter.toJson(writer, value_.users)
        writer.name("videos")
        nullableBasicConnectionAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
