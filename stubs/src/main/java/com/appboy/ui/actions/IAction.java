// Plain stand-in for the Appboy (Braze) UI SDK's card action: what a click on a card does.
package com.appboy.ui.actions;

import android.content.Context;

public interface IAction {
    void execute(Context context);
}
