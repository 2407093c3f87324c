/*
 * Downloads a remote configuration document, trying a bounded number of times. Each attempt builds
 * a request address from the site id, user id, current minute, retry count and a random seed. It
 * opens that address through the given connector, decodes the body and parses it. A thrown error,
 * a non-success status or an empty result recurses with one fewer attempt. When no attempts remain
 * a default ForterConfigParser is returned, so every return path yields a parser.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

public final class ForterConfigFetcher {
    /**
     * Static and shared by all instances. Each constructor call sets it to round up, and the
     * pattern formats the minute count with no decimals.
     */
    public static final DecimalFormat minuteFormat = new DecimalFormat("#");

    public ForterConfigFetcher() {
        minuteFormat.setRoundingMode(RoundingMode.UP);
    }

    public final ForterConfigParser fetchConfig(String siteID, String uid, HttpConnector httpConnector, int numOfRetryLefts) {
        if (numOfRetryLefts <= 0) {
            return new ForterConfigParser();
        }
        HttpConnector.Connection connection = null;
        ClickRelatedProductEvent clickRelatedProductEvent;
        try {
            // Integer division gives whole minutes since the epoch; for example, 120000 ms becomes
            // "2".
            String format = minuteFormat.format(System.currentTimeMillis() / 60000);
            String replace = "https://#SID#.cdn4.forter.com/mob/v3/#SID#/prop.json?t=#TS#&s=#BS#&u=#UID#&r=#RT#&seed=#SEED#&bn=#BNUMBER#".replace("#SID#", siteID).replace("#UID#", uid).replace("#TS#", format).replace("#RT#", String.valueOf(numOfRetryLefts)).replace("#BS#", "a17a0fb090b4f752fcf0a0640993b6e7").replace("#BNUMBER#", String.valueOf(74)).replace("#BNAME#", "2.4.11").replace("#SEED#", UUID.randomUUID().toString());
            StringBuilder sb = new StringBuilder("Fetching conf from URL: ");
            sb.append(replace);
            connection = httpConnector.openConnection(replace, null, null);
            clickRelatedProductEvent = new ClickRelatedProductEvent(connection);
        } catch (Throwable unused) {
            // The connection is released before the retry
            ClickProductEvent.closeConnection(connection);
            // Each failed attempt spends one retry, so with numOfRetryLefts of 3 at most three
            // connections are opened.
            return fetchConfig(siteID, uid, httpConnector, numOfRetryLefts - 1);
        }
        try {
            int statusCode = clickRelatedProductEvent.statusCode;
            // -1 is excluded explicitly, so it counts as failure even though it is below 300.
            if (statusCode < 300 && statusCode != -1) {
                try {
                    String decoded = GetFacebookTokenCancelEvent.decode(clickRelatedProductEvent.body);
                    if (decoded != null && decoded.length() > 0) {
                        return new ForterConfigParser(decoded);
                    }
                } catch (Throwable unused) {
                    return fetchConfig(siteID, uid, httpConnector, numOfRetryLefts - 1);
                }
            }
            // Reached on a non-success status or when the decoded body is null or empty.
            return fetchConfig(siteID, uid, httpConnector, numOfRetryLefts - 1);
        } finally {
            // finally runs only after the return expression has been evaluated. This attempt's
            // connection therefore closes only after any nested retries have finished.
            ClickProductEvent.closeConnection(connection);
        }
    }
}
