/*
 * Forwards clicks on the Eldenix URL settings widget to the widget's presenter: kind 0 saves the
 * URL and kind 1 resets it.
 */
package unnamed;

import android.view.View;

import app.flow.EldenixUrlSettingsPresenter;
import com.main.gopuff.presentation.settings.developer.EldenixUrlSettingsWidget;

public final class EldenixSettingsClickListener implements View.OnClickListener {
   public final int kind;
   public final Object owner;

   public EldenixSettingsClickListener(final int kind, final Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(final View view) {
      // The presenter is read at click time, so a click that comes while it is null is ignored and
      // does not fail.
      switch (kind) {
         case 0: {
            EldenixUrlSettingsPresenter presenter = ((EldenixUrlSettingsWidget) owner).presenter;
            if (presenter != null) {
               presenter.saveUrl();
            }
            return;
         }
         case 1: {
            EldenixUrlSettingsPresenter presenter = ((EldenixUrlSettingsWidget) owner).presenter;
            if (presenter != null) {
               presenter.resetUrl();
            }
            return;
         }
      }
      throw null;
   }
}
