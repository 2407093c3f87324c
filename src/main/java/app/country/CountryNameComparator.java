/*
 * Orders CountryInfo objects by localised name using the given Collator. Each argument is cast to
 * CountryInfo, so any other type fails with ClassCastException.
 */
package app.country;

import java.text.Collator;
import java.util.Comparator;

public final class CountryNameComparator<T> implements Comparator<T> {
    public final Collator collator;

    public CountryNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public int compare(T first, T second) {
        CountryInfo firstInfo = (CountryInfo) first;
        CountryInfo secondInfo = (CountryInfo) second;
        String localisedName = firstInfo.getLocalisedName();
        String localisedName2 = secondInfo.getLocalisedName();
        // Names with different first letters are ordered by the first letter alone
        if (localisedName.length() > 0) {
            if (localisedName2.length() > 0) {
                // Raw chars are compared here, so "a" and "A" count as different first letters,
                // and the collator then ranks just those two letters.
                if (localisedName.charAt(0) != localisedName2.charAt(0)) {
                    Collator collator = this.collator;
                    localisedName = localisedName.substring(0, 1);
                    localisedName2 = localisedName2.substring(0, 1);
                    return collator.compare(localisedName, localisedName2);
                }
            }
        }
        // Reached when either name is empty or both share a first char; for example "Chad" and
        // "Chile" are compared in full.
        return this.collator.compare(localisedName, localisedName2);
    }
}
