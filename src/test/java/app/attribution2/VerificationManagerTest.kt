/*
 * Sends SMS Retriever broadcasts through the application and subscribes to the events of the
 * graph's verification manager. It expects a code taken from a successful message, an idle event
 * on timeout, and a failure when starting the receiver fails.
 */
package app.attribution2

import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.main.gopuff.GoPuffApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SMS Retriever broadcasts reach the manifest's receiver, which hands codes and timeouts to the app's manager. */
@RunWith(RobolectricTestRunner::class)
class VerificationManagerTest {
    @Test
    fun smsCodesTimeoutsAndStartFailuresReachTheListeners() {
        val app = RuntimeEnvironment.getApplication() as GoPuffApplication
        val manager = app.component.verificationManagerProvider.get()
        val events = manager.events.test()
        // Builds the broadcast from a Status with the given code and an optional message text.
        fun retrieved(status: Int, message: String?) = app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        // Only 4321 from this message text must reach the events, as a VerificationCode.
        retrieved(CommonStatusCodes.SUCCESS, "4321 is your code")
        retrieved(CommonStatusCodes.TIMEOUT, null)
        // Without Google Play services on the device the retriever cannot start.
        manager.startSmsReceiver()
        // Polls up to 100 times, about two seconds, until all three events have arrived.
        repeat(100) { if (events.valueCount() < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        events.assertValues(VerificationCode("4321"), IdleEvent.INSTANCE, FailureEvent.INSTANCE)
    }
}
