/*
 * Converts UserProfileEntity to and from JSON with Moshi. fromJson matches each key by its
 * position in options, stores the value in a local and clears the matching bit in mask0. It then
 * calls the Kotlin defaults constructor, looked up once by reflection and cached in
 * constructorRef, which fills in the class defaults for every bit still set. toJson writes all
 * fifteen keys in declaration order. The value adapters are fetched from Moshi once, when the
 * adapter is built, and each is shared by every property of its type.
 */
package com.main.gopuff.data.entity

import com.main.gopuff.data.entity.subscription.SubscriptionEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class UserProfileEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileEntity>() {
  /**
   * The index of each key here is both its case number in fromJson and the bit it clears in mask0,
   * so reordering or inserting a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email",
      "first_name", "last_name", "phone", "avatar", "points", "premium_account",
      "subscription_enabled", "available_for_trial_subscription", "subscription",
      "addresses_count", "referral_home_page_url", "referral_contacts_url",
      "help_center_url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by all eight String properties, each of which accepts a JSON null as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "points")

  /**
   * Shared by the three Boolean properties; a null it returns is turned into an error in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPremiumAccount")

  private val subscriptionEntityAdapter: JsonAdapter<SubscriptionEntity> =
      moshi.adapter<SubscriptionEntity>(SubscriptionEntity::class.java, emptySet(), "subscription")

  @Volatile
  private var constructorRef: Constructor<UserProfileEntity>? = null

  /**
   * Expects the reader to be at a JSON object, since beginObject and endObject fail otherwise; a
   * key repeated in the input keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UserProfileEntity {
    var id: Long = 0
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var avatar: String? = null
    var points: Int = 0
    var isPremiumAccount: Boolean = false
    // Only a placeholder: when subscription_enabled is absent its mask bit stays set, and the
    // constructor substitutes the class default true for this false.
    var isSubscriptionEnabled: Boolean = false
    var isAvailabeleForTrialSubscription: Boolean = false
    var subscription: SubscriptionEntity? = null
    var addressCount: Int = 0
    var referralHomePageUrl: String? = null
    var referralContactsUrl: String? = null
    var helpCenterUrl: String? = null
    // A set bit i means the key at options index i was not seen. Example: input with only id and
    // email clears bits 0 and 1, giving 0xfffffffc, so the other thirteen properties take their
    // class defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next key in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val idDouble = longAdapter.fromJson(reader)
          // A present key holding JSON null is rejected for a non-null property, naming both the
          // property and the JSON key; an absent key is not an error and just leaves the bit set.
          if (idDouble == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            id = idDouble
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          val pointsDouble = intAdapter.fromJson(reader)
          if (pointsDouble == null) {
            throw Util.unexpectedNull("points", "points", reader)
          } else {
            points = pointsDouble
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          val isPremiumDouble = booleanAdapter.fromJson(reader)
          if (isPremiumDouble == null) {
            throw Util.unexpectedNull("isPremiumAccount", "premium_account", reader)
          } else {
            isPremiumAccount = isPremiumDouble
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          val isSubscriptionDouble = booleanAdapter.fromJson(reader)
          if (isSubscriptionDouble == null) {
            throw Util.unexpectedNull("isSubscriptionEnabled", "subscription_enabled", reader)
          } else {
            isSubscriptionEnabled = isSubscriptionDouble
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          val isTrialDouble = booleanAdapter.fromJson(reader)
          if (isTrialDouble == null) {
            throw Util.unexpectedNull("isAvailabeleForTrialSubscription",
                "available_for_trial_subscription", reader)
          } else {
            isAvailabeleForTrialSubscription = isTrialDouble
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        // An explicit null subscription is an error, while an absent one yields a new
        // SubscriptionEntity from the class default.
        10 -> {
          subscription = subscriptionEntityAdapter.fromJson(reader)
          if (subscription == null) {
            throw Util.unexpectedNull("subscription", "subscription", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          val addressCountDouble = intAdapter.fromJson(reader)
          if (addressCountDouble == null) {
            throw Util.unexpectedNull("addressCount", "addresses_count", reader)
          } else {
            addressCount = addressCountDouble
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          referralHomePageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          referralContactsUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          helpCenterUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    // Consumes the closing brace before the result is built, so an enclosing parse continues after
    // this object.
    reader.endObject()
    val localConstructor: Constructor<UserProfileEntity>? = this.constructorRef
    // Arguments follow the parameter types below in order; mask0 tells the constructor which of
    // them to replace with defaults, and null fills the marker slot.
    return if (localConstructor == null) {
      // The types are the fifteen properties in declaration order plus an Int mask and the marker
      // type; they must match UserProfileEntity's constructor exactly, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val constructor = UserProfileEntity::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          SubscriptionEntity::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Stores the constructor so that later calls take the else branch and skip reflection.
      this.constructorRef = constructor
      constructor
    } else {
      localConstructor
    }.newInstance(
        id,
        email,
        firstName,
        lastName,
        phone,
        avatar,
        points,
        isPremiumAccount,
        isSubscriptionEnabled,
        isAvailabeleForTrialSubscription,
        subscription,
        addressCount,
        referralHomePageUrl,
        referralContactsUrl,
        helpCenterUrl,
        mask0,
        /*DefaultConstructorMarker*/null)
  }

  /**
   * Names every key, including those whose value is null or a default, in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value: UserProfileEntity?) {
    // A caller that needs to write a null profile must wrap this adapter with nullSafe().
    val profileEntity = Objects.requireNonNull(value,
        "value was null! Wrap in .nullSafe() to write nullable values.") as UserProfileEntity
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, profileEntity.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, profileEntity.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, profileEntity.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, profileEntity.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, profileEntity.phone)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, profileEntity.avatar)
    writer.name("points")
    intAdapter.toJson(writer, profileEntity.points)
    writer.name("premium_account")
    booleanAdapter.toJson(writer, profileEntity.isPremiumAccount)
    writer.name("subscription_enabled")
    booleanAdapter.toJson(writer, profileEntity.isSubscriptionEnabled)
    writer.name("available_for_trial_subscription")
    booleanAdapter.toJson(writer, profileEntity.isAvailableForTrialSubscription)
    writer.name("subscription")
    // Delegates the nested object to the SubscriptionEntity adapter obtained from Moshi.
    subscriptionEntityAdapter.toJson(writer, profileEntity.subscription)
    writer.name("addresses_count")
    intAdapter.toJson(writer, profileEntity.addressCount)
    writer.name("referral_home_page_url")
    nullableStringAdapter.toJson(writer, profileEntity.referralHomePageUrl)
    writer.name("referral_contacts_url")
    nullableStringAdapter.toJson(writer, profileEntity.referralContactsUrl)
    writer.name("help_center_url")
    nullableStringAdapter.toJson(writer, profileEntity.helpCenterUrl)
    writer.endObject()
  }

  /**
   * 43 is only the builder's starting capacity, above the 39 characters appended.
   */
  override fun toString(): String = StringBuilder(43)
      .append("GeneratedJsonAdapter(").append("UserProfileEntity").append(')')
      .toString()
}
