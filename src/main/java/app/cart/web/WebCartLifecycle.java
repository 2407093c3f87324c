/*
 * The lifecycle hooks a web cart view implements: attach to a fragment, receive activity results
 * and be destroyed.
 */
package app.cart.web;

import android.content.Intent;

import com.main.gopuff.presentation.cart.WebCartFragment;

public interface WebCartLifecycle {
    void attach(WebCartFragment webCartFragment);

    void onActivityResult(int i, int i2, Intent intent);

    void onDestroy();
}
