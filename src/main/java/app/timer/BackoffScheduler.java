/*
 * Runs a countdown of timeShift milliseconds through a BackoffTimer. When the countdown expires,
 * the timer doubles timeShift, clears itself and notifies the listener. start builds a new timer
 * only when the interval differs from the last one built, so a 500 ms run is followed by a 1000 ms
 * run.
 */
package app.timer;

import android.os.CountDownTimer;

public final class BackoffScheduler implements BackoffController {
    public BackoffController.Listener listener;
    /**
     * Interval of the timer last built; it starts at 0.
     */
    public long lastIntervalMs;
    public CountDownTimer timer;
    public long timeShift;

    public BackoffScheduler(long timeShift) {
        this.timeShift = timeShift;
    }

    @Override
    public void setListener(BackoffController.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        CountDownTimer countDownTimer = this.timer;
        // The timer is kept after cancel, so the next start restarts it with the same interval.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void start() {
        long lastInterval = this.lastIntervalMs;
        long interval = this.timeShift;
        // A new timer is only needed when the interval has changed since the last one
        if (lastInterval != interval) {
            this.lastIntervalMs = interval;
            this.timer = new BackoffTimer(this, interval, interval);
        }
        // This stays null if no timer was ever built: a scheduler created with 0 matches the
        // default lastIntervalMs of 0, so start does nothing.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
