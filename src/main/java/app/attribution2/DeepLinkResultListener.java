/*
 * Handles AppsFlyer deep link results. A found deferred link is parsed and opened through
 * TabsActivity with the Context given to the constructor. Every other outcome is only logged.
 */
package app.attribution2;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkResultListener implements DeepLinkListener {

  public static final String TAG;
  public final Context context;

  @Override
  public void onDeepLinking(DeepLinkResult deepLinkResult) {
    Intrinsics.checkNotNullParameter((Object)deepLinkResult, "deepLinkResult");
    DeepLinkResult.Status status = deepLinkResult.getStatus();
    Logger logger;
    String tag;
    if (status != null) {
      // Branching uses the enum's declaration order. By the log messages, ordinal 0 is treated as
      // found and 1 as not found. A null status or any other ordinal falls through to the error
      // log below.
      switch(status.ordinal()) {
      case 0:
         DeepLink deepLink = deepLinkResult.getDeepLink();
         Intrinsics.checkNotNullExpressionValue((Object)deepLink, "deepLinkResult.deepLink");
         // Comparing against Boolean.TRUE treats a null isDeferred as false. A found link that is
         // not deferred only logs "Deep link found" and opens nothing.
         if (Intrinsics.areEqual((Object)deepLink.isDeferred(), Boolean.TRUE)) {
            // A parse failure or a failure to start the activity is caught and logged, and
            // execution still reaches the "Deep link found" log.
            try {
               Uri uri = Uri.parse(deepLink.getDeepLinkValue());
               TabsActivity.startWithUri(context, uri, null, true);
            } catch (Exception e) {
               Logger errorLogger = Logger.analyticsLogger;
               String errorTag = TAG;
               Intrinsics.checkNotNullExpressionValue((Object)errorTag, "TAG");
               Logger.error(errorLogger, errorTag, "There was an error parsing deep link: " + deepLink, null, 4);
            }
         }

         logger = Logger.analyticsLogger;
         tag = TAG;
         Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
         Logger.debug(logger, tag, "Deep link found", null, 4);
         return;
      case 1:
         logger = Logger.analyticsLogger;
         tag = TAG;
         Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
         Logger.debug(logger, tag, "Deep link not found", null, 4);
         return;
      }
    }

    logger = Logger.analyticsLogger;
    tag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    Logger.error(logger, tag, "There was an error getting Deep Link data: " + deepLinkResult.getError(), null, 4);
  }

  public DeepLinkResultListener(Context context) {
    Intrinsics.checkNotNullParameter((Object)context, "context");
    this.context = context;
  }

  static {
    TAG = "f";
  }
}
