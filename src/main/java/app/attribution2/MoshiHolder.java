/*
 * Holds one non-null Moshi instance for other code to read.
 */
package app.attribution2;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiHolder {
    public MoshiHolder(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.moshi = moshi;
    }

    public final Moshi moshi;
}
