package app.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.entity.PaymentMethodEntity;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.source.api.BrandPhrasesService;
import com.main.gopuff.data.source.api.CardsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.account.flow.BrandPhraseRepository;
import app.account.flow.PaymentMethodRepository;
import app.account.support.AddressPreferences;
import app.auth.AuthTestBed;
import app.auth.RecordingView;
import app.di.module.BrandPhrasesServiceFactory;
import app.di.module.CardsServiceFactory;
import app.storage.prefs.CreditCardPrefs;
import app.subscription.CreditCardsObserver;
import app.subscription.SubscriptionPresenter;
import io.reactivex.Single;

/** C11: the profile screen's profile, avatar upload and subscription banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final RecordingView screen = new RecordingView();

    @After
    public void close() {
        bed.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theProfileLoadsAndAnAvatarIsUploaded() throws Exception {
        bed.signIn("2015550140");
        UserProfilePresenter presenter = new UserProfilePresenter(bed.authRepository, bed.networkManager);
        presenter.setView(screen);
        bed.authRepository.loadUserProfile().subscribe(presenter.new ProfileLoadCallback(screen));
        assertTrue(screen.calls.contains("setPhoneNumber +1 201-555-0140"));

        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Single.just(photo).flatMap(file -> (Single<UserProfileEntity>) new AvatarUploadMapper<>(presenter).apply(file))
                .subscribe(new ProfileSaveCallback(presenter, screen));
        assertTrue(presenter.profile.avatar.startsWith(bed.backend.url() + "avatars/"));
    }

    @Test
    public void theSubscriptionBannerShowsTheBrandPhraseWithoutACurrentAddress() {
        bed.signIn("2015550141");
        bed.backend.addPhrase("subscription", "Free delivery");
        PaymentMethodRepository cards = new PaymentMethodRepository(bed.context, new CreditCardPrefs(bed.context),
                (CardsService) new CardsServiceFactory(bed.module, () -> bed.v3).get(), null);
        BrandPhraseRepository phrases = new BrandPhraseRepository(
                (BrandPhrasesService) new BrandPhrasesServiceFactory(bed.module, () -> bed.v3).get(), bed.prefs, bed.context);
        SubscriptionPresenter subscription = new SubscriptionPresenter(new AddressPreferences(bed.prefs, bed.broadcasts),
                cards, bed.authRepository, phrases);
        subscription.view = screen;
        new CreditCardsObserver(subscription, screen).onSuccess(Collections.emptyList());
        assertEquals("setBannerVisible false", screen.last());

        new CreditCardsObserver(subscription, screen).onSuccess(Collections.singletonList(new PaymentMethodEntity()));
        assertTrue(screen.calls.contains("showSubscriptionState Free delivery"));
        assertEquals("setBannerVisible true", screen.last());
    }
}
