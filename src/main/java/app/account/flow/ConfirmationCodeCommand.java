package app.account.flow;

/**
 * Immutable command pairing a confirmation code with the phone number and type it belongs to.
 */
public final class ConfirmationCodeCommand extends NamedModel {
    public final String code;
    public final String phoneNumber;
    public final String type;

    public ConfirmationCodeCommand(String type, String phoneNumber, String code) {
        super(null);
        o.y.c.i.e(type, "type");
        o.y.c.i.e(phoneNumber, "phoneNumber");
        o.y.c.i.e(code, "code");
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }
}
