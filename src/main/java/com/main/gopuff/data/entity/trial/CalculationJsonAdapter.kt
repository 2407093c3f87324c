/*
 * Converts Calculation to and from a JSON object with nine keys. fromJson stores each value in a
 * local variable picked by the key's index in options and builds the Calculation once the object
 * closes. Only purchases must be present, while the eight amount keys may be absent or null and
 * then stay null. toJson writes all nine keys in a fixed order, sending the amounts through one
 * shared nullable Float adapter and purchases through a list adapter.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CalculationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Calculation>() {
  /**
   * The order here must match the when branches in fromJson, with total at 0 and purchases at 8,
   * and reordering either side sends values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "subtotal", "tip",
      "delivery_price", "tax", "point_earns", "total_points", "discount_price", "purchases")

  /**
   * One adapter for the boxed Float type serves all eight amounts, so a JSON null gives a null
   * property instead of an error.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "total")

  /**
   * An empty JSON array is accepted and gives an empty list, and only a missing or null purchases
   * value fails.
   */
  private val listOfPurchasesAdapter: JsonAdapter<List<Purchases>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Purchases::class.java), emptySet(),
      "purchases")

  override fun fromJson(reader: JsonReader): Calculation {
    var total: Float? = null
    var subtotal: Float? = null
    var tip: Float? = null
    var deliveryPrice: Float? = null
    var tax: Float? = null
    var pointEarns: Float? = null
    var totalPoints: Float? = null
    var discountPrice: Float? = null
    var purchases: List<Purchases>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = nullableFloatAdapter.fromJson(reader)
        1 -> subtotal = nullableFloatAdapter.fromJson(reader)
        2 -> tip = nullableFloatAdapter.fromJson(reader)
        3 -> deliveryPrice = nullableFloatAdapter.fromJson(reader)
        4 -> tax = nullableFloatAdapter.fromJson(reader)
        5 -> pointEarns = nullableFloatAdapter.fromJson(reader)
        6 -> totalPoints = nullableFloatAdapter.fromJson(reader)
        // The discount_price key fills the local discountPrice, which is passed on to the property
        // named discount.
        7 -> discountPrice = nullableFloatAdapter.fromJson(reader)
        8 -> purchases =
            listOfPurchasesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchases", "purchases",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"total": 12.5, "purchases": []} gives total 12.5, an empty purchases list and the
    // other seven amounts null, while leaving out purchases throws missingProperty here.
    return Calculation(
        total = total,
        subtotal = subtotal,
        tip = tip,
        deliveryPrice = deliveryPrice,
        tax = tax,
        pointEarns = pointEarns,
        totalPoints = totalPoints,
        discount = discountPrice,
        purchases = purchases ?: throw Util.missingProperty("purchases", "purchases", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Calculation?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("total")
    nullableFloatAdapter.toJson(writer, value.total)
    writer.name("subtotal")
    nullableFloatAdapter.toJson(writer, value.subtotal)
    writer.name("tip")
    nullableFloatAdapter.toJson(writer, value.tip)
    writer.name("delivery_price")
    nullableFloatAdapter.toJson(writer, value.deliveryPrice)
    writer.name("tax")
    nullableFloatAdapter.toJson(writer, value.tax)
    writer.name("point_earns")
    nullableFloatAdapter.toJson(writer, value.pointEarns)
    writer.name("total_points")
    nullableFloatAdapter.toJson(writer, value.totalPoints)
    writer.name("discount_price")
    nullableFloatAdapter.toJson(writer, value.discount)
    writer.name("purchases")
    listOfPurchasesAdapter.toJson(writer, value.purchases)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 prefix characters, 11 for Calculation and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Calculation").append(')') }
}
