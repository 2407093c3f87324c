/*
 * Converts PageCollectionEntity to and from JSON, mapping current_page, total_pages, total_count
 * and collection onto currentPage, totalPages, totalCount and data. fromJson reads the keys in any
 * order into locals and records the ones it found in a bit mask. It then calls the class's
 * default-arguments constructor through reflection, so absent keys fall back to the class's own
 * defaults. That constructor is looked up on the first fromJson call and kept in constructorRef
 * for later calls. toJson writes all four keys in a fixed order.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageCollectionEntityJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PageCollectionEntity<T>>() {
  /**
   * selectName returns a key's position in this list, and the when branches below depend on that
   * order. It returns -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "total_pages", "total_count", "collection")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(),
      "currentPage")

  /**
   * The element type comes from types[0], so types must hold at least one entry, for T. A JSON
   * null for the list is rejected in fromJson and never stored.
   */
  private val mutableListOfTNullableAnyAdapter: JsonAdapter<MutableList<T>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, types[0]), kotlin.collections.emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PageCollectionEntity<T>>? = null

  override fun fromJson(reader: JsonReader): PageCollectionEntity<T> {
    reader.beginObject()
    // These zeros are only placeholders. When a key is absent its bit stays set, and the
    // constructor ignores the value passed for that parameter.
    var currentPage: Int? = 0
    var totalPages: Int? = 0
    var totalCount: Int? = 0
    var data: MutableList<T>? = null
    // A cleared bit marks a parameter read from JSON; parameters whose bit stays set take their defaults.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "total_pages", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          data = mutableListOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
              "collection",
              reader)
          // Example: JSON holding only current_page and collection leaves the mask at 0xFFFFFFF6.
          // The bits for totalPages and totalCount stay set, so both take the class defaults.
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PageCollectionEntity<T>>? = constructorRef
    if (localConstructor == null) {
      // The parameter list must match the constructor Kotlin generates for default arguments: the
      // four properties, then one Int mask, then the marker, which is passed as null below.
      val constructorReified: Constructor<PageCollectionEntity<T>> =
          PageCollectionEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PageCollectionEntity<T>>
      this.constructorRef = constructorReified
      return constructorReified.newInstance(currentPage, totalPages, totalCount, data, mask, null)
    } else {
      return localConstructor.newInstance(currentPage, totalPages, totalCount, data, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PageCollectionEntity<T>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("collection")
    mutableListOfTNullableAnyAdapter.toJson(writer, value.data as MutableList<T>)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(PageCollectionEntity)") }
}
