/*
 * Turns a failed HTTP call into ValidationErrors by reading the Retrofit error body as JSON that
 * maps field names to lists of messages. One Moshi instance, built once with a null-safe RFC 3339
 * Date adapter, serves every parse. Some inputs yield ValidationErrors over an empty map: a
 * non-HTTP throwable, a missing body, a body that parses to JSON null, or any exception while
 * reading or parsing. Because of that, callers never get an exception from here.
 */
package app.error;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public final class PlaceErrorParser {
    public final Moshi moshi;

    public PlaceErrorParser() {
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
        this.moshi = moshiBuilder.build();
    }

    public final ValidationErrors parseError(Throwable throwable) {
        Map errorMap;
        if (!(throwable instanceof HttpException)) {
            return new ValidationErrors(new androidx.collection.ArrayMap<>());
        }
        try {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            if (errorBody != null) {
                String string = errorBody.string();
                Type type = new ErrorMapTypeToken().getType();
                errorMap = (Map) this.moshi.adapter(type).fromJson(string);
                if (errorMap == null) {
                    errorMap = new androidx.collection.ArrayMap<>();
                }
            } else {
                errorMap = new androidx.collection.ArrayMap<>();
            }
            return new ValidationErrors(errorMap);
        } catch (Exception ignored) {
            return new ValidationErrors(new androidx.collection.ArrayMap<>());
        }
    }
}
