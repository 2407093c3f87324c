/*
 * Immutable message that carries a confirmation code with its phone number and a type string. It
 * is passed as a NamedModel so that filters can pick it out by class.
 */
package app.account.flow;

import kotlin.jvm.internal.Intrinsics;
public final class ConfirmationCodeCommand extends NamedModel {
    public final String code;
    public final String phoneNumber;
    public final String type;

    /**
     * All three arguments are required, and a null one throws before any field is set.
     */
    public ConfirmationCodeCommand(String type, String phoneNumber, String code) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }
}
