/*
 * An androidx lifecycle Observer whose selector picks how a BaseTabsActivity reacts to a Unit
 * event. Selector 0 runs the activity's start-up sequence. It binds presenters to the activity and
 * gives the launch intent's data to the Eldenix presenter. It then either opens the login screen
 * or starts that presenter, loads the user profile when a session exists, handles the incoming
 * intent and marks the activity to log in on start. Selector 1 finishes the activity together with
 * the activities below it that share its affinity. Selector 2 shows a persistent snackbar that
 * offers to complete an app update.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.main.gopuff.R;
import com.main.gopuff.presentation.cart.EldeNixPresenter;
import com.main.gopuff.presentation.common.activities.BaseTabsActivity;
import com.main.gopuff.presentation.login.NotAuthorizedPresenter;

import feedback.PendingFeedbackPresenter;
import app.flow.EldenixUrlSettingsPresenter;
import app.mvp.base.ViewBoundPresenter;
import app.navigation.AbstractNavigator;
import app.navigation.Screen;
import app.attribution2.SnackbarActionListener;
import app.attribution2.SnackbarCallback;
import app.update.UpdateContract;
import com.usebutton.merchant.ButtonMerchant;

import java.util.ArrayList;

public final class TabsActivityObserver<T> implements androidx.lifecycle.Observer {
    public final Object target;
    /**
     * Must be 0, 1 or 2; any other value reaches the final throw.
     */
    public final int selector;

    public TabsActivityObserver(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0:
                // The Unit payload only signals that the event fired; its value is not read.
                kotlin.Unit unit = (kotlin.Unit) obj;
                BaseTabsActivity baseTabsActivity = (BaseTabsActivity) this.target;
                PendingFeedbackPresenter feedbackPresenter2 = baseTabsActivity.pushNotificationsPresenter;
                // The presenters are checked in order. The first one still unset stops the
                // sequence with an uninitialized-property exception that names it, after the
                // earlier steps have already run.
                if (feedbackPresenter2 != null) {
                    feedbackPresenter2.attachView(baseTabsActivity);
                    ViewBoundPresenter viewBoundPresenter = baseTabsActivity.activeOrdersPresenter;
                    if (viewBoundPresenter != null) {
                        viewBoundPresenter.setView(baseTabsActivity);
                        EldeNixPresenter eldeNixPresenter = baseTabsActivity.eldenixPresenter;
                        if (eldeNixPresenter != null) {
                            Intent intent = baseTabsActivity.getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent, "intent");
                            // The deep link is set before start runs below, so the presenter sees
                            // the URI the activity was launched with. It is null when the intent
                            // carries no data.
                            eldeNixPresenter.deepLink = intent.getData();
                            // When onboarding is due, the login screen opens instead of the
                            // Eldenix presenter starting, and the rest of the sequence still runs.
                            if (baseTabsActivity.shouldShowOnboarding()) {
                                baseTabsActivity.getNavigator().navigate(Screen.LOGIN, null);
                            } else {
                                EldeNixPresenter eldeNixPresenter2 = baseTabsActivity.eldenixPresenter;
                                if (eldeNixPresenter2 != null) {
                                    eldeNixPresenter2.start(baseTabsActivity.getNavigator().getCurrentScreen());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("eldenixPresenter");
                                    throw null;
                                }
                            }
                            ViewBoundPresenter viewBoundPresenter2 = baseTabsActivity.webViewEventPresenter;
                            if (viewBoundPresenter2 != null) {
                                viewBoundPresenter2.setView(baseTabsActivity);
                                NotAuthorizedPresenter notAuthorizedPresenter = baseTabsActivity.getNotAuthorizedPresenter();
                                if (notAuthorizedPresenter != null) {
                                    // The session is loaded first so that hasSession reflects the
                                    // stored state. Without a session, no profile request is made.
                                    notAuthorizedPresenter.sessionManager.loadSession();
                                    if (notAuthorizedPresenter.sessionManager.hasSession()) {
                                        // The SessionObserver is bound to the presenter's current
                                        // view and receives the result of the profile load.
                                        notAuthorizedPresenter.usersRepository.loadUserProfile().subscribe(notAuthorizedPresenter.new SessionObserver(notAuthorizedPresenter.view));
                                    }
                                }
                                // ButtonMerchant is given the same launch intent that
                                // handleIncomingIntent then processes.
                                ButtonMerchant.trackIncomingIntent(baseTabsActivity, baseTabsActivity.getIntent());
                                baseTabsActivity.handleIncomingIntent(baseTabsActivity.getIntent());
                                EldenixUrlSettingsPresenter eldenixUrlSettingsPresenter = baseTabsActivity.eldenixUrlSettingsPresenter;
                                if (eldenixUrlSettingsPresenter != null) {
                                    eldenixUrlSettingsPresenter.attachView(baseTabsActivity);
                                    // This is reached only when every presenter above was set,
                                    // because a missing one throws before this line.
                                    baseTabsActivity.shouldLoginOnStart = true;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("eldenixUrlSettingsPresenter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("webViewEventPresenter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("eldenixPresenter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activeOrdersPresenter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pushNotificationsPresenter");
                throw null;
            case 1:
                kotlin.Unit unit2 = (kotlin.Unit) obj;
                ((BaseTabsActivity) this.target).finishAffinity();
                return;
            case 2:
                kotlin.Unit unit3 = (kotlin.Unit) obj;
                BaseTabsActivity baseTabsActivity2 = (BaseTabsActivity) this.target;
                UpdateContract updateContract = baseTabsActivity2.appUpdateController;
                if (updateContract != null) {
                    View value = (View) baseTabsActivity2.contentView.getValue();
                    Intrinsics.checkNotNullParameter(updateContract, "$this$popupSnackbarToCompleteUpdate");
                    Intrinsics.checkNotNullParameter(value, "contentView");
                    BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                    // Swipe direction 2 is SwipeDismissBehavior.SWIPE_DIRECTION_ANY, so the bar
                    // can be swiped away in either direction.
                    behavior.setSwipeDirection(2);
                    // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the user
                    // acts on it or it is dismissed.
                    Snackbar snackbar = Snackbar.make(value, R.string.message_update_ready, -2);
                    snackbar.setBehavior(behavior);
                    // The action listener and the callback both receive the update controller and
                    // this same behavior object, which ties the update action and the bar's
                    // dismissal to one controller.
                    SnackbarActionListener snackbarActionListener = new SnackbarActionListener(updateContract, behavior);
                    snackbar.setAction(R.string.label_update_app, snackbarActionListener);
                    SnackbarCallback snackbarCallback = new SnackbarCallback(updateContract, behavior);
                    snackbar.addCallback(snackbarCallback);
                    snackbar.show();
                    return;
                }
                // Without an update controller, no snackbar is shown and the event fails.
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateController");
                throw null;
        }
        throw null;
    }
}
