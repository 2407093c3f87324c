/*
 * Converts RouteStep objects to JSON objects and back with Moshi, using the snake_case keys in
 * options. fromJson matches each key to an index and decodes its value with one of four delegate
 * adapters. It records in a bit mask which optional fields were present, then calls RouteStep's
 * defaults-aware constructor through reflection, looked up once and cached. toJson writes the same
 * eight keys in the same order.
 */
package com.main.gopuff.presentation.common.navigation

import app.navigation.AnalyticsEvent as Kind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RouteStep>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson and the parameter order of the reflective constructor.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kind",
            "timestamp",
            "product_id",
            "category_id",
            "subcategory_id",
            "position_index",
            "search_query",
            "tag_id",
        )

    private val kindAdapter: JsonAdapter<Kind> =
        moshi.adapter<Kind>(
            Kind::class.java,
            kotlin.collections.emptySet(),
            "kind",
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            kotlin.collections.emptySet(),
            "time",
        )
    /**
     * One adapter is shared by all five optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            kotlin.collections.emptySet(),
            "productId",
        )
    /**
     * Uses the boxed Integer type, matching the nullable positionIndex and the
     * Int::class.javaObjectType slot of the constructor.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            kotlin.collections.emptySet(),
            "positionIndex",
        )

    /**
     * Caches the constructor lookup done in fromJson. Volatile makes a stored value visible across
     * threads, and concurrent first calls each look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RouteStep>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RouteStep)"

    override fun fromJson(reader: JsonReader): RouteStep {
        var kind: Kind? = null
        var time: Long? = null
        var productId: String? = null
        var categoryId: String? = null
        var subcategoryId: String? = null
        var positionIndex: Int? = null
        var searchQuery: String? = null
        var tagId: String? = null
        // Cleared bits tell the default constructor which optional parameters were read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for kind throws here. An absent kind is reported instead
                // as a missing property when the object is built.
                0 ->
                    kind =
                        kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "kind",
                            "kind",
                            reader,
                        )

                1 -> {
                    time =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "time",
                            "timestamp",
                            reader,
                        )
                }

                // Clearing bit 2, the parameter index of productId, makes the constructor use the
                // read value, even null, instead of the default. For example, reading only
                // product_id leaves mask at 0xfffffffb, so the other five optional fields take
                // their defaults.
                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    subcategoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    positionIndex = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    searchQuery = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    tagId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor takes the eight fields, then the int mask and a marker. Kotlin
        // substitutes a default only for a parameter that has one and whose bit is still set.
        val localConstructor: Constructor<RouteStep> =
            this.constructorRef ?: RouteStep::class.java
                .getDeclaredConstructor(
                    Kind::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // A missing kind or timestamp throws before construction. The trailing null fills the
        // marker slot.
        val resultInstance =
            localConstructor.newInstance(
                kind ?: throw Util.missingProperty(
                    "kind",
                    "kind",
                    reader,
                ),
                time ?: throw Util.missingProperty(
                    "time",
                    "timestamp",
                    reader,
                ),
                productId,
                categoryId,
                subcategoryId,
                positionIndex,
                searchQuery,
                tagId,
                mask,
                null,
            )
        return resultInstance
    }

    override fun toJson(
        writer: JsonWriter,
        value: RouteStep?,
    ) {
        // Null values are rejected. Callers that need null output must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All eight keys are written on every call, including those whose value is null.
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.time)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("category_id")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("subcategory_id")
        nullableStringAdapter.toJson(writer, value.subcategoryId)
        writer.name("position_index")
        nullableIntAdapter.toJson(writer, value.positionIndex)
        writer.name("search_query")
        nullableStringAdapter.toJson(writer, value.searchQuery)
        writer.name("tag_id")
        nullableStringAdapter.toJson(writer, value.tagId)
        writer.endObject()
    }
}
