/*
 * Builds the KProperty of a mutable member property from its owner class, name, JVM signature and
 * flags, by passing a property reference through Kotlin's Reflection factory.
 */
package outline;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The compiler's outlined property references: the KProperty a delegated property hands to its
 * delegate (its name keys the stored value).
 */
public final class Outlines {
    /**
     * Only a static factory, so no instances.
     */
    private Outlines() {
    }

    public static KProperty property(Class<?> owner, String name, String signature, int flags) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
