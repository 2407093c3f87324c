/*
 * Event carrying a received code, compared by value. Two instances are equal when their code
 * strings are equal, the hash is the code's hash, and toString gives, for example,
 * VerificationCode(code=1234).
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
public final class VerificationCode extends AbstractBase {

    public final String code;

    public VerificationCode(String code) {
        super();
        // Throws for a null code, so the field is never null afterwards.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerificationCode) && Intrinsics.areEqual(this.code, ((VerificationCode) obj).code);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        if (code != null) {
            return code.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VerificationCode(code=");
        builder.append(this.code);
        builder.append(")");
        return builder.toString();
    }
}
