/*
 * Reads and writes TrialSignInParams as a JSON object with the keys auth_token, namespace and
 * user_id. fromJson reads the keys in any order and matches them by their index in options. It
 * then builds the instance through the synthetic defaults constructor, found by reflection and
 * cached in constructorRef, and passes mask0 so that unset parameters fall back to their defaults.
 * toJson writes all three keys in a fixed order.
 */
package com.main.gopuff.data.entity.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrialSignInParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TrialSignInParams>() {
  /**
   * The order of these names sets the index that selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token", "namespace",
      "user_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "namespace")

  /**
   * Looked up on the first fromJson call and reused after that; it is volatile so other threads
   * see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TrialSignInParams>? = null

  override fun fromJson(reader: JsonReader): TrialSignInParams? {
    // Every bit starts set, and a set bit tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    var authToken: String? = null
    var namespace: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        1 -> {
          namespace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespace",
              "namespace", reader)
          // Clears bit 1 to mark namespace as supplied, which turns -1 into -3; an explicit JSON
          // null never reaches this line because it throws above.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<TrialSignInParams> = constructorRef ?:
        TrialSignInParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // The trailing null fills the marker parameter that only serves to pick the synthetic
    // constructor.
    return localConstructor.newInstance(
        authToken,
        namespace,
        userId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TrialSignInParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_token")
    nullableStringAdapter.toJson(writer, value.authToken)
    writer.name("namespace")
    stringAdapter.toJson(writer, value.namespace)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TrialSignInParams").append(')') }
}
