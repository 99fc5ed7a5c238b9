/*
 * Converts VimeoAccount to and from a JSON object with one required key, access_token, and five
 * optional ones. fromJson rejects a null or absent access token. Each optional key that is read
 * clears a bit of a mask. Only when all five optional keys appeared is the plain constructor used;
 * otherwise a cached reflective constructor receives the mask so the absent properties take their
 * defaults. toJson writes all six keys in the order they are listed.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated JsonAdapter for [VimeoAccount]
 */
public class VimeoAccountJsonAdapter(moshi: Moshi) : JsonAdapter<VimeoAccount>() {
    /**
     * The index of each name is what selectName returns, so reordering these means renumbering the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "access_token",
        "expires_on",
        "refresh_token",
        "scope",
        "user",
        "token_type"
    )

    /**
     * This adapter is non-null because it is used only for the required access token;
     * refresh_token, scope and token_type share the nullable string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "expiresOn"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "refreshToken"
    )

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java,
        emptySet(),
        "user"
    )

    @Volatile
    private var constructorRef: Constructor<VimeoAccount>? = null

    override fun toString(): String {
        // 34 is the exact result length: 21 prefix characters, 12 for the class name and one
        // parenthesis.
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("VimeoAccount").append(')')
        return builder.toString()
    }

    public override fun fromJson(reader: JsonReader): VimeoAccount {
        var accessToken: String? = null
        var expiresOn: Date? = null
        var refreshToken: String? = null
        var scope: String? = null
        var user: User? = null
        var tokenType: String? = null
        // Bit 0x1 is never cleared because access_token is checked for null instead of being
        // tracked here; bits 0x2 through 0x20 belong to expires_on through token_type.
        var mask0: Int = -1
        reader.beginObject()
            while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for access_token fails here, with an error naming both the property
                // and its JSON key.
                0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> { expiresOn = this.nullableDateAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000002.inv()
                }
                2 -> { refreshToken = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000004.inv()
                }
                3 -> { scope = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000008.inv()
                }
                4 -> { user = this.nullableUserAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000010.inv()
                }
                5 -> { tokenType = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC1 is -1 with bits 0x2 to 0x20 cleared and bit 0x1 kept, meaning all five
        // optional keys were seen. If scope alone is absent, 0x8 stays set and the mask is
        // 0xFFFFFFC9, so the reflective path runs.
        if (mask0 == 0xFFFFFFC1.toInt()) {
            // If access_token never appeared, the local is still null here and missingProperty is
            // thrown instead of building the account.
            return VimeoAccount(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                expiresOn = expiresOn,
                refreshToken = refreshToken,
                scope = scope,
                user = user,
                tokenType = tokenType
            )
        }
        // The declared parameter types must match the six properties followed by the Int mask and
        // the marker type, or getDeclaredConstructor throws.
        val localConstructor: Constructor<VimeoAccount> = constructorRef ?:
            VimeoAccount::class.java.getDeclaredConstructor(String::class.java, Date::class.java, String::class.java, String::class.java, User::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The same absent-key check on the access token runs on this path before the constructor
        // is invoked.
        return localConstructor.newInstance(
            accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            expiresOn,
            refreshToken,
            scope,
            user,
            tokenType,
            mask0,
            null
        )
    }

    /**
     * A null account is rejected instead of being written as JSON null; the object form is
     * produced by wrapping with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: VimeoAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_on")
        this.nullableDateAdapter.toJson(writer, value_.expiresOn)
        writer.name("refresh_token")
        this.nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("scope")
        this.nullableStringAdapter.toJson(writer, value_.scope)
        writer.name("user")
        this.nullableUserAdapter.toJson(writer, value_.user)
        writer.name("token_type")
        this.nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }
}
