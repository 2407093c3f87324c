/*
 * Feedback detail view that reports whether detail is shown and restores Bundle state.
 */
package feedback;

import android.os.Bundle;

import app.mvp.BaseView;

public interface FeedbackDetailView extends BaseView {
    boolean isDetailShown();
    void restoreState(Bundle bundle);
}
