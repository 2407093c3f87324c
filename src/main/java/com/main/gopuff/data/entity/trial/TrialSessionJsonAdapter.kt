/*
 * Converts TrialSession to and from a JSON object with four nullable string keys. fromJson matches
 * each key against options, reads its value with the shared string adapter and clears that key's
 * bit in a mask. It then builds the object through TrialSession's defaults-aware constructor, so
 * keys absent from the JSON take the class's declared defaults. The reflective constructor is
 * looked up once and kept in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
class TrialSessionJsonAdapter(moshi: Moshi) : JsonAdapter<TrialSession>() {
  /**
   * The order of names here fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eldenix_session_v1",
      "expiration_date", "namespace", "endpoint")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eldenix_session_v1")

  /**
   * Filled on the first fromJson call. Concurrent first calls may each do the lookup, and any of
   * the results works.
   */
  @Volatile
  private var constructorRef: Constructor<TrialSession>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TrialSession)"

  override fun fromJson(reader: JsonReader): TrialSession? {
    var eldenixSession: String? = null
    var expirationDate: String? = null
    var namespace: String? = null
    var endpoint: String? = null
    // With all bits set, every parameter takes its default, and reading key n clears bit n. If
    // only namespace and endpoint are present, the mask ends as 0xfffffff3, so session and
    // expiration get their defaults. An explicit JSON null still clears the bit, which yields null
    // instead of the default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          eldenixSession = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          expirationDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> {
          namespace = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffbL.toInt()
        }
        3 -> {
          endpoint = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<TrialSession> = this.constructorRef ?:
        TrialSession::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(eldenixSession, expirationDate, namespace, endpoint, mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value: TrialSession?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eldenix_session_v1")
    nullableStringAdapter.toJson(writer, value.eldenixSession)
    writer.name("expiration_date")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.name("namespace")
    nullableStringAdapter.toJson(writer, value.namespace)
    writer.name("endpoint")
    nullableStringAdapter.toJson(writer, value.endpoint)
    writer.endObject()
  }
}
