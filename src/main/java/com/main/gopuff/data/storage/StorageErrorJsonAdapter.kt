/*
 * Reads and writes StorageError as JSON. fromJson matches each known key by its index in options
 * and decodes it with the matching field adapter. For each of the three optional fields it reads,
 * it clears a bit in a mask. The object is then built through Kotlin's synthetic default-argument
 * constructor, which uses a field's declared default wherever its bit is still set. Unknown keys
 * are skipped, and a missing or null code or message throws. toJson writes all five keys in a
 * fixed order.
 */
package com.main.gopuff.data.storage

import app.bridge.StorageOperation as StorageEventType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StorageErrorJsonAdapter(moshi: Moshi) : JsonAdapter<StorageError>() {

    /**
     * Synthetic constructor found by reflection on the first fromJson call and reused afterwards;
     * Volatile makes a stored value visible to other threads, though two threads may each look it
     * up once.
     */
    @Volatile
    private var constructorRef: Constructor<StorageError>? = null

    /** ### OPTIONS OF THE ADAPTER ### */
    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "message", "type", "uuid", "value_bundle")

    /** ### ADAPTERS ### */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "message")

    private val nullableStorageEventTypeAdapter: JsonAdapter<StorageEventType> = moshi.adapter(
            StorageEventType::class.java,
            emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "uuid")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java),
            emptySet(),
                "values")

    override fun fromJson(reader: JsonReader): StorageError {
        var code: Int? = null
        var message: String? = null
        var type: StorageEventType? = null
        var uuid: String? = null
        var values: Map<String, Any?>? = null
        // A set bit tells the default constructor to use the default value of that parameter
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code             --> kotlin.Int
                0 -> {
                    // An explicit JSON null here throws unexpectedNull, while an absent key is
                    // caught later by missingProperty when the object is built.
                    code = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                }

                // message          --> kotlin.String
                1 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                }

                // type             --> StorageEventType?
                2 -> {
                    type = nullableStorageEventTypeAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2, the position of type in the constructor, so the
                    // decoded value, even a null one, is used instead of the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // uuid             --> kotlin.String?
                3 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 for uuid. Example: for {"code":1,"message":"m","uuid":"u"} only
                    // this bit is cleared, mask0 ends as 0xfffffff7, uuid is "u", and type and
                    // values take their null defaults.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                // values     --> kotlin.collections.Map<kotlin.String, kotlin.Any?>?
                4 -> {
                    values = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<StorageError> = this.constructorRef
                ?: StorageError::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        StorageEventType::class.java,
                        String::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments are the five fields, the mask and a trailing null for the marker
        // parameter; code and message have no defaults, so their still-set bits have no effect.
        return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                type,
                uuid,
                values,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: StorageError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("type")
        nullableStorageEventTypeAdapter.toJson(writer, value.type)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("value_bundle")
        // Null optional fields still get their names written; whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StorageError)"
}
