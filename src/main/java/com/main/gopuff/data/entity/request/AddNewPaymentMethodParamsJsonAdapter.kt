/*
 * Maps AddNewPaymentMethodParams to and from JSON, where the Kotlin property paymentMethod appears
 * under the key "payment_method". The nested object is handed to the PaymentMethod adapter that
 * Moshi supplies, so this class only handles the outer braces and the one key.
 */
package com.main.gopuff.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNewPaymentMethodParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewPaymentMethodParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method")

  private val paymentMethodAdapter: JsonAdapter<AddNewPaymentMethodParams.PaymentMethod> =
      moshi.adapter(AddNewPaymentMethodParams.PaymentMethod::class.java, emptySet(),
      "paymentMethod")

  /**
   * Any other key is skipped together with its whole value, nested or not, so unexpected fields do
   * not break parsing.
   */
  override fun fromJson(reader: JsonReader): AddNewPaymentMethodParams {
    var paymentMethod: AddNewPaymentMethodParams.PaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Errors carry both names: for an input of {}, missingProperty reports paymentMethod alongside
    // payment_method, and unexpectedNull above does the same for a JSON null.
    return AddNewPaymentMethodParams(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "payment_method", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddNewPaymentMethodParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddNewPaymentMethodParams").append(')') }
}
