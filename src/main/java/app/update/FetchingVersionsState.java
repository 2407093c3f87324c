/*
 * Loads the versions config, preferring the locally stored copy and falling back to the API, then
 * validates the running version against it and chooses the next state. A not-supported result
 * leads to the flexible update path, a not-recommended result to the immediate path, and anything
 * else to CheckingUpdateState. A load failure is logged and also moves on to CheckingUpdateState.
 * Loading is shown from onStart until onStop, which also cancels the load.
 */
package app.update;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.attribution2.VersionChecker;

import com.main.gopuff.data.entity.VersionsConfig;

import app.storage.prefs.LoadVersionConfigCallable;
import app.storage.prefs.VersionConfigStorage;
import app.account.flow.VersionDependencies;
import app.account.flow.VersionRefreshScheduler;
import app.account.flow.VersionSaveFunction;
import app.validation.Validator;

import rx.SchedulerProvider;

import app.logging.Logger;

import java.util.Objects;

public final class FetchingVersionsState extends UpdateState {

    public Disposable versionsDisposable;

    @Override
    public void onStart() {
        getStateMachine().loading.postValue(Boolean.TRUE);
        VersionDependencies versionsRepository = getStateMachine().versionsRepository;
        VersionConfigStorage storage = versionsRepository.versionPreferences;
        Objects.requireNonNull(storage);
        LoadVersionConfigCallable loadStoredConfig = new LoadVersionConfigCallable<>(storage);
        // The stored config is read when the chain is subscribed. On success
        // VersionRefreshScheduler runs; if reading fails, onErrorResumeNext switches to the remote
        // request.
        Single storedConfig = Single.fromCallable(loadStoredConfig);
        Single checkedStoredConfig = storedConfig.doOnSuccess(new VersionRefreshScheduler<>(versionsRepository));
        // The API result goes through VersionSaveFunction before it is emitted.
        Single remoteConfig = versionsRepository.configurationApi.getVersionsConfig().flatMap(new VersionSaveFunction<>(versionsRepository));
        Single versions = checkedStoredConfig.onErrorResumeNext(remoteConfig)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SchedulerProvider schedulerProvider = getStateMachine().schedulerProvider;
        // In RxJava the subscribeOn nearest the source decides where the work starts, and the last
        // observeOn, here the provider's ui scheduler, decides where the callbacks below run.
        Single scheduledVersions = versions.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
        Consumer onVersionsError = new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                Logger.logError(new Exception("Update version exception", throwable), null);
                FetchingVersionsState.this.transitionTo(new CheckingUpdateState());
            }
        };
        // Both outcomes are handled in the doOn callbacks, and the bare subscribe starts the
        // chain. The disposable is kept so onStop can cancel it.
        versionsDisposable = scheduledVersions.doOnError(onVersionsError).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object value) {
                VersionsConfig versionConfig = (VersionsConfig) value;
                Validator.ValidationResult result = new VersionChecker(versionConfig)
                        .validate(FetchingVersionsState.this.getStateMachine().currentVersion);
                UpdateState nextState;
                // Not-supported is checked first, so if the result has both errors the flexible
                // path wins.
                if (result.errors.contains(VersionChecker.VersionNotSupported.Companion.getNotSupported())) {
                    nextState = new FlexibleUpdateState.FlexibleCheckingState();
                } else if (result.errors.contains(VersionChecker.VersionNotRecommended.Companion.getNotRecommended())) {
                    nextState = new ImmediateUpdateState.CheckingState();
                } else {
                    nextState = new CheckingUpdateState();
                }
                FetchingVersionsState.this.transitionTo(nextState);
            }
        }).subscribe();
    }

    @Override
    public void onStop() {
        getStateMachine().loading.postValue(Boolean.FALSE);
        Disposable versionsDisposable = this.versionsDisposable;
        if (versionsDisposable != null) {
            versionsDisposable.dispose();
        }
        // Cleared after disposing so the state keeps no reference to a finished request.
        this.versionsDisposable = null;
    }

}
