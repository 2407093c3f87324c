/*
 * Keeps the presenter's url in step with the edit text on every change and hides the error message
 * as soon as the text changes; the other two watcher callbacks do nothing.
 */
package app.flow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.main.gopuff.presentation.settings.developer.EldenixUrlSettingsWidget;

import java.util.Objects;

public final class EldenixUrlTextWatcher implements TextWatcher {
    public final EldenixUrlSettingsWidget widget;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView errorMessage = widget.binding.eldenixUrlErrorMessage;
        errorMessage.setVisibility(View.GONE);
        EldenixUrlSettingsPresenter presenter = widget.presenter;
        // Before the widget has a presenter, only the error message is hidden.
        if (presenter != null) {
            // The bare scheme prefix counts as no url
            presenter.url = !Objects.equals(s != null ? s.toString() : null, "https://") && s != null
                    ? s.toString() : null;
        }
    }

    public EldenixUrlTextWatcher(EldenixUrlSettingsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
