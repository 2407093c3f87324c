/*
 * Stateless helpers: the hash is hex of a SHA-256 digest, the header reads a shared static value
 * at each call, and the path is the event type in lower case.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Text helpers of Forter's requests: hashes of device ids and signatures, the native app header and
 * the endpoint path of an event type.
 */
public final class Formatter {
    /** SHA-256 of the UTF-8 text, as 64 lower-case hex digits. */
    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        // The signum 1 keeps the number positive, and %064x restores the leading zeros BigInteger
        // drops, so the result is always 64 digits.
        return String.format("%064x", new BigInteger(1, digest));
    }

    public static String nativeAppHeader() {
        return ForterRequestManager.nativeAppName;
    }

    public static String toPath(String eventType) {
        // Locale.US makes the result the same on every device; under a Turkish locale "I" would
        // lower to a dotless i.
        return eventType.toLowerCase(Locale.US);
    }
}
