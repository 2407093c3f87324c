/*
 * Immutable value type for one contact: a name, a phone number and a display form of each, none of
 * which may be null. Equality and hashing use all four fields, so two contacts match only when
 * every field matches.
 */
package app.contacts.search;

import kotlin.jvm.internal.Intrinsics;

public final class Contact {

    public final String name;

    public final String phoneNumber;

    public final String displayPhoneNumber;

    public final String displayName;

    public Contact(String name, String phoneNumber, String displayPhoneNumber, String displayName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(displayPhoneNumber, "displayPhoneNumber");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.displayPhoneNumber = displayPhoneNumber;
        this.displayName = displayName;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be a Contact with all
     * four strings equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Contact) {
                Contact b = (Contact) o;
                if (Intrinsics.areEqual(this.name, b.name) && Intrinsics.areEqual(this.phoneNumber, b.phoneNumber) && Intrinsics.areEqual(this.displayPhoneNumber, b.displayPhoneNumber) && Intrinsics.areEqual(this.displayName, b.displayName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the four string hashes left to right with multiplier 31. For example, name "a"
     * (97), phone "b" (98), display phone "c" (99) and display name "d" (100) give
     * ((97*31+98)*31+99)*31+100 = 2987074, and longer strings wrap on int overflow.
     */
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        int result2 = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String displayPhoneNumber = this.displayPhoneNumber;
        int result3 = (result2 + (displayPhoneNumber != null ? displayPhoneNumber.hashCode() : 0)) * 31;
        String displayName = this.displayName;
        return result3 + (displayName != null ? displayName.hashCode() : 0);
    }

    public String toString() {
        return "Contact(name=" + this.name + ", phoneNumber=" + this.phoneNumber + ", displayPhoneNumber="
                + this.displayPhoneNumber + ", displayName=" + this.displayName + ")";
    }
}
