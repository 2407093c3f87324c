/*
 * Contract for a countdown that can be started and cancelled, and that reports its completion to
 * one listener.
 */
package app.timer;

public interface BackoffController {

    public interface Listener {
        void onFinished();
    }

    void cancel();

    void setListener(Listener listener);

    void start();
}
