// Stand-in for Play Core's install state listener (Play Core is not served).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
