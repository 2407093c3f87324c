/*
 * Converts PaymentMethodEntity to and from JSON using the keys id, card_type, number,
 * payment_system and venmo_username. fromJson collects values into locals and clears one mask bit
 * for each key it finds. It then builds the entity with the default-arguments constructor, which
 * is resolved once by reflection and cached in constructorRef. Keys missing from the JSON
 * therefore get the data class defaults. reason is never read from or written to JSON: it is
 * always passed as null with its bit left set. toJson writes every key through the nullable
 * adapters.
 */
package com.main.gopuff.data.entity

import com.main.gopuff.data.entity.PaymentMethodEntity.CardType
import com.main.gopuff.data.entity.PaymentMethodEntity.PaymentSystem2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "card_type", "number",
      "payment_system", "venmo_username")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "id")

  private val nullableTypeAdapter: JsonAdapter<CardType?> = moshi.adapter(CardType::class.java, kotlin.collections.emptySet(),
      "cardType")

  /**
   * number and venmoUsername share this adapter in both fromJson and toJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "number")

  private val nullablePaymentSystemAdapter: JsonAdapter<PaymentSystem2?> =
      moshi.adapter(PaymentSystem2::class.java, kotlin.collections.emptySet(), "paymentSystem")

  @Volatile
  private var constructorRef: Constructor<PaymentMethodEntity>? = null

  override fun fromJson(reader: JsonReader): PaymentMethodEntity {
    reader.beginObject()
    var id: Long? = 0L
    var cardType: CardType? = null
    var number: String? = null
    var paymentSystem: PaymentSystem2? = null
    var venmoUsername: String? = null
    // A cleared bit marks a parameter read from JSON; parameters whose bit stays set take their defaults.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id is the only key whose JSON null is rejected. The other four keys accept null and
          // store it.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          cardType = nullableTypeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          paymentSystem = nullablePaymentSystemAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          venmoUsername = nullableStringAdapter.fromJson(reader)
          // Bit 4 maps to venmoUsername. Bit 5, for reason, is never cleared. With all five keys
          // present the mask ends as 0xFFFFFFE0, so only reason uses its default.
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PaymentMethodEntity>? = constructorRef
    if (localConstructor == null) {
      // The types follow the primary constructor's six parameters in order, then the Int mask and
      // the marker. Any change to the data class parameters must be mirrored here and in both
      // newInstance calls.
      val constructorReified: Constructor<PaymentMethodEntity> =
          PaymentMethodEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, CardType::class.java,
              String::class.java, PaymentSystem2::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType ?: Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorReified
      return constructorReified.newInstance(id, cardType, number, paymentSystem, venmoUsername, null, mask, null)
    } else {
      return localConstructor.newInstance(id, cardType, number, paymentSystem, venmoUsername, null, mask, null)
    }
  }

  /**
   * The writer's serializeNulls setting decides whether a null cardType, number, paymentSystem or
   * venmoUsername appears as JSON null or is left out.
   */
  override fun toJson(writer: JsonWriter, value: PaymentMethodEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("card_type")
    nullableTypeAdapter.toJson(writer, value.cardType)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("payment_system")
    nullablePaymentSystemAdapter.toJson(writer, value.paymentSystem)
    writer.name("venmo_username")
    nullableStringAdapter.toJson(writer, value.venmoUsername)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(PaymentMethodEntity)") }
}
