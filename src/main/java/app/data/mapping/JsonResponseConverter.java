/*
 * Retrofit converter that turns an HTTP response body into a value with a Moshi adapter. It drops
 * a leading byte order mark, parses with the adapter, and then requires that only the end of the
 * document follows. It closes the body whether parsing succeeds or throws.
 */
package app.data.mapping;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseConverter<T> implements Converter {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        BufferedSource source = responseBody.source();
        Object result;
        try {
            // Skip a leading UTF-8 byte order mark
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonReader jsonReader = JsonReader.of(source);
            result = adapter.fromJson(jsonReader);
            // A body holding two JSON values back to back parses the first value and then fails
            // here, so the rest is not silently ignored.
            if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
        return result;
    }

    public JsonResponseConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

}
