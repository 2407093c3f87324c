package app.data.mapping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class WrapperAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try later factories, so only JsonClassMarker classes get
        // wrapped.
        if (!Types.getRawType(type).isAnnotationPresent(JsonClassMarker::class.java)) return null

        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return WrappedAdapter(delegate)
    }

    // Keeps only the fields the delegate can parse one by one, then parses those together
    private class WrappedAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            // The input must be a JSON object or null. Each field is parsed alone as a one-entry
            // object, and any field whose parse throws is dropped, e.g. {"a":1,"b":"x"} with b
            // invalid becomes {"a":1}.
            val asMap = (reader.readJsonValue() as Map<String, Any?>? ?: return null).asSequence()
            val allowed = asMap.filter {
                try {
                    delegate.fromJsonValue(mapOf(it.toPair()))
                    true
                } catch (e: Exception) {
                    false
                }
            }.map { it.key to it.value }.toList()

            allowed.forEach {
                println("deserialization ${it.first}:${it.second}")
            }

            // The kept fields are parsed together in their original order.
            return delegate.fromJsonValue(allowed.toMap(LinkedHashMap()))
        }

        override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)

    }

}
