package app.attribution2

import android.app.Application
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationManagerTest {
    @Test
    fun smsCodesTimeoutsAndStartFailuresReachTheListeners() {
        val manager = VerificationManager(RuntimeEnvironment.getApplication())
        val events = manager.events.test()
        manager.onCodeReceived("4321")
        manager.onTimeoutError()
        // Without Google Play services on the device the retriever cannot start.
        manager.startSmsReceiver()
        repeat(100) { if (events.valueCount() < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        events.assertValues(VerificationCode("4321"), IdleEvent.INSTANCE, FailureEvent.INSTANCE)
    }
}
