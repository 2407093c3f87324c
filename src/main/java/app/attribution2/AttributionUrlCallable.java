/*
 * Rebuilds the owner's Uri with app, device and session parameters. It first copies the incoming
 * query pairs, then clears the query and appends the generated parameters. Incoming pairs whose
 * names are not reserved are appended last, in their original order. Only the URL without its
 * query is logged, and the rebuilt Uri is returned to the Rx chain.
 */
package app.attribution2;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

import app.logging.Logger;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionUrlCallable<V> implements Callable<Uri> {

  public final Pair userAndToken;
  public final UrlDecorateFunction owner;

  @Override
  public final Uri call() {
    final Long userId = (Long) userAndToken.getFirst();
    final String advertisingId = (String) userAndToken.getSecond();
    // Incoming values with these names are dropped, so a caller cannot replace a generated value.
    // webview_catalog and os_version are not listed, so an incoming value for either is appended
    // after the generated one.
    final Set<String> reservedParams = SetsKt.setOf(new String[]{"user_id", "build_version", "device_id", "platform_version", "device_version", "namespace", "appsflyer_id", "advertising_id", "eldenix_session_v1", "gopuff_auth"});
    final ArrayList<Pair> originalParams = new ArrayList<>();
    final Iterable<String> qps = owner.uri.getQueryParameterNames();
    Intrinsics.checkNotNullExpressionValue((Object)qps, "uri.queryParameterNames");
    // getQueryParameterNames yields each name once and getQueryParameter returns the first value,
    // so repeated parameters keep only their first value.
    for (String name : qps) {
      String value = owner.uri.getQueryParameter(name);
      Intrinsics.checkNotNull((Object)value);
      originalParams.add(new Pair(name, value));
    }

    // The pairs were captured above because clearQuery drops every incoming parameter from the
    // builder.
    final Uri.Builder builder = owner.uri.buildUpon().clearQuery();
    // A null id, as from the empty profile used when there is no session, leaves out user_id
    // entirely.
    if (userId != null) {
      builder.appendQueryParameter("user_id", String.valueOf(userId));
    }

    builder.appendQueryParameter("webview_catalog", "true");
    builder.appendQueryParameter("build_version", "2021.07.20.0819");
    builder.appendQueryParameter("device_id", "android");
    builder.appendQueryParameter("platform_version", "3.35.5");
    DeviceUtils deviceUtils = DeviceUtils.instance;
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    Intrinsics.checkNotNullExpressionValue((Object)model, "model");
    Intrinsics.checkNotNullExpressionValue((Object)manufacturer, "manufacturer");
    // The match is case-sensitive. For example manufacturer "Google" and model "Pixel 5" do not
    // match, so the value is capitalizeWords("Google") + " " + "Pixel 5". A model that already
    // starts with the manufacturer is only passed through capitalizeWords.
    builder.appendQueryParameter("device_version", StringsKt.startsWith(model, manufacturer, false) ? DeviceUtils.capitalizeWords(model) : DeviceUtils.capitalizeWords(manufacturer) + " " + model);
    builder.appendQueryParameter("namespace", "shopco");
    builder.appendQueryParameter("os_version", DeviceUtils.getPlatformTag());
    AppsFlyerLib appsLib = owner.repository.appsFlyer;
    if (appsLib != null) {
      builder.appendQueryParameter("appsflyer_id", appsLib.getAppsFlyerUID(owner.context));
    }

    // This also skips the "" that replaces a failed advertising id lookup.
    if (!TextUtils.isEmpty(advertisingId)) {
      builder.appendQueryParameter("advertising_id", advertisingId);
    }

    // Session state is read when the callable runs, not when resolveUri was called, so a login or
    // logout in between changes which tokens are added.
    if (owner.repository.sessionManager.hasSession()) {
      builder.appendQueryParameter("gopuff_auth", owner.repository.sessionManager.authToken);
    }

    if (owner.repository.sessionManager.hasTrialSession()) {
      builder.appendQueryParameter("eldenix_session_v1", owner.repository.sessionManager.trialAuthToken);
    }

    ArrayList<Pair> passthroughParams = new ArrayList<>();

    // First pass keeps only non-reserved incoming pairs.
    Iterator<Pair> paramIterator = originalParams.iterator();
    while(paramIterator.hasNext()) {
      Pair param = paramIterator.next();
      if (!reservedParams.contains(param.getFirst())) {
        passthroughParams.add(param);
      }
    }

    paramIterator = passthroughParams.iterator();

    // Second pass appends them after every generated parameter.
    while(paramIterator.hasNext()) {
      Pair param = paramIterator.next();
      builder.appendQueryParameter((String) param.getFirst(), (String) param.getSecond());
    }

    Uri decoratedUri = builder.build();
    Logger logger = Logger.analyticsLogger;
    String tag = AttributionResolver.TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    // The query carries session tokens, so only the URL without it is logged
    Logger.debug(logger, tag, "decorated url : " + decoratedUri.buildUpon().clearQuery().build(), null, 4);
    return decoratedUri;
  }

  public AttributionUrlCallable(UrlDecorateFunction owner, Pair userAndToken) {
    this.owner = owner;
    this.userAndToken = userAndToken;
  }
}
