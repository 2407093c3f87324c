/*
 * Identity function from String to CharSequence, shared through INSTANCE. invoke returns its
 * argument unchanged and throws on null.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
public final class CharSequenceMapper extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<String, CharSequence> {

    public static final CharSequenceMapper INSTANCE = new CharSequenceMapper();

    public CharSequenceMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
