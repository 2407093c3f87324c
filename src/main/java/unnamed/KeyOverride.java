/*
 * Holds one key override: a key and the raw value that AppUtils.isEnabled later judges.
 */
package unnamed;

public final class KeyOverride {
    public String key = null;
    public String value = null;

    public KeyOverride(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
