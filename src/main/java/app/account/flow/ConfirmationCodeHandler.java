/*
 * Turns one confirmation command into a network call and returns its outcome as an observable of
 * NamedModel items, suited to flat-mapping over confirmationRelay. A "SESSION" code signs in
 * through UserService and stores the session with signInSaver. Any other type updates the phone
 * number and stores the returned profile with UserProfileSaver. Success maps to ProfileLoaded on
 * both paths, and ErrorRecovery turns failures into a ProfileError item.
 */
package app.account.flow;

import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.entity.request.user.UpdatePhoneParams;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationCodeHandler<T, R> implements io.reactivex.functions.Function {
    public final AuthRepository authManager;

    public ConfirmationCodeHandler(AuthRepository authRepository) {
        this.authManager = authRepository;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any NamedModel that is not a
        // ConfirmationCodeCommand, including the ProfileLoaded and ProfileError items that share
        // the relay. Only commands may be routed here.
        NamedModel namedModel = (NamedModel) obj;
        Intrinsics.checkNotNullParameter(namedModel, "confirmationCodeCommand");
        ConfirmationCodeCommand confirmationCodeCommand = (ConfirmationCodeCommand) namedModel;
        Single single;
        String message;
        // A session code signs the user in; any other code confirms a phone number change
        if (Intrinsics.areEqual("SESSION", confirmationCodeCommand.type)) {
            AuthRepository authRepository = this.authManager;
            // signInSaver runs before map, so the token, cached profile and logged-in broadcast
            // are in place before ProfileLoaded is emitted. The emitted ProfileLoaded carries
            // signInResponse.user.
            single = authRepository.applySingleSchedulers(authRepository.userService.sendConfirmationCode(new SignInParams(confirmationCodeCommand.phoneNumber, confirmationCodeCommand.code))).doOnSuccess(authRepository.signInSaver).map(SignInResultMapper.instance);
            message = "prepareSingle(userServic…nd(signInResponse.user) }";
        } else {
            AuthRepository authRepository = this.authManager;
            // UserProfileSaver caches the profile and user id but leaves the token untouched and
            // sends no broadcast, since a session already exists on this path.
            single = authRepository.applySingleSchedulers(authRepository.updatePhoneService.updateUserPhoneNumber(new UpdatePhoneParams(confirmationCodeCommand.phoneNumber, confirmationCodeCommand.code))).doOnSuccess(new UserProfileSaver(this)).map(ProfileResultMapper.instance);
            message = "prepareSingle(updateUser…mand(userProfileEntity) }";
        }
        Intrinsics.checkNotNullExpressionValue(single, message);
        // A rejected code or network error becomes a ProfileError item, so the
        // subscriber never gets onError from this stream.
        return single.toObservable().onErrorResumeNext(ErrorRecovery.instance);
    }
}
