/*
 * Pushes confirmation outcomes back into the repository's confirmationRelay. They therefore reach
 * the same subscribers that receive the commands, interleaved with them.
 */
package app.account.flow;

import io.reactivex.functions.Consumer;

public final class ResultForwarder<T> implements Consumer {
    public final AuthRepository forwarder;

    public ResultForwarder(AuthRepository authRepository) {
        this.forwarder = authRepository;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Only ProfileLoaded and ProfileError reach confirmationRelay; any other
        // NamedModel is dropped without notice.
        NamedModel command = (NamedModel) obj;
        if (command instanceof ProfileLoaded) {
            this.forwarder.confirmationRelay.accept(command);
        } else if (command instanceof ProfileError) {
            this.forwarder.confirmationRelay.accept(command);
        }
    }
}
