package app.timer;

import android.os.CountDownTimer;

/**
 * Fires once after the current interval. Ticks are ignored.
 */
public final class BackoffTimer extends CountDownTimer {
    public final BackoffScheduler owner;

    public BackoffTimer(BackoffScheduler backoffScheduler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = backoffScheduler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        BackoffScheduler backoffScheduler = this.owner;
        // For example, 1000 ms becomes 2000, then 4000, on successive expiries.
        long interval = backoffScheduler.timeShift;
        // Each expiry doubles the interval used by the next start
        backoffScheduler.timeShift = interval * 2;
        BackoffScheduler backoffScheduler2 = this.owner;
        CountDownTimer countDownTimer = backoffScheduler2.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The doubled timeShift no longer equals lastIntervalMs, so the next start builds a new
        // timer.
        backoffScheduler2.timer = null;
        // Told last, so a listener that starts the scheduler again gets a new timer that stays.
        BackoffController.Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }
}
