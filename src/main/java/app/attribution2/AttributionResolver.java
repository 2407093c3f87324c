/*
 * Builds a decorated copy of a link for the current user and device. The user profile and the
 * advertising id are combined, the UserProfileMapper instance turns them into the Pair that
 * UrlDecorateFunction expects, and flatMap hands that Pair plus the original Uri and Context to
 * AttributionUrlCallable. The callable reads this resolver's AppsFlyer and session fields when it
 * runs.
 */
package app.attribution2;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;
import com.main.gopuff.data.entity.UserProfileEntity;

import app.account.flow.AuthRepository;
import app.account.support.AdvertisingIdProvider;
import app.account.support.SessionManager;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionResolver {
  /**
   * Shared log tag; AttributionUrlCallable also logs under it.
   */
  public static final String TAG;
  public final AuthRepository usersRepository;
  public final AppsFlyerLib appsFlyer;
  public final AdvertisingIdProvider advertisingManager;
  public final SessionManager sessionManager;

  public final Observable<Uri> resolveUri(Context context, Uri uri) {
    Intrinsics.checkNotNullParameter((Object)context, "context");
    Intrinsics.checkNotNullParameter((Object)uri, "uri");
    // Without a session the profile repository is never called and an empty profile is used. A
    // failed profile load becomes an empty profile and a failed advertising id becomes "", so
    // neither source errors the stream. combineLatest emits only after both sources have emitted
    // at least once.
    Observable decoratedUri = Observable.combineLatest((Iterable) CollectionsKt.arrayListOf(new Observable[]{sessionManager.hasSession()?usersRepository.loadUserProfile().toObservable().onErrorReturnItem(new UserProfileEntity()):Observable.just(new UserProfileEntity()), advertisingManager.getAdvertisingId().toObservable().onErrorReturnItem("")}), (io.reactivex.functions.Function) UserProfileMapper.Companion.getInstance()).flatMap(new UrlDecorateFunction(this, uri, context));
    Intrinsics.checkNotNullExpressionValue((Object)decoratedUri, "Observable.combineLatest\u2026          }\n            }");
    return decoratedUri;
  }

  public AttributionResolver(
      AuthRepository usersRepository,
      AppsFlyerLib appsFlyer,
      AdvertisingIdProvider advertisingManager,
      SessionManager sessionManager) {
    Intrinsics.checkNotNullParameter((Object)usersRepository, "usersRepository");
    Intrinsics.checkNotNullParameter((Object)advertisingManager, "advertisingManager");
    Intrinsics.checkNotNullParameter((Object)sessionManager, "sessionManager");

    this.usersRepository = usersRepository;
    // Not null-checked, unlike the other dependencies; when it is null the callable leaves out
    // appsflyer_id.
    this.appsFlyer = appsFlyer;
    this.advertisingManager = advertisingManager;
    this.sessionManager = sessionManager;
  }

  static {
    TAG = "f0";
  }
}
