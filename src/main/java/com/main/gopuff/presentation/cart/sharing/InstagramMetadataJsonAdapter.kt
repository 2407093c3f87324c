/*
 * Converts InstagramMetadata to and from JSON objects with Moshi's streaming reader and writer.
 * Both colour fields share one nullable String adapter, and both asset fields share one MediaAsset
 * adapter, each fetched from the Moshi instance at construction. The rules of MediaAsset's own
 * adapter therefore apply inside each nested asset.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramMetadataJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<InstagramMetadata>() {
  /**
   * Key order here fixes the indices that selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top_background_color",
      "bottom_background_color", "background_asset", "sticker_asset")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topBackgroundColor")

  private val nullableMediaAssetAdapter: JsonAdapter<MediaAsset?> =
      moshi.adapter(MediaAsset::class.java, emptySet(), "backgroundAsset")

  override fun toString(): String = "GeneratedJsonAdapter(InstagramMetadata)"

  override fun fromJson(reader: JsonReader): InstagramMetadata {
    var topBackgroundColor: String? = null
    var bottomBackgroundColor: String? = null
    var backgroundAsset: MediaAsset? = null
    var stickerAsset: MediaAsset? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Every field is optional. A missing key or an explicit null leaves the local at null, and a
      // repeated key overwrites the earlier value with the last one.
      when (reader.selectName(options)) {
        0 -> topBackgroundColor = nullableStringAdapter.fromJson(reader)
        1 -> bottomBackgroundColor = nullableStringAdapter.fromJson(reader)
        2 -> backgroundAsset = nullableMediaAssetAdapter.fromJson(reader)
        3 -> stickerAsset = nullableMediaAssetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstagramMetadata(
        topBackgroundColor = topBackgroundColor,
        bottomBackgroundColor = bottomBackgroundColor,
        backgroundAsset = backgroundAsset,
        stickerAsset = stickerAsset
    )
  }

  override fun toJson(writer: JsonWriter, value: InstagramMetadata?) {
    // Only a null top-level value is refused; nullSafe() wraps this adapter for callers that need
    // to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is named even when its value is null, and Moshi's writer then emits null or drops
    // the pair according to its serializeNulls setting.
    writer.name("top_background_color")
    nullableStringAdapter.toJson(writer, value.topBackgroundColor)
    writer.name("bottom_background_color")
    nullableStringAdapter.toJson(writer, value.bottomBackgroundColor)
    writer.name("background_asset")
    nullableMediaAssetAdapter.toJson(writer, value.backgroundAsset)
    writer.name("sticker_asset")
    nullableMediaAssetAdapter.toJson(writer, value.stickerAsset)
    writer.endObject()
  }
}
