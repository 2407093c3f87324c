/*
 * Maps a VersionsConfig to a Single that writes it into VersionConfigStorage through
 * SaveVersionConfigCallable. The write is deferred: nothing is saved until the returned Single is
 * subscribed, and each subscription runs the callable again. This shape suits flatMap in a
 * version-config stream.
 */
package app.account.flow;

import com.main.gopuff.data.entity.VersionsConfig;

import app.storage.prefs.SaveVersionConfigCallable;
import app.storage.prefs.VersionConfigStorage;
import io.reactivex.internal.operators.single.SingleFromCallable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class VersionSaveFunction<T, R> implements io.reactivex.functions.Function {
    public final VersionDependencies dependencies;

    public VersionSaveFunction(VersionDependencies versionDependencies) {
        this.dependencies = versionDependencies;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        VersionsConfig versionsConfig = (VersionsConfig) obj;
        Intrinsics.checkNotNullParameter(versionsConfig, "versionsConfig");
        VersionConfigStorage versionConfigStorage = this.dependencies.versionPreferences;
        // The storage is read from dependencies on each apply call and must be non-null; otherwise
        // this throws before any Single is built.
        Objects.requireNonNull(versionConfigStorage);
        Intrinsics.checkNotNullParameter(versionsConfig, "versionsConfig");
        SaveVersionConfigCallable saveVersionConfigCallable = new SaveVersionConfigCallable(versionConfigStorage, versionsConfig);
        SingleFromCallable singleFromCallable = new SingleFromCallable(saveVersionConfigCallable);
        Intrinsics.checkNotNullExpressionValue(singleFromCallable, "Single.fromCallable {\n  … versionsConfig\n        }");
        return singleFromCallable;
    }
}
