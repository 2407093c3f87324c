/*
 * Converts MediaMetadata to and from JSON by handing each platform key to the Moshi adapter for
 * that metadata type, so the nested parsing rules belong to those adapters. Both keys are optional
 * on read, and both are named on write.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MediaMetadataJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<MediaMetadata>() {
  /**
   * Index 0 is instagram and index 1 is snapchat, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instagram", "snapchat")

  private val nullableInstagramMetadataAdapter: JsonAdapter<InstagramMetadata?> =
      moshi.adapter(InstagramMetadata::class.java, emptySet(), "instagram")

  private val nullableSnapchatMetadataAdapter: JsonAdapter<SnapchatMetadata?> =
      moshi.adapter(SnapchatMetadata::class.java, emptySet(), "snapchat")

  override fun toString(): String = "GeneratedJsonAdapter(MediaMetadata)"

  override fun fromJson(reader: JsonReader): MediaMetadata {
    var instagram: InstagramMetadata? = null
    var snapchat: SnapchatMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside these two names, such as another platform, are skipped whole by skipValue, so
      // unknown nested objects do not stop parsing.
      when (reader.selectName(options)) {
        0 -> instagram = nullableInstagramMetadataAdapter.fromJson(reader)
        1 -> snapchat = nullableSnapchatMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaMetadata(
        instagram = instagram,
        snapchat = snapchat
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaMetadata?) {
    // Only a null top-level value is refused; null platform entries pass straight to the nested
    // adapters.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instagram")
    nullableInstagramMetadataAdapter.toJson(writer, value.instagram)
    writer.name("snapchat")
    nullableSnapchatMetadataAdapter.toJson(writer, value.snapchat)
    writer.endObject()
  }
}
