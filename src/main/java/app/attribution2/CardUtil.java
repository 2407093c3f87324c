/*
 * Holds lookup tables keyed by card type: small icons, large icons and regular expressions over
 * card numbers. All three are filled in the constructor and exposed as public maps. detectCardType
 * tests a number against the patterns and returns the first type whose pattern matches the whole
 * string, or UNKNOWN when none does.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.PaymentMethodEntity.CardType;

import java.util.Map;

public final class CardUtil {
    /**
     * Patterns accept digits only and must match the whole input, so a number containing spaces or
     * dashes matches none of them.
     */
    public final Map<CardType, String> cardPatterns = new androidx.collection.ArrayMap<>();

    /**
     * Holds the twelve named types plus UNKNOWN.
     */
    public final Map<CardType, Integer> smallIcons = new androidx.collection.ArrayMap<>();

    /**
     * UNKNOWN has no entry in this map, so looking it up returns null.
     */
    public final Map<CardType, Integer> icons = new androidx.collection.ArrayMap<>();

    public CardUtil() {
        smallIcons.put(CardType.VISA, Integer.valueOf(R.mipmap.ic_visa_small));
        smallIcons.put(CardType.DISCOVER, Integer.valueOf(R.mipmap.ic_discover_small));
        smallIcons.put(CardType.AMERICAN_EXPRESS, Integer.valueOf(R.mipmap.ic_amex_small));
        smallIcons.put(CardType.MASTER_CARD, Integer.valueOf(R.mipmap.ic_master_card_small));
        smallIcons.put(CardType.JCB, Integer.valueOf(R.mipmap.ic_jcb_small));
        smallIcons.put(CardType.DINERS_CLUB, Integer.valueOf(R.mipmap.ic_dinners_club_small));
        smallIcons.put(CardType.CARTE_BLANCHE, Integer.valueOf(R.mipmap.ic_carte_blanche_small));
        smallIcons.put(CardType.CHINA_UNION_PAY, Integer.valueOf(R.mipmap.ic_china_union_pay));
        smallIcons.put(CardType.LASER, Integer.valueOf(R.mipmap.ic_laser_small));
        smallIcons.put(CardType.MAESTRO, Integer.valueOf(R.mipmap.ic_maestro_small));
        smallIcons.put(CardType.SOLO, Integer.valueOf(R.mipmap.ic_solo_small));
        smallIcons.put(CardType.SWITCH, Integer.valueOf(R.mipmap.ic_switch_small));
        smallIcons.put(CardType.UNKNOWN, Integer.valueOf(R.mipmap.ic_unknown_card_small));
        icons.put(CardType.VISA, Integer.valueOf(R.mipmap.ic_visa));
        icons.put(CardType.DISCOVER, Integer.valueOf(R.mipmap.ic_discover));
        icons.put(CardType.AMERICAN_EXPRESS, Integer.valueOf(R.mipmap.ic_amex));
        icons.put(CardType.MASTER_CARD, Integer.valueOf(R.mipmap.ic_mastercard));
        icons.put(CardType.JCB, Integer.valueOf(R.mipmap.ic_jcb));
        icons.put(CardType.DINERS_CLUB, Integer.valueOf(R.mipmap.ic_dinners_club_small));
        icons.put(CardType.CARTE_BLANCHE, Integer.valueOf(R.mipmap.ic_carte_blanche));
        icons.put(CardType.CHINA_UNION_PAY, Integer.valueOf(R.mipmap.ic_china_union));
        icons.put(CardType.LASER, Integer.valueOf(R.mipmap.ic_laser));
        icons.put(CardType.MAESTRO, Integer.valueOf(R.mipmap.ic_maestro));
        icons.put(CardType.SOLO, Integer.valueOf(R.mipmap.ic_solo));
        icons.put(CardType.SWITCH, Integer.valueOf(R.mipmap.ic_switch));
        // Minimum lengths come from the repeat counts. VISA needs a 4 plus at least six more
        // digits, so "4111111", with 7 digits, is the shortest match.
        this.cardPatterns.put(CardType.VISA, "^4[0-9]{6,}$");
        this.cardPatterns.put(CardType.MASTER_CARD, "^5[1-5][0-9]{5,}$");
        this.cardPatterns.put(CardType.AMERICAN_EXPRESS, "^3[47][0-9]{5,}$");
        this.cardPatterns.put(CardType.DINERS_CLUB, "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        // The prefix is 6011, or 65 followed by two digits, and at least three more digits must
        // follow.
        this.cardPatterns.put(CardType.DISCOVER, "^6(?:011|5[0-9]{2})[0-9]{3,}$");
        this.cardPatterns.put(CardType.JCB, "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
        this.cardPatterns.put(CardType.CARTE_BLANCHE, "^389[0-9]{11}$");
        this.cardPatterns.put(CardType.CHINA_UNION_PAY, "^62[0-9]{14,17}$");
        this.cardPatterns.put(CardType.LASER, "^(6304|6706|6709|6771)[0-9]{12,15}$");
        this.cardPatterns.put(CardType.MAESTRO, "^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$");
        // Lengths are fixed: the four-digit prefix plus 12, 14 or 15 digits, which is 16, 18 or 19
        // digits in total.
        this.cardPatterns.put(CardType.SOLO, "^(6334|6767)[0-9]{12}|(6334|6767)[0-9]{14}|(6334|6767)[0-9]{15}$");
        this.cardPatterns.put(CardType.SWITCH, "^(4903|4905|4911|4936|6333|6759)[0-9]{12}|(4903|4905|4911|4936|6333|6759)[0-9]{14}|(4903|4905|4911|4936|6333|6759)[0-9]{15}|564182[0-9]{10}|564182[0-9]{12}|564182[0-9]{13}|633110[0-9]{10}|633110[0-9]{12}|633110[0-9]{13}");
    }

    /**
     * Returns UNKNOWN when no pattern matches, including for an empty string. A null argument
     * throws before any matching.
     */
    public final CardType detectCardType(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        CardType cardType = CardType.UNKNOWN;
        // Some prefixes fit more than one pattern. For example, 4903… matches both VISA and
        // SWITCH, and 6304… matches both LASER and MAESTRO. The result is whichever entry the map
        // yields first, and ArrayMap iterates in key-hash order, not in the order of the put
        // calls.
        for (Map.Entry<CardType, String> entry : this.cardPatterns.entrySet()) {
            CardType key = entry.getKey();
            // A new Regex is compiled on each pass of the loop.
            if (new kotlin.text.Regex(entry.getValue()).matches(cardNumber)) {
                cardType = key;
                break;
            }
        }
        return cardType;
    }
}
