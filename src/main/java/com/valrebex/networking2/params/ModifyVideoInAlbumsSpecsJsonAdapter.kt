/*
 * Converts ModifyVideoInAlbumsSpecs to and from JSON with optional "remove" and "add" keys, each
 * decoded as a set through a Moshi adapter built for that element type. fromJson tracks which keys
 * appeared in a bit mask. When both keys appear, it calls the two-argument constructor directly.
 * Otherwise it calls, by reflection, the constructor that also takes the mask and a marker, so
 * Kotlin default values fill the properties whose keys were absent. That constructor is looked up
 * once and cached in a volatile field. toJson always writes both keys, including null sets.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for the [ModifyVideoInAlbumsSpecs] class. */
class ModifyVideoInAlbumsSpecsJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<ModifyVideoInAlbumsSpecs>() {
    /* "remove" is the name of the underlying JSON field */
    private val options: JsonReader.Options = JsonReader.Options.of("remove", "add")

    /**
     * These adapters are nullable, so an explicit JSON null for either key is kept as null rather
     * than rejected.
     */
    private val nullableSetOfRemoveVideoFromAlbumAdapter: JsonAdapter<Set<RemoveVideoFromAlbum>?> =
        moshi.adapter(
            Types.newParameterizedType(Set::class.java, RemoveVideoFromAlbum::class.java),
            emptySet(), "removeVideoSet"
        )

    private val nullableSetOfAddVideoToAlbumAdapter: JsonAdapter<Set<AddVideoToAlbum>?> =
        moshi.adapter(
            Types.newParameterizedType(Set::class.java, AddVideoToAlbum::class.java),
            emptySet(), "addVideoSet"
        )

    /**
     * The volatile field makes a constructor cached by one thread visible to readers on other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<ModifyVideoInAlbumsSpecs>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(") .append("ModifyVideoInAlbumsSpecs").append(')')
    }

    override fun fromJson(reader: JsonReader): ModifyVideoInAlbumsSpecs {
        var removeVideoSet: Set<RemoveVideoFromAlbum>? = null
        var addVideoSet: Set<AddVideoToAlbum>? = null
        // Bit 0 stands for "remove" and bit 1 for "add", and a set bit means the key was not seen.
        // Starting at -1 sets every bit, so both keys count as missing until they are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // remove
                    removeVideoSet = nullableSetOfRemoveVideoFromAlbumAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe.
                    mask0 = mask0 and (1u.inv().toInt())
                }
                1 -> {
                    // add
                    addVideoSet = nullableSetOfAddVideoToAlbumAdapter.fromJson(reader)
                    mask0 = mask0 and (2u.inv().toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. If only
        // "add" is present, the mask is 0xfffffffd and the reflective path runs instead.
        if (mask0 == 0xfffffffc.toInt()) {
            return ModifyVideoInAlbumsSpecs(removeVideoSet, addVideoSet)
        }
        // Concurrent first calls may each perform this lookup. Whichever result is stored last is
        // reused by later calls.
        val constructor: Constructor<ModifyVideoInAlbumsSpecs> =
            this.constructorRef ?: ModifyVideoInAlbumsSpecs::class.java.getDeclaredConstructor(
                Set::class.java,
                Set::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) .also { constructorRef = it }
        /* invoke the constructor */
        return constructor.newInstance(removeVideoSet, addVideoSet, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ModifyVideoInAlbumsSpecs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remove")
        nullableSetOfRemoveVideoFromAlbumAdapter.toJson(writer, value.removeVideoSet)
        writer.name("add")
        nullableSetOfAddVideoToAlbumAdapter.toJson(writer, value.addVideoSet)
        writer.endObject()
    }
}
