package app.error;

import U0.L;

import e.r.a.B;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import retrofit2.HttpException;

public final class PlaceErrorParser {
    public final B moshi;

    public PlaceErrorParser() {
        B.a moshiBuilder = new B.a();
        moshiBuilder.b(Date.class, new e.r.a.D.b().e());
        this.moshi = new B(moshiBuilder);
    }

    /**
     * Never throws. A non-HTTP throwable, a missing body, a null parse result or any exception
     * while reading or parsing all give ValidationErrors over an empty map.
     */
    public final ValidationErrors parseError(Throwable throwable) {
        Map errorMap;
        if (!(throwable instanceof HttpException)) {
            return new ValidationErrors(new androidx.collection.ArrayMap<>());
        }
        try {
            L errorBody = ((HttpException) throwable).response().errorBody();
            if (errorBody != null) {
                String string = errorBody.string();
                Type type = new ErrorMapTypeToken().getType();
                errorMap = (Map) this.moshi.b(type).b(string);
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
