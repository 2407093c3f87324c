/*
 * Converts SnapchatMetadata to and from a JSON object with the keys "sticker_asset", "caption" and
 * "attachment_url". Every field is nullable, so reading never fails because a key is missing or
 * null. Absent keys stay null, unknown keys are skipped, and the object is built from whatever was
 * found. Writing always emits all three keys and hands null values to the delegate adapters.
 */
package com.main.gopuff.presentation.cart.sharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SnapchatMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SnapchatMetadata>() {
    private val nullableMediaAssetAdapter: JsonAdapter<MediaAsset?>
    private val options: JsonReader.Options
    /**
     * Shared by the caption and attachment_url keys, because both are plain nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String {
        return "GeneratedJsonAdapter(SnapchatMetadata)"
    }

    init {
        val of: JsonReader.Options = JsonReader.Options.of("sticker_asset", "caption", "attachment_url")
        this.options = of
        val adapter: JsonAdapter<MediaAsset?> =
            moshi.adapter(MediaAsset::class.java, emptySet(), "stickerAsset")
        this.nullableMediaAssetAdapter = adapter
        val adapter2: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "caption")
        this.nullableStringAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): SnapchatMetadata {
        reader.beginObject()
        var stickerAsset: MediaAsset? = null
        var caption: String? = null
        var attachmentUrl: String? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(this.options)
            if (index != -1) {
                // Each branch stores the delegate's result directly, so a JSON null or a repeated
                // key overwrites any earlier value. For example, {"caption":"hi","caption":null}
                // ends with caption set to null.
                if (index == 0) {
                    stickerAsset = nullableMediaAssetAdapter.fromJson(reader)
                } else if (index == 1) {
                    caption = nullableStringAdapter.fromJson(reader)
                } else if (index == 2) {
                    attachmentUrl = nullableStringAdapter.fromJson(reader)
                }
            } else {
                // For an unknown key, skipName consumes the name that selectName left unread, and
                // skipValue then drops its value.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // There are no missingProperty checks, so {} yields SnapchatMetadata(null, null, null).
        return SnapchatMetadata(stickerAsset, caption, attachmentUrl)
    }

    override fun toJson(writer: JsonWriter, value: SnapchatMetadata?) {
        // The adapter rejects null; callers that may pass null need nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sticker_asset")
        nullableMediaAssetAdapter.toJson(writer, value.stickerAsset)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("attachment_url")
        nullableStringAdapter.toJson(writer, value.attachmentUrl)
        writer.endObject()
    }
}
