/*
 * Converts UserIdentity to and from a JSON object with snake_case keys. fromJson matches each key
 * against a fixed option list, decodes the value with the adapter for that field's type, and
 * collects the results in nullable locals. It then builds the object, throwing if any required
 * field is missing. toJson writes all nine keys in a fixed order.
 */
package com.main.gopuff.data.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserIdentityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserIdentity>() {
    /**
     * The position of each name is the index returned by selectName and matched in fromJson. For
     * example, "gender" is 7, so reordering this list without changing the when branches would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "full_name", "first_name", "last_name", "address", "birthday", "expiration_date",
            "gender", "kind")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * One adapter serves fullName, firstName and lastName. Its fromJson can still return null for
     * a JSON null, which is why each use is followed by an elvis check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fullName")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "birthday")

    private val nullableGenderAdapter: JsonAdapter<UserIdentity.Gender?> =
            moshi.adapter(UserIdentity.Gender::class.java, emptySet(), "gender")

    private val kindAdapter: JsonAdapter<UserIdentity.IdentityKind> =
            moshi.adapter(UserIdentity.IdentityKind::class.java, emptySet(), "kind")

    override fun toString(): String = "GeneratedJsonAdapter(UserIdentity)"

    override fun fromJson(reader: JsonReader): UserIdentity {
        // The locals are nullable even for required fields, so that a key absent from the input
        // can be detected after the loop.
        var id: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var birthday: Date? = null
        var expirationDate: Date? = null
        var gender: UserIdentity.Gender? = null
        var kind: UserIdentity.IdentityKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one, because each branch
            // simply assigns.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit null fails right away with unexpectedNull. For example,
                // {"full_name":null} throws here, while an object with no full_name key throws
                // later when the result is built.
                1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "full_name", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                4 -> address = nullableStringAdapter.fromJson(reader)
                5 -> birthday = nullableDateAdapter.fromJson(reader)
                6 -> expirationDate = nullableDateAdapter.fromJson(reader)
                7 -> gender = nullableGenderAdapter.fromJson(reader)
                // Kind is required like the name fields, while id, address, dates and gender
                // accept null or absence.
                8 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched key needs both calls: skipName discards the name and skipValue
                    // discards its whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never present in the input, so missingProperty
        // reports them by both Kotlin name and JSON name.
        return UserIdentity(
                id = id,
                fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name",
                        reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name",
                        reader),
                address = address,
                birthday = birthday,
                expirationDate = expirationDate,
                gender = gender,
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader)
        )
    }

    /**
     * This adapter refuses a null value even though the signature allows one, so nullable use goes
     * through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: UserIdentity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including optional ones whose value is null, which are handed to
        // their nullable adapters.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("birthday")
        nullableDateAdapter.toJson(writer, value.birthday)
        writer.name("expiration_date")
        nullableDateAdapter.toJson(writer, value.expirationDate)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.endObject()
    }
}
