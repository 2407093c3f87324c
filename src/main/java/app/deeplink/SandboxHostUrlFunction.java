/*
 * Maps an environment name to a sandbox API base URL; the constructor ignores its argument.
 */
package app.deeplink;

import app.attribution2.Singletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SandboxHostUrlFunction implements Function1<String, String> {
    public SandboxHostUrlFunction(Singletons singletons) {
    }

    // Builds the sandbox base URL; the plain "sandbox" environment gets no suffix.
    @Override
    public final String invoke(String name) {
        StringBuilder stringBuilder = new StringBuilder("https://sandbox-api");
        // Any other name is joined after a hyphen, e.g. "qa" gives sandbox-api-qa; in every case
        // the result ends with "/", so it can serve as a base URL.
        stringBuilder.append(Intrinsics.areEqual(name, "sandbox") ? "" : "-" + name);
        stringBuilder.append(".host.example/");
        return stringBuilder.toString();
    }
}
