/*
 * Converts UpdateMixUserParams to and from a JSON object with two optional numeric keys. fromJson
 * reads each key that is present with a nullable Long adapter and records it in a bit mask. It
 * then calls the class's defaults-aware constructor through reflection, so absent keys take their
 * declared defaults, and caches that constructor after the first lookup. toJson always writes both
 * keys.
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
class UpdateMixUserParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMixUserParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_id", "payment_id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "addressId")

  @Volatile
  private var constructorRef: Constructor<UpdateMixUserParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UpdateMixUserParams)"

  override fun fromJson(reader: JsonReader): UpdateMixUserParams? {
    var addressId: Long? = null
    var paymentId: Long? = null
    // Bit 0 stands for address_id and bit 1 for payment_id, and a set bit makes the constructor
    // use the default. Both defaults are null, so a missing key and an explicit null give the same
    // result.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          paymentId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UpdateMixUserParams> = this.constructorRef ?:
        UpdateMixUserParams::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the constructor's marker parameter.
    return localConstructor.newInstance(addressId, paymentId, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: UpdateMixUserParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    nullableLongAdapter.toJson(writer, value.addressId)
    writer.name("payment_id")
    nullableLongAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }
}
