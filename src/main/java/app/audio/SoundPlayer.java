/*
 * Contract for a sound that is loaded, played, switched on or off, and released.
 */
package app.audio;

public interface SoundPlayer {
    void load();

    void play();

    void release();

    void setEnabled(boolean enabled);
}
