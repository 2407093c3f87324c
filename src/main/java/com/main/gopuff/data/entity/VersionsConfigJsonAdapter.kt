/*
 * Reads and writes the app's version settings with Moshi, mapping three snake_case keys onto
 * VersionsConfig's minimalCompatibleVersion, minimalRecommendedVersion and blockedVersions.
 * Parsing walks the object once and routes each key by its index in options to a string adapter or
 * a string-list adapter built from the supplied Moshi. Writing emits the same three keys in the
 * same order.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * An absent or null "blocked_versions" gives an empty list; the two versions may be null.
 */
class VersionsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VersionsConfig>() {
    /**
     * This order fixes the indices 0, 1 and 2 that fromJson matches on; reordering these names
     * without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimum_supported_version", "minimum_recommended_version", "blocked_versions")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val listOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java))

    override fun fromJson(reader: JsonReader): VersionsConfig {
        var minimalCompatibleVersion: String? = null
        var minimalRecommendedVersion: String? = null
        var blockedVersions: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites its earlier value. For
            // {"minimum_supported_version":"2.0","extra":1}, selectName gives 0 and then -1, so
            // the result is VersionsConfig("2.0", null, empty list).
            when (reader.selectName(options)) {
                0 -> minimalCompatibleVersion = nullableStringAdapter.fromJson(reader)
                1 -> minimalRecommendedVersion = nullableStringAdapter.fromJson(reader)
                2 -> blockedVersions = listOfStringAdapter.fromJson(reader)
                else -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VersionsConfig(minimalCompatibleVersion, minimalRecommendedVersion, blockedVersions ?: ArrayList())
    }

    override fun toJson(writer: JsonWriter, value: VersionsConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_supported_version")
        nullableStringAdapter.toJson(writer, value.minimalCompatibleVersion)
        writer.name("minimum_recommended_version")
        nullableStringAdapter.toJson(writer, value.minimalRecommendedVersion)
        writer.name("blocked_versions")
        listOfStringAdapter.toJson(writer, value.blockedVersions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VersionsConfig)"
}
