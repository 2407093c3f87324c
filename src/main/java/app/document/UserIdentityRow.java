/*
 * Immutable list item that holds one name and value pair for a document row; equality, hash and
 * text form all use both fields.
 */
package app.document;

import app.res.dimen.JsonUtils;
import app.list.adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdentityRow implements ListItem {
    public final String name;
    /**
     * Unlike name, this may be null, because the constructor checks only name.
     */
    public final String value;

    public UserIdentityRow(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public int getViewType() {
        // Constant 9, distinct from the 8 that DocumentImageItem returns.
        return 9;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserIdentityRow) {
                UserIdentityRow userIdentityRow = (UserIdentityRow) other;
                if (Intrinsics.areEqual(this.name, userIdentityRow.name) && Intrinsics.areEqual(this.value, userIdentityRow.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        String name = this.name;
        // Combines as 31 * hash(name) + hash(value), with null counting as 0; for name "a" (hash
        // 97) and a null value the result is 3007.
        int i3 = (name != null ? name.hashCode() : 0) * 31;
        String value = this.value;
        return i3 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return JsonUtils.appendValueAndClose(JsonUtils.newBuilder("UserIdentityRow(name=").append(this.name).append(", value="), this.value, ")");
    }
}
