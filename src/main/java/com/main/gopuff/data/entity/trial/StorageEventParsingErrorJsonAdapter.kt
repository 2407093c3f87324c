/*
 * Reads and writes StorageEventParsingError, which has no JSON properties. The options list is
 * empty, so selectName returns -1 for every key. fromJson therefore skips each name and value and
 * always returns a new instance built with no arguments, and toJson always writes an empty object.
 */
package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class StorageEventParsingErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageEventParsingError>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): StorageEventParsingError = reader.run {
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    StorageEventParsingError(
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: StorageEventParsingError?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StorageEventParsingError)"
}
