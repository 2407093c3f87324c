/*
 * Declares no members; being final, it cannot be subclassed either.
 */
package app.di.module;

public final class LoginModule {}
