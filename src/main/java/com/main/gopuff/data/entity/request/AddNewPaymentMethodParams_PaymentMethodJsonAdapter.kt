/*
 * Parses and writes the inner payment method object, which holds a nonce string and a device_data
 * string. Field for field it follows the Card adapter's logic, so both request shapes accept and
 * produce the same inner JSON.
 */
package com.main.gopuff.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNewPaymentMethodParams_PaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewPaymentMethodParams.PaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nonce", "device_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nonce")

  /**
   * The reader must sit before an object; a string or array there makes beginObject throw.
   */
  override fun fromJson(reader: JsonReader): AddNewPaymentMethodParams.PaymentMethod {
    var nonce: String? = null
    var deviceData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
          reader)
      // If device_data appears twice, the later value wins, because each match simply reassigns
      // the local.
      1 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData",
          "device_data", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so nonce is checked first and input lacking both keys
    // reports nonce.
    return AddNewPaymentMethodParams.PaymentMethod(
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "device_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddNewPaymentMethodParams.PaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed: nonce, then device_data.
    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("device_data")
    stringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AddNewPaymentMethodParams.PaymentMethod").append(')') }
}
