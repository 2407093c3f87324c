package com.main.gopuff.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.auth.AuthTestBed;
import app.auth.RecordingView;

/** C10: a not-authorized broadcast or a 401 shows the dialog once; closing it logs out and opens the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotAuthorizedPresenterTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final RecordingView activity = new RecordingView();
    private final NotAuthorizedPresenter presenter = new NotAuthorizedPresenter(bed.broadcasts, bed.sessionManager, bed.authRepository);

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void theDialogShowsOnceAndItsDismissalLogsOut() {
        bed.signIn("+12015550160");
        presenter.attachView(activity);
        bed.broadcasts.sendBroadcastSync(new Intent("action.user.not.authorized"));
        bed.broadcasts.sendBroadcastSync(new Intent("action.user.not.authorized"));
        assertEquals(Collections.singletonList("hideLoading2"), activity.calls);

        presenter.onNotAuthorizedDialogDismissed();
        assertEquals("showLoading", activity.last());
        assertFalse(bed.sessionManager.hasSession());
    }

    @Test
    public void aSessionCheckAnsweredWith401ShowsTheDialog() {
        bed.signIn("+12015550161");
        presenter.attachView(activity);
        bed.authRepository.loadUserProfile().subscribe(presenter.new SessionObserver(activity));
        assertEquals("showLoading", activity.last());

        bed.users.logout("Token token=" + bed.sessionManager.authToken).blockingAwait();
        bed.prefs.remove("user_profile");
        bed.authRepository.loadUserProfile().subscribe(presenter.new SessionObserver(activity));
        assertEquals("hideLoading2", activity.last());
    }
}
