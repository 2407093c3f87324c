package app.error;

import java.util.List;
import java.util.Map;

// Type token for a map of field names to their error messages.
public final class ErrorMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends List<? extends String>>> {
}
