/*
 * Receives AppsFlyer conversion and attribution callbacks and forwards each one to the EventBus as
 * an event of a matching type. Each handler logs first at debug level: a header line, then for map
 * payloads one "key : value" line per entry and a footer line. Each handler then posts its event.
 * Nothing is stored between calls, so any reaction to a callback comes from subscribers of those
 * events.
 */
package app.attribution2;

import com.appsflyer.AppsFlyerConversionListener;
import com.main.gopuff.data.entity.trial.AppOpenAttributionEvent;
import com.main.gopuff.data.entity.trial.AttributionFailureEvent;
import com.main.gopuff.data.entity.trial.ConversionDataFailEvent;
import com.main.gopuff.data.entity.trial.ConversionDataSuccessEvent;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ConversionListener implements AppsFlyerConversionListener {

  /**
   * Assigned in the static block at the end of the class.
   */
  public static final String TAG;
  public final EventBus eventBus;

  public ConversionListener(EventBus eventBus) {
    Intrinsics.checkNotNullParameter((Object)eventBus, "eventBus");

    this.eventBus = eventBus;
  }

  @Override
  public void onAppOpenAttribution(Map<String, String> conversionData) {
    Intrinsics.checkNotNullParameter((Object)conversionData, "conversionData");
    Logger logger = Logger.analyticsLogger;
    String tag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    // The whole map is printed in this header line, then each entry again below it.
    Logger.debug(logger, tag, "onAppOpenAttribution: " + conversionData + " ==========================================", null, 4);
    // Entries are printed in the map's own key iteration order.
    Iterator<String> keys = conversionData.keySet().iterator();

    while(keys.hasNext()) {
      String key = keys.next();
      Logger entryLogger = Logger.analyticsLogger;
      String entryTag = TAG;
      Intrinsics.checkNotNullExpressionValue((Object)entryTag, "TAG");
      StringBuilder entry = new StringBuilder();
      entry.append(key);
      entry.append(" : ");
      // The signature types values as String, so the cast never changes them, and a null value
      // prints as "null".
      entry.append((String)conversionData.get(key));
      Logger.debug(entryLogger, entryTag, entry.toString(), null, 4);
    }

    Logger footerLogger = Logger.analyticsLogger;
    String footerTag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)footerTag, "TAG");
    Logger.debug(footerLogger, footerTag, "================================================================================", null, 4);
    // Posted only after all logging, and the event gets the same map instance the callback
    // received.
    eventBus.post(new AppOpenAttributionEvent(conversionData));
  }

  @Override
  public void onAttributionFailure(String errorMessage) {
    Intrinsics.checkNotNullParameter((Object)errorMessage, "errorMessage");
    Logger logger = Logger.analyticsLogger;
    String tag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    Logger.debug(logger, tag, "onAttributionFailure: " + errorMessage, null, 4);
    // The message is posted exactly as received.
    eventBus.post(new AttributionFailureEvent(errorMessage));
  }

  @Override
  public void onConversionDataFail(String errorMessage) {
    Intrinsics.checkNotNullParameter((Object)errorMessage, "errorMessage");
    Logger logger = Logger.analyticsLogger;
    String tag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    Logger.debug(logger, tag, "onConversionDataFail: " + errorMessage, null, 4);
    // The message is posted exactly as received, as in onAttributionFailure.
    eventBus.post(new ConversionDataFailEvent(errorMessage));
  }

  @Override
  public void onConversionDataSuccess(Map<String, Object> conversionData) {
    Intrinsics.checkNotNullParameter((Object)conversionData, "conversionData");
    Logger logger = Logger.analyticsLogger;
    String tag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)tag, "TAG");
    Logger.debug(logger, tag, "onConversionDataSuccess: " + conversionData + " =======================================", null, 4);
    Iterator<String> keys = conversionData.keySet().iterator();

    while(keys.hasNext()) {
      String key = keys.next();
      Logger entryLogger = Logger.analyticsLogger;
      String entryTag = TAG;
      Intrinsics.checkNotNullExpressionValue((Object)entryTag, "TAG");
      StringBuilder entry = new StringBuilder();
      entry.append(key);
      entry.append(" : ");
      // Values are plain Objects, so StringBuilder uses their toString, and a null value prints as
      // "null".
      entry.append(conversionData.get(key));
      Logger.debug(entryLogger, entryTag, entry.toString(), null, 4);
    }

    Logger footerLogger = Logger.analyticsLogger;
    String footerTag = TAG;
    Intrinsics.checkNotNullExpressionValue((Object)footerTag, "TAG");
    Logger.debug(footerLogger, footerTag, "================================================================================", null, 4);
    // As in onAppOpenAttribution, the event wraps the received map itself.
    eventBus.post(new ConversionDataSuccessEvent(conversionData));
  }

  static {
    TAG = "d";
  }
}
