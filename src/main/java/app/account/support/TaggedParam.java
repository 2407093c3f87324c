/*
 * Pairs a required value with an optional tag string. A null param throws at construction, while
 * the tag may be null.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
public final class TaggedParam {
    public final Object param;
    public final String tag;

    public TaggedParam(Object param, String tag) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.param = param;
        this.tag = tag;
    }
}
