/*
 * Reads and writes SharingDataObject JSON, the outer layer of the sharing payload. The text and
 * url fields share one nullable String adapter. The media_asset field goes to the MediaAsset
 * adapter, and metadata goes to the MediaMetadata adapter, which in turn reaches the Instagram and
 * Snapchat adapters.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SharingDataObjectJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<SharingDataObject>() {
  /**
   * The order of options maps text, url, media_asset and metadata to the indices 0 to 3 that
   * fromJson uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "media_asset",
      "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableMediaAssetAdapter: JsonAdapter<MediaAsset?> =
      moshi.adapter(MediaAsset::class.java, emptySet(), "mediaAsset")

  private val nullableMediaMetadataAdapter: JsonAdapter<MediaMetadata?> =
      moshi.adapter(MediaMetadata::class.java, emptySet(), "metadata")

  override fun toString(): String = "GeneratedJsonAdapter(SharingDataObject)"

  override fun fromJson(reader: JsonReader): SharingDataObject {
    var text: String? = null
    var url: String? = null
    var mediaAsset: MediaAsset? = null
    var metadata: MediaMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // All four fields stay null unless present. A media_asset object that lacks url or
      // media_type still throws from the nested adapter, and that fails the whole read.
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> mediaAsset = nullableMediaAssetAdapter.fromJson(reader)
        3 -> metadata = nullableMediaMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SharingDataObject(
        text = text,
        url = url,
        mediaAsset = mediaAsset,
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value: SharingDataObject?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, and how each null value comes out
    // follows the writer's serializeNulls setting.
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("media_asset")
    nullableMediaAssetAdapter.toJson(writer, value.mediaAsset)
    writer.name("metadata")
    nullableMediaMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
