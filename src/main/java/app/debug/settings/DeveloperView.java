/*
 * Base card contract: refresh redraws the card, and restore takes a Screen and a saved Bundle.
 */
package app.debug.settings;

import android.os.Bundle;

import app.mvp.BaseView;
import app.navigation.Screen;

public interface DeveloperView extends BaseView {
    void refresh();

    void restore(Screen screen, Bundle state);
}
