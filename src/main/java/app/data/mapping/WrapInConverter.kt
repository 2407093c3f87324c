/*
 * Turns a Retrofit request value into a JSON body with Moshi. If the value's class carries
 * JsonFieldName, the value is nested under that key; otherwise the converter's own adapter is
 * used.
 */
package app.data.mapping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.util.Collections
import retrofit2.Converter

class WrapInConverter<T : Any>(
        private val adapter: JsonAdapter<T>,
        private val moshi: Moshi
) : Converter<T, RequestBody > {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        // A class annotated with WrapIn is written as a single-entry object keyed by the annotation's value
        val obj = value.javaClass.getAnnotation(JsonFieldName::class.java)?.let {
            val type = Types.newParameterizedType(Map::class.java, String::class.java, value.javaClass)
            // For example, with annotation value "user", the body becomes {"user":{...}}, written
            // by a Map<String, ValueClass> adapter.
            Collections.singletonMap(it.value, value) as Any to moshi.adapter<Any>(type)
        } ?: (value to adapter as JsonAdapter<Any>)
        obj.second.toJson(writer, obj.first)
        // The buffer is drained into a body labelled as UTF-8 JSON.
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
