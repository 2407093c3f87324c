/*
 * Reads and writes MediaAsset JSON objects, requiring both url and media_type. Each field gets its
 * own Moshi adapter, so media_type is mapped to AssetType by whatever adapter Moshi provides for
 * that type.
 */
package com.main.gopuff.presentation.cart.sharing

import app.cart.sharing.AssetType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaAssetJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<MediaAsset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "media_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val mediaTypeAdapter: JsonAdapter<AssetType> = moshi.adapter(AssetType::class.java,
      emptySet(), "mediaType")

  override fun toString(): String = "GeneratedJsonAdapter(MediaAsset)"

  override fun fromJson(reader: JsonReader): MediaAsset {
    var url: String? = null
    var mediaType: AssetType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // There are two failure paths. An explicit JSON null for a known key throws at once from
      // unexpectedNull. A key absent from the object throws missingProperty only after endObject.
      // Both report the Kotlin name and the JSON name.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> mediaType = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType",
            "media_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"x"} gets through the loop but fails here on mediaType.
    return MediaAsset(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        mediaType = mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader)
    )
  }

  /**
   * Writing needs no per-field null checks because both properties are non-null types.
   */
  override fun toJson(writer: JsonWriter, value: MediaAsset?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("media_type")
    mediaTypeAdapter.toJson(writer, value.mediaType)
    writer.endObject()
  }
}
