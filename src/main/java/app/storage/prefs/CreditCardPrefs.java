/*
 * Holds the private credit card preferences file and reads the last used card id, returning 0 when
 * none is stored.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class CreditCardPrefs {
    public final SharedPreferences preferences;

    public final long getLastUsedCardId() {
        long lastUsedCardId;
        try {
            // getLong throws when the value was stored as an int; the catch then reads it as an
            // int and widens it to a long.
            lastUsedCardId = this.preferences.getLong("last_used_card_id", 0L);
        } catch (Exception e) {
            // Falls back to reading the id as an int
            lastUsedCardId = this.preferences.getInt("last_used_card_id", 0);
        }

        return lastUsedCardId;
    }

    public CreditCardPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("credit_card_prefs", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }
}
