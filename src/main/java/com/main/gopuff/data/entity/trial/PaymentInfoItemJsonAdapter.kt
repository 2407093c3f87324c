/*
 * Converts PaymentInfoItem to and from JSON objects by streaming through Moshi's reader and
 * writer. fromJson puts each known key into a nullable local and skips unknown keys. It builds the
 * item only after the object closes, so both keys must be present and non-null. toJson writes the
 * two keys in a fixed order.
 */
package com.main.gopuff.data.entity.trial

class PaymentInfoItemJsonAdapter constructor(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PaymentInfoItem>() {
  /**
   * Index 0 is label and 1 is amount; the when branches in fromJson depend on this order.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("label", "amount")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "label")

  private val floatAdapter: com.squareup.moshi.JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "amount")

  @kotlin.Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: com.squareup.moshi.JsonReader): PaymentInfoItem {
    var labelValue: String? = null
    var amountValue: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> labelValue = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("label", "label", reader)
        1 -> amountValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in declaration order, so an empty object fails on label first.
    return PaymentInfoItem(
        label = labelValue ?: throw com.squareup.moshi.internal.Util.missingProperty("label", "label", reader),
        amount = amountValue ?: throw com.squareup.moshi.internal.Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: PaymentInfoItem?): Unit {
    // Null is rejected rather than written as JSON null; callers that need nulls go through
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  public override fun toString(): String {
    val string = "GeneratedJsonAdapter(" + "PaymentInfoItem" + ")"
    return string
  }
}
