/*
 * Holds a place id and three text fields (primary, secondary and full) as a list item of fixed
 * view type 3. The four-argument constructor rejects null for every field, and the no-argument
 * form fills all four with empty strings. Equality and hashing use all four fields. Two
 * suggestions with the same id but different text are therefore unequal.
 */
package app.logging;

import app.list.adapter.ListItem;
import app.res.dimen.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSuggestionEntity implements ListItem {
    /**
     * The fields are public and mutable, so the constructor's non-null checks do not cover later
     * assignments; equals and hashCode both tolerate null for that reason.
     */
    public String fullText;
    public String placeId;
    public String primaryText;
    public String secondaryText;

    /**
     * Delegates to the four-argument constructor with empty strings, so a default instance still
     * passes every non-null check.
     */
    public PlaceSuggestionEntity() {
        this("", "", "", "");
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * Intrinsics.areEqual is null-safe, so a field reassigned to null compares equal only to null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceSuggestionEntity)) {
            return false;
        }
        PlaceSuggestionEntity placeSuggestionEntity = (PlaceSuggestionEntity) other;
        return Intrinsics.areEqual(this.placeId, placeSuggestionEntity.placeId) && Intrinsics.areEqual(this.primaryText, placeSuggestionEntity.primaryText) && Intrinsics.areEqual(this.secondaryText, placeSuggestionEntity.secondaryText) && Intrinsics.areEqual(this.fullText, placeSuggestionEntity.fullText);
    }

    /**
     * Folds the four fields in the same order as equals, with a null field counting as 0:
     * ((h(placeId)*31 + h(primaryText))*31 + h(secondaryText))*31 + h(fullText). Changing a field
     * after the entity is placed in a hash set or map changes this value.
     */
    @Override
    public int hashCode() {
        String str = this.placeId;
        int hashCode;
        int result;
        String str2;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 31;
        str2 = this.primaryText;
        if (str2 != null) {
            hashCode = str2.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 31;
        str2 = this.secondaryText;
        if (str2 != null) {
            hashCode = str2.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 31;
        str = this.fullText;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        return result + hashCode;
    }

    @Override
    public String toString() {
        // The output lists the fields in the same order as equals, closed by a parenthesis.
        StringBuilder stringBuilder = JsonUtils.newBuilder("PlaceSuggestionEntity(placeId=");
        stringBuilder.append(this.placeId);
        stringBuilder.append(", primaryText=");
        stringBuilder.append(this.primaryText);
        stringBuilder.append(", secondaryText=");
        stringBuilder.append(this.secondaryText);
        stringBuilder.append(", fullText=");
        return JsonUtils.appendValueAndClose(stringBuilder, this.fullText, ")");
    }

    /**
     * Passing null for any argument throws at once from the Kotlin check, before any field is
     * assigned.
     */
    public PlaceSuggestionEntity(String placeId, String primaryText, String secondaryText, String fullText) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(primaryText, "primaryText");
        Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.fullText = fullText;
    }
}
