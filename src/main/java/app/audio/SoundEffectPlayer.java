/*
 * Plays one short sound from a raw resource through a SoundPool limited to a single stream. load
 * builds the pool and queues the resource, play fires it only when enabled and loaded, and release
 * frees the pool. load must come before play, because play does nothing while soundPool is null.
 * After release, play stays silent until load is called again.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundEffectPlayer implements SoundPlayer {
    public final Context context;
    public boolean enabled = true;
    public final int resourceId;
    public SoundPool soundPool;
    public int soundId;

    public SoundEffectPlayer(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public void release() {
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        this.soundPool = null;
        // -1 marks that no sound is loaded; the next load replaces it.
        this.soundId = -1;
    }

    @Override
    public void load() {
        SoundPool build = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
        this.soundPool = build;
        this.soundId = build.load(this.context, this.resourceId, 1);
    }

    @Override
    public void play() {
        if (this.enabled) {
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                soundPool.play(this.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
