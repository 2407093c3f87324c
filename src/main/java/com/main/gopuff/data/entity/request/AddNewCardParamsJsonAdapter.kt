/*
 * Converts AddNewCardParams to and from a JSON object whose only known key is "card". The nested
 * object is handed to the Card adapter obtained from Moshi, so this class deals only with the
 * outer braces.
 */
package com.main.gopuff.data.entity.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNewCardParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewCardParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card")

  private val cardAdapter: JsonAdapter<AddNewCardParams.Card> =
      moshi.adapter(AddNewCardParams.Card::class.java, emptySet(), "card")

  /**
   * Unknown keys are skipped, so {"card": {...}, "extra": 1} still parses. If "card" repeats, the
   * last value wins.
   */
  override fun fromJson(reader: JsonReader): AddNewCardParams {
    var card: AddNewCardParams.Card? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null here throws unexpectedNull at once, while an absent key is only reported after
      // endObject, as missingProperty.
      0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
          reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return AddNewCardParams(
        card = card ?: throw Util.missingProperty("card", "card", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddNewCardParams?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has exactly one key, so a read-then-write round trip drops any unknown keys
    // the input had.
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value.card)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddNewCardParams").append(')') }
}
