/*
 * Supplies Retrofit with a converter for every body type. Each call asks the shared Moshi for an
 * adapter of the declared type, then hands it to JsonResponseConverter for responses or to
 * WrapInConverter for requests. Neither method ever returns null, so Retrofit never reaches a
 * later converter factory.
 */
package app.network.converter;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.data.mapping.JsonResponseConverter;
import app.data.mapping.WrapInConverter;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's Moshi converter for Retrofit (retrofit's converter-moshi, as the app has it): request
 * bodies go out through WrapInConverter, so a body whose class carries JsonFieldName is wrapped
 * under that key, and responses are read by JsonResponseConverter.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    private MoshiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static MoshiConverterFactory create(Moshi moshi) {
        return new MoshiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // moshi.adapter throws IllegalArgumentException when Moshi cannot build an adapter for the
        // type, so such a type fails before any request is sent.
        return new JsonResponseConverter<>(moshi.adapter(type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new WrapInConverter<>(moshi.adapter(type), moshi);
    }
}
