/*
 * Delegates to GetFacebookTokenCancelEvent.encode, giving Base64 of the id's UTF-8 bytes.
 */
package unnamed;

/**
 * Encodes a SIM id (card id, ICC id) the way Forter's payloads encode text.
 */
public final class IdEncoder {
    public static String encode(String id) {
        return GetFacebookTokenCancelEvent.encode(id);
    }
}
