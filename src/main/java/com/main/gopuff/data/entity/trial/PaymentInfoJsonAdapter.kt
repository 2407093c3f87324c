/*
 * Converts PaymentInfo to and from JSON, handing the item list, the total and the purchase type to
 * adapters it gets once from the Moshi instance at construction. fromJson reads keys in any order
 * into nullable locals and ignores unknown keys. It constructs PaymentInfo only after endObject,
 * so all three keys are required. toJson writes payment_items, total and purchase_type in that
 * order.
 */
package com.main.gopuff.data.entity.trial

class PaymentInfoJsonAdapter constructor(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PaymentInfo>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("payment_items", "total", "purchase_type")

  /**
   * Resolves a list adapter from Moshi whose elements are read and written by Moshi's adapter for
   * PaymentInfoItem, so the per-item key checks happen inside that nested adapter.
   */
  private val listOfPaymentInfoItemAdapter: com.squareup.moshi.JsonAdapter<List<PaymentInfoItem>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(MutableList::class.java,
      PaymentInfoItem::class.java), kotlin.collections.emptySet(), "paymentItems")

  private val floatAdapter: com.squareup.moshi.JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "total")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "purchaseType")

  @kotlin.Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: com.squareup.moshi.JsonReader): PaymentInfo {
    var paymentItemsValue: List<PaymentInfoItem>? = null
    var totalValue: Float? = null
    var purchaseTypeValue: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value; for example, two total keys with 3 and 5 leave
    // totalValue at 5.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, naming both the Kotlin property and the JSON
        // key.
        0 -> paymentItemsValue = listOfPaymentInfoItemAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("paymentItems", "payment_items", reader)
        1 -> totalValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("total", "total", reader)
        2 -> purchaseTypeValue = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("purchaseType", "purchase_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentInfo(
        paymentItems = paymentItemsValue ?: throw com.squareup.moshi.internal.Util.missingProperty("paymentItems", "payment_items", reader),
        total = totalValue ?: throw com.squareup.moshi.internal.Util.missingProperty("total", "total", reader),
        purchaseType = purchaseTypeValue ?: throw com.squareup.moshi.internal.Util.missingProperty("purchaseType", "purchase_type", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: PaymentInfo?): Unit {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_items")
    listOfPaymentInfoItemAdapter.toJson(writer, value.paymentItems)
    writer.name("total")
    floatAdapter.toJson(writer, value.total)
    writer.name("purchase_type")
    stringAdapter.toJson(writer, value.purchaseType)
    writer.endObject()
  }

  public override fun toString(): String {
    val string = "GeneratedJsonAdapter(" + "PaymentInfo" + ")"
    return string
  }
}
