/*
 * Both directions use UTF-8. NO_WRAP keeps encoded text free of line breaks; DEFAULT decoding
 * accepts text with or without them and throws IllegalArgumentException on bad Base64.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text encoding of Forter's payloads: Base64 of the UTF-8 bytes, for compressed events sent and
 * for the configuration fetched.
 */
public final class GetFacebookTokenCancelEvent {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
