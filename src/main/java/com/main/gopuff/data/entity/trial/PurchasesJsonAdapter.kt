/*
 * Converts Purchases to and from JSON with three shared value adapters: one for every float field,
 * one for the boolean and one for both strings. fromJson scans the object once and matches each
 * key by index against options. It keeps the latest value for each key in a nullable local and
 * skips keys it does not recognise. Only after the closing brace does it build Purchases, and it
 * throws if any of the seven keys was absent. toJson mirrors this by writing all seven keys in the
 * order they are declared.
 */
package com.main.gopuff.data.entity.trial

class PurchasesJsonAdapter constructor(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<Purchases>() {
  /**
   * Indexes 0 to 6 here must line up with the when branches below, since selectName returns the
   * position of the matched name or -1.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("product_id", "price", "amount",
      "available_for_bonus", "kind", "discount_price", "combination_type")

  /**
   * Serves product_id, price, amount and discount_price alike; the last argument names only the
   * first of them.
   */
  private val floatAdapter: com.squareup.moshi.JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "productId")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "availableForBonus")

  /**
   * Shared by kind and combination_type.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "kind")

  @kotlin.Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: com.squareup.moshi.JsonReader): Purchases {
    var productIdValue: Float? = null
    var priceValue: Float? = null
    var amountValue: Float? = null
    var availableForBonusValue: Boolean? = null
    var kindValue: String? = null
    var discountPriceValue: Float? = null
    var combinationTypeValue: String? = null
    // Example: product_id 7, price 2.5, amount 1, available_for_bonus true, kind a, discount_price
    // 2, combination_type b plus one extra key yields Purchases(7.0, 2.5, 1.0, true, a, 2.0, b),
    // and the extra key is skipped.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productIdValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("productId", "product_id", reader)
        1 -> priceValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("price", "price", reader)
        2 -> amountValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("amount", "amount", reader)
        // A JSON null for the boolean throws here rather than defaulting to false.
        3 -> availableForBonusValue = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("availableForBonus", "available_for_bonus", reader)
        4 -> kindValue = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("kind", "kind", reader)
        5 -> discountPriceValue = floatAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("discountPrice", "discount_price", reader)
        6 -> combinationTypeValue = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("combinationType", "combination_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked in declaration order, so a missing price is reported before a
    // missing kind.
    return Purchases(
        productId = productIdValue ?: throw com.squareup.moshi.internal.Util.missingProperty("productId", "product_id", reader),
        price = priceValue ?: throw com.squareup.moshi.internal.Util.missingProperty("price", "price", reader),
        amount = amountValue ?: throw com.squareup.moshi.internal.Util.missingProperty("amount", "amount", reader),
        availableForBonus = availableForBonusValue ?: throw com.squareup.moshi.internal.Util.missingProperty("availableForBonus", "available_for_bonus", reader),
        kind = kindValue ?: throw com.squareup.moshi.internal.Util.missingProperty("kind", "kind", reader),
        discountPrice = discountPriceValue ?: throw com.squareup.moshi.internal.Util.missingProperty("discountPrice", "discount_price", reader),
        combinationType = combinationTypeValue ?: throw com.squareup.moshi.internal.Util.missingProperty("combinationType", "combination_type", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Purchases?): Unit {
    // Null input throws; wrap with nullSafe() to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    floatAdapter.toJson(writer, value.productId)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("available_for_bonus")
    booleanAdapter.toJson(writer, value.availableForBonus)
    writer.name("kind")
    stringAdapter.toJson(writer, value.kind)
    writer.name("discount_price")
    floatAdapter.toJson(writer, value.discountPrice)
    writer.name("combination_type")
    stringAdapter.toJson(writer, value.combinationType)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  public override fun toString(): String {
    val string = "GeneratedJsonAdapter(" + "Purchases" + ")"
    return string
  }
}
