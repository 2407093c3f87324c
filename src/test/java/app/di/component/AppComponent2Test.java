/*
 * Checks under Robolectric that the dependency graph the running application already built lists
 * its start-up initialisations in a fixed order and fills the injected fields of a set of screens.
 * The graph is read from the application's component field, so every inject call below works on
 * the graph the app itself uses, not one built for the test. Fragments are made with their
 * no-argument constructors and never attached, so only field injection is tested, not their
 * lifecycle.
 */
package app.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.initialise.ClientDataInitializer;
import com.main.gopuff.presentation.login.LoginWithGoogleFragment;
import com.main.gopuff.presentation.user.UserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.address.addnew.AddNewAddressFragment;
import app.auth.ConfirmPhoneNumberFragment;
import app.auth.LogInWithPhoneNumberFragment;
import app.auth.WelcomeFragment;
import app.payment.addcard.AddCreditCardFragment;
import app.presentation.account.ConfirmEmailFragment;
import app.startup.ActivityLifecycleInitializer;
import app.startup.AnalyticsListenerInitialiser;
import app.startup.AppCenterInitializer;
import app.startup.AppUpdateObserverInitialiser;
import app.startup.AppsFlyerInitializer;
import app.startup.BlinkIdInitializer;
import app.startup.BrazeInitializer;
import app.startup.BroadcastReceiverInitializer;
import app.startup.ButtonInitializer;
import app.startup.ContextInitialiser;
import app.startup.ContextInitializer;
import app.startup.DeveloperSettingsInitialiser;
import app.startup.FraudSdkInitialiser;
import app.startup.NetworkMonitor;
import app.startup.PicassoInitialiser;
import app.startup.PlacesInitialiser;
import app.startup.RxErrorHandlerInitialiser;
import app.startup.SecurityProviderInitialiser;
import app.startup.SessionObserverInitializer;
import feedback.FeedbackDialog;

/** The graph as the application builds it. */
@RunWith(RobolectricTestRunner.class)
public class AppComponent2Test {
    /**
     * Taken from the application rather than built here, so the assertions cover the real
     * bindings; the cast fails if Robolectric runs a different Application class.
     */
    private final AppComponent2 graph = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component;

    @Test
    public void createsEachInitialiserAndEachScreensPresenters() {
        // Only the runtime class of each initialisation is kept, so the comparison checks both
        // which initialisers exist and their order.
        List<Class<?>> started = new ArrayList<>();
        ((GoPuffApplication) RuntimeEnvironment.getApplication()).initializer.initialisations
                .forEach(initialisation -> started.add(initialisation.getClass()));
        // List equality is ordered and length-sensitive, so a new, removed or reordered
        // initialiser fails the test.
        assertEquals(Arrays.asList(DeveloperSettingsInitialiser.class, ContextInitialiser.class, ButtonInitializer.class,
                PlacesInitialiser.class, SecurityProviderInitialiser.class, ContextInitializer.class, PicassoInitialiser.class,
                AppsFlyerInitializer.class, BrazeInitializer.class, AppCenterInitializer.class,
                BroadcastReceiverInitializer.class, RxErrorHandlerInitialiser.class, ClientDataInitializer.class,
                AnalyticsListenerInitialiser.class, BlinkIdInitializer.class, AppUpdateObserverInitialiser.class,
                ActivityLifecycleInitializer.class, SessionObserverInitializer.class, NetworkMonitor.class,
                FraudSdkInitialiser.class), started);

        // Each screen is injected and then each injected field is checked non-null; a null field
        // means this inject call did not fill that member.
        AddCreditCardFragment card = new AddCreditCardFragment();
        graph.inject(card);
        assertNotNull(card.addNewCardPresenter);
        assertNotNull(card.determineCardPresenter);
        assertNotNull(card.cardNameRequiredFlag);
        UserProfileFragment profile = new UserProfileFragment();
        // The profile screen goes through a separately named inject method rather than an inject
        // overload.
        graph.injectUserProfile(profile);
        assertNotNull(profile.profilePresenter);
        assertNotNull(profile.accountPresenter);
        FeedbackDialog feedback = new FeedbackDialog();
        graph.inject(feedback);
        assertNotNull(feedback.feedbackPresenter);
        assertNotNull(feedback.urlDecorator);

        WelcomeFragment welcome = new WelcomeFragment();
        graph.inject(welcome);
        assertNotNull(welcome.welcomePresenter);
        LogInWithPhoneNumberFragment phone = new LogInWithPhoneNumberFragment();
        graph.inject(phone);
        assertNotNull(phone.logInWithPhoneNumberPresenter);
        ConfirmPhoneNumberFragment code = new ConfirmPhoneNumberFragment();
        graph.inject(code);
        assertNotNull(code.confirmPhoneNumberPresenter);
        ConfirmEmailFragment email = new ConfirmEmailFragment();
        graph.inject(email);
        assertNotNull(email.presenter);
        AddNewAddressFragment address = new AddNewAddressFragment();
        graph.inject(address);
        assertNotNull(address.presenter);
        assertNotNull(address.eventManager);
        LoginWithGoogleFragment google = new LoginWithGoogleFragment();
        // The Google log-in screen is injected through the account subcomponent, not the root
        // graph, so this also checks that accountComponent() can be created from the root graph.
        graph.accountComponent().inject(google);
        assertNotNull(google.presenter);
    }
}
