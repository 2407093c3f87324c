package app.account.flow;

public final class ConfirmationCodeFilter<T> implements M0.b.E.p {
    public static final ConfirmationCodeFilter INSTANCE = new ConfirmationCodeFilter();

    @Override
    public final boolean a(Object obj) {
        // Anything that is not a NamedModel throws here; only ConfirmationCodeCommand passes.
        NamedModel namedModel = (NamedModel) obj;
        o.y.c.i.e(namedModel, "confirmationCodeCommand");
        return namedModel instanceof ConfirmationCodeCommand;
    }
}
