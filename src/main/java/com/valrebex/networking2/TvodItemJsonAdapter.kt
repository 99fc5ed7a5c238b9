/*
 * Converts between JSON and TvodItem, an object of ten optional fields. Four of them are strings
 * (description, link, name and type), two are Video entries, and the rest are a generic Metadata,
 * pictures, publishing data and a user. fromJson walks the object once, sends each recognised key
 * by its options index to a nested Moshi adapter, and clears that key's bit in mask0. Unknown keys
 * are dropped. After the object closes, a mask with all ten low bits cleared calls the primary
 * constructor; otherwise a cached reflective default-argument constructor fills in defaults for
 * absent keys. toJson emits all ten keys in options order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for adapting JSON to a [TvodItem].
 */
public class TvodItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvodItem>() {
    /**
     * Each position in this list equals its branch number in fromJson's when. "type" at index 7 is
     * stored in rawType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
        "film",
        "link",
        "metadata",
        "name",
        "pictures",
        "published",
        "type",
        "trailer",
        "user")

    /**
     * Shared by the four String fields: description, link, name and rawType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Reused for both film and trailer.
     */
    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
        emptySet(), "film")

    /**
     * Types.newParameterizedType keeps both type arguments, so Moshi resolves an adapter for
     * Metadata<TvodItemConnections, PurchaseOnDemandInteraction> rather than for the raw Metadata
     * class.
     */
    private val nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter:
        JsonAdapter<Metadata<TvodItemConnections, PurchaseOnDemandInteraction>?> =
        moshi.adapter(Types.newParameterizedType(Metadata::class.java, TvodItemConnections::class.java,
        PurchaseOnDemandInteraction::class.java), emptySet(), "metadata")

    private val nullablePictureCollectionAdapter: JsonAdapter<PictureCollection?> =
        moshi.adapter(PictureCollection::class.java, emptySet(), "pictures")

    private val nullablePublishAdapter: JsonAdapter<Publish?> = moshi.adapter(Publish::class.java,
        emptySet(), "published")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
        emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<TvodItem>? = null

    /**
     * 30 = 21 characters of "GeneratedJsonAdapter(" + 8 of "TvodItem" + 1 for ')'.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TvodItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): TvodItem? {
        // Ten bits are tracked, from 0x1 for description up to 0x200 for user. Each is cleared
        // when its key is read, whether the value is null or not. A duplicate key keeps only its
        // last value.
        var mask0 = -1
        var description: String? = null
        var film: Video? = null
        var link: String? = null
        var metadata: Metadata<TvodItemConnections, PurchaseOnDemandInteraction>? = null
        var name: String? = null
        var pictures: PictureCollection? = null
        var published: Publish? = null
        var rawType: String? = null
        var trailer: Video? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    film = this.nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    metadata = this.nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    pictures = this.nullablePictureCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    published = this.nullablePublishAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40).inv()
                }
                7 -> {
                    rawType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80).inv()
                }
                8 -> {
                    trailer = this.nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100).inv()
                }
                9 -> {
                    user = this.nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200).inv()
                }
                -1 -> {
                    // An unmatched key and its value are consumed so the loop can continue at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits (0x3FF) cleared, reached only when all ten keys
        // appeared at least once.
        if (mask0 == (0xfffffc00).toInt()) {
            return TvodItem(description = description, film = film, link = link, metadata = metadata,
                    name = name, pictures = pictures, published = published, rawType = rawType,
                    trailer = trailer, user = user)
        }
        // This signature mirrors the primary constructor with erased types (raw Metadata),
        // followed by the int mask and the marker. Example: JSON holding only "name" and "type"
        // gives mask0 = -1 & ~0x10 & ~0x80 = 0xffffff6f, so the other eight parameters take their
        // defaults.
        val localConstructor = this.constructorRef ?: TvodItem::class.java.getDeclaredConstructor(String::class.java, Video::class.java,
            String::class.java, Metadata::class.java, String::class.java, PictureCollection::class.java,
            Publish::class.java, String::class.java, Video::class.java, User::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // mask0 goes in the int slot, and null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(description, film, link, metadata, name, pictures,
            published, rawType, trailer, user, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: TvodItem?): Unit {
        // Throws instead of writing anything. Callers wanting null output use nullSafe() on this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options. Null properties follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("film")
        this.nullableVideoAdapter.toJson(writer, value_.film)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("metadata")
        this.nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter.toJson(writer,
            value_.metadata)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pictures")
        this.nullablePictureCollectionAdapter.toJson(writer, value_.pictures)
        writer.name("published")
        this.nullablePublishAdapter.toJson(writer, value_.published)
        // rawType is written under "type", the same key fromJson reads it from, so a round trip
        // preserves it.
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.rawType)
        writer.name("trailer")
        this.nullableVideoAdapter.toJson(writer, value_.trailer)
        writer.name("user")
        this.nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
