package app.deeplink;

import app.attribution2.Singletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SandboxHostUrlFunction extends FunctionReferenceImpl implements Function1 {
    public SandboxHostUrlFunction(Singletons singletons) {
        super(1, singletons, Singletons.class, "invoke", "invoke(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    // Builds the sandbox base URL; the plain "sandbox" environment gets no suffix.
    public final String invoke(String name) {
        StringBuilder stringBuilder = new StringBuilder("https://sandbox-api");
        stringBuilder.append(Intrinsics.areEqual(name, "sandbox") ? "" : "-" + name);
        stringBuilder.append(".host.example/");
        return stringBuilder.toString();
    }

    // FunctionReferenceImpl is a raw kotlin.Function, so Function1 is implemented raw, through this.
    @Override
    public Object invoke(Object name) {
        return invoke((String) name);
    }
}
