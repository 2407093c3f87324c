/*
 * Converts LoggingConfig to and from a JSON object with the keys log_level, user_ids and
 * include_anonymous, delegating each value to a Moshi adapter for LogLevel, List<String> and
 * Boolean. Reading skips unknown keys, rejects JSON null for any of the three, and records in a
 * bitmask which keys appeared. The result is built through LoggingConfig's default-argument
 * constructor, which is looked up by reflection on first use and cached, so absent keys get the
 * class's defaults. Writing emits all three keys in a fixed order.
 */
package com.main.gopuff.data.entity

import app.logging.LogLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoggingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LoggingConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("log_level", "user_ids", "include_anonymous")
    private val logLevelAdapter: JsonAdapter<LogLevel> = moshi.adapter<LogLevel>(LogLevel::class.java, emptySet(), "logLevel")
    /**
     * Requested as the parameterized type List<String>, so Moshi picks a collection adapter whose
     * elements go through its String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userIds")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "includeAnonymous")
    @Volatile
    private var constructorRef: Constructor<LoggingConfig>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoggingConfig)"
    }

    override fun fromJson(reader: JsonReader): LoggingConfig {
        // Each property that was read clears its bit, so the synthetic constructor only applies defaults to missing ones
        var mask: Int = -1
        var logLevel: LogLevel? = null
        var userIds: List<String>? = null
        // This is a primitive placeholder. If include_anonymous never appears, false is passed but
        // bit 2 stays set, so the constructor uses its default instead.
        var includeAnonymous: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    logLevel = this.logLevelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("logLevel", "log_level", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    userIds = this.listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userIds", "user_ids", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    includeAnonymous = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("includeAnonymous", "include_anonymous", reader)
                    // Bit 2 belongs to the third key. Reading only log_level and include_anonymous
                    // leaves 0xfffffffa, so userIds alone takes its default.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = LoggingConfig::class.java.getDeclaredConstructor(LogLevel::class.java, List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Parameter order must match the reflected signature: three properties, the mask, then
        // null for the marker. Nulls passed for an absent logLevel or userIds are ignored because
        // their bits stay set.
        val result = localConstructor.newInstance(logLevel, userIds, includeAnonymous, mask, null)
        return result as LoggingConfig
    }

    override fun toJson(writer: JsonWriter, value: LoggingConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_level")
        this.logLevelAdapter.toJson(writer, value.logLevel)
        writer.name("user_ids")
        this.listOfStringAdapter.toJson(writer, value.userIds)
        writer.name("include_anonymous")
        this.booleanAdapter.toJson(writer, value.includeAnonymous)
        writer.endObject()
    }
}
