/*
 * Static state for the Custom Tabs launcher: a log tag set to this class's simple name, and the
 * cached browser package, which stays null until one is found.
 */
package app.customtabs;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsPackageHelper {

    public final static String logTag;

    public static String cachedPackageName;

    static {
        String simpleName = CustomTabsPackageHelper.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "CustomTabsPackageHelper::class.java.simpleName");
        logTag = simpleName;
    }
}
