/*
 * Takes the REST services from the application's dependency graph, so every call goes through the
 * app's own Retrofit, interceptors and converters, and runs them against the backend the test
 * application holds. The private signIn sends a phone code, reads it back from the backend,
 * exchanges it and stores the token, which later calls send as their Authorization header. status
 * turns an HttpException into its code. Each test walks one area step by step, and every step
 * relies on the state the previous one left on the backend.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.AnswerParams;
import com.main.gopuff.data.entity.ClientDataEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.SignInResponse;
import com.main.gopuff.data.entity.UserProfileEntity;
import com.main.gopuff.data.entity.VersionsConfig;
import com.main.gopuff.data.entity.order.Feedback;
import com.main.gopuff.data.entity.request.AddNewCardParams;
import com.main.gopuff.data.entity.request.user.ChangeEmailParams;
import com.main.gopuff.data.entity.request.user.EmailForConfirmationParams;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.data.entity.request.user.SignInWithGoogleParams;
import com.main.gopuff.data.entity.request.user.TrialSignInParams;
import com.main.gopuff.data.entity.request.user.UpdatePhoneParams;
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams;
import com.main.gopuff.data.entity.trial.ReferralCodeParams;
import com.main.gopuff.data.entity.trial.TrialSession;
import com.main.gopuff.data.entity.trial.UpdateMixUserParams;
import com.main.gopuff.data.entity.user.UserIdentity;
import com.main.gopuff.data.source.api.AddressesService;
import com.main.gopuff.data.source.api.BrandPhrasesService;
import com.main.gopuff.data.source.api.CardsService;
import com.main.gopuff.data.source.api.ConfigurationService;
import com.main.gopuff.data.source.api.FeedbackService;
import com.main.gopuff.data.source.api.OrderService;
import com.main.gopuff.data.source.api.PaymentMethodsService;
import com.main.gopuff.data.source.api.TrialGopuffService;
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;
import com.main.gopuff.data.source.api.UserService;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.account.support.SessionManager;
import app.data.mapping.WrapInConverter;
import app.di.component.AppComponent2;
import app.error.PlaceErrorParser;
import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.HttpException;

/** The REST services as the app's graph builds them (its Retrofit, interceptors, converters), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestServicesTest {
    /**
     * The graph and backend belong to the test application, so these services share state with
     * anything else the app does during a test.
     */
    private final AppComponent2 graph = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component;
    private final Backend backend = TestGoPuffApplication.backend;
    private final Moshi moshi = graph.moshiProvider.get();
    private final SessionManager sessionManager = graph.sessionManagerProvider.get();
    private final UserService users = graph.userServiceProvider.get();

    /**
     * Any call that completes without an HttpException counts as 200, whatever the real success
     * status was; other exceptions are not caught and fail the test.
     */
    private static int status(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        }
        return 200;
    }

    /** Signs a user in with the code the backend sent to the phone, and stores the session. */
    private SignInResponse signIn(String phone) {
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams(phone)).blockingAwait();
        SignInResponse response = users.sendConfirmationCode(new SignInParams(phone, backend.codeSentTo(phone))).blockingGet();
        // Storing the token here is what makes the later calls authenticated.
        sessionManager.setSession(response.token);
        return response;
    }

    @Test
    public void usersSessionsCodesAndProfile() {
        // There is no session yet, so the current user is refused with 401.
        assertEquals(401, status(() -> users.getCurrentUser().blockingGet()));
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams("+15550910")).blockingAwait();
        try {
            users.sendConfirmationCode(new SignInParams("+15550910", "000000x")).blockingGet();
            fail();
        } catch (HttpException e) {
            // PlaceErrorParser turns the backend's error body into a first message of "is
            // invalid".
            assertEquals("is invalid", new PlaceErrorParser().parseError(e).firstMessage());
        }
        SignInResponse response = signIn("+15550910");
        assertEquals(response.user.id, users.getSession().blockingGet().user.id);
        // The app's own background calls may reach the backend in between: the headers are those of a call made here.
        Headers headers = backend.lastHeaders;
        // Up to ten extra getSession calls; if the header still differs after that, the assertion
        // below fails.
        for (int i = 0; i < 10 && !("Token token=" + response.token).equals(headers.getFirst("Authorization")); i++) {
            users.getSession().blockingGet();
            headers = backend.lastHeaders;
        }
        assertEquals("Token token=" + response.token, headers.getFirst("Authorization"));
        assertEquals("android", headers.getFirst("GOPUFF-PLATFORM"));

        users.sendEmailToConfirm(new EmailForConfirmationParams("a@example.org")).blockingAwait();
        String emailCode = backend.codeSentTo("a@example.org");
        assertEquals("a@example.org", users.changeUserEmail(new ChangeEmailParams("a@example.org", emailCode)).blockingGet().email);
        assertEquals("Ann", users.updateUserData(new UpdateUserProfileParams(null, "Ann", null)).blockingGet().getFirstName());
        UpdateUserPhoneNumberService phones = graph.updatePhoneNumberServiceProvider.get();
        // A phone update with a code never sent fails with 422; the real code works only after a
        // code has been sent to the new number.
        assertEquals(422, status(() -> phones.updateUserPhoneNumber(new UpdatePhoneParams("+15550911", "1")).blockingGet()));
        users.sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams("+15550911")).blockingAwait();
        assertEquals("+15550911", phones.updateUserPhoneNumber(new UpdatePhoneParams("+15550911", backend.codeSentTo("+15550911"))).blockingGet().phone);

        RequestBody image = RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg"));
        UserProfileEntity profile = users.uploadUserAvatar(MultipartBody.Part.createFormData("avatar", "a.jpg", image)).blockingGet();
        // The avatar URL points at the backend's own address.
        assertTrue(profile.avatar.startsWith(backend.url()));
        assertNull(users.deleteAvatar().blockingGet().avatar);
        users.sendClientData(new ClientDataEntity("af-1")).blockingAwait();
        // Client data is stored under the user's id.
        assertEquals("af-1", backend.clientData.get(profile.id));
        // A Google sign-in code the backend does not accept gives 422.
        assertEquals(422, status(() -> users.signInWithGoogle(new SignInWithGoogleParams("code")).blockingGet()));
        users.logout("Token token=" + response.token).blockingAwait();
        // After logout, the same token is refused.
        assertEquals(401, status(() -> users.getCurrentUser().blockingGet()));
    }

    @Test
    public void addressesWithPagesAndDeliveryZones() {
        signIn("+15550920");
        // Registers zone 7 for one zip, so only addresses with that zip fall inside it.
        backend.addZone(7, "Center", "19104", true);
        AddressesService addresses = graph.addressesServiceProvider.get();
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        // An address with no zip is refused with 422.
        assertEquals(422, status(() -> addresses.createAddress(draft).blockingGet()));
        // Creates PAGE_SIZE + 1 addresses from one draft, changing only the zip: the first falls
        // inside the zone, the rest outside. With a PAGE_SIZE of 10, 11 addresses make two pages,
        // the second holding one.
        for (int i = 0; i < Backend.PAGE_SIZE + 1; i++) {
            draft.zip = i == 0 ? "19104" : "10001";
            addresses.createAddress(draft).blockingGet();
        }
        PageCollectionEntity<AddressEntity> first = addresses.getAddresses(1).blockingGet();
        assertEquals(2, first.totalPages);
        assertEquals(Backend.PAGE_SIZE + 1, first.totalCount);
        // The first address created comes first on page 1, and the last created is alone on page
        // 2.
        AddressEntity inZone = first.data.get(0);
        assertEquals(7L, inZone.getDeliveryZoneId());
        assertTrue(inZone.deliveryZone.deliverable && inZone.deliveryZone.isSecondaryTier);
        AddressEntity last = addresses.getAddresses(2).blockingGet().data.get(0);
        assertTrue(last.deliveryZone.isOutOfZone);
        assertEquals("Out of zone", last.deliveryZone.message.title);
        assertEquals(last, addresses.getAddressById(last.id).blockingGet());
        addresses.deleteAddress(last.id).blockingAwait();
        // A deleted address gives 404, and the user's count drops back to PAGE_SIZE.
        assertEquals(404, status(() -> addresses.getAddressById(last.id).blockingGet()));
        assertEquals(Backend.PAGE_SIZE, users.getCurrentUser().blockingGet().addressCount);
    }

    @Test
    public void paymentsPhrasesVersionsFeedbackAndOrders() {
        signIn("+15550930");
        CardsService cards = graph.cardsServiceProvider.get();
        assertFalse(cards.getClientToken().blockingGet().token.isEmpty());
        // A card with a blank number is refused with 422.
        assertEquals(422, status(() -> cards.createCreditCard(new AddNewCardParams(new AddNewCardParams.Card(" ", "{}"))).blockingGet()));
        PaymentMethodsService methods = graph.paymentMethodsServiceProvider.get();
        assertTrue(methods.getPaymentMethods().blockingGet().isEmpty());

        backend.addPhrase("subscription", "Free delivery");
        BrandPhrasesService phrases = graph.brandPhrasesServiceProvider.get();
        assertEquals("Free delivery", phrases.getBrandPhrases("subscription").blockingGet().get(0).text);
        ConfigurationService configuration = graph.configurationServiceProvider.get();
        backend.setSupportedVersions("android", "3.30.0", "3.35.0", "3.31.2");
        VersionsConfig versions = configuration.getVersionsConfig().blockingGet();
        // The first version set is read back as the minimal compatible one, and the third as the
        // only blocked one.
        assertEquals("3.30.0", versions.getMinimalCompatibleVersion());
        assertEquals(Collections.singletonList("3.31.2"), versions.getBlockedVersions());

        // Only the order added with true is active, and its question is the one feedback returns
        // as unanswered.
        backend.addOrder("+15550930", "o-1", true, "Was it on time?");
        backend.addOrder("+15550930", "o-0", false, null);
        OrderService orders = graph.orderServiceProvider.get();
        PageCollectionEntity<com.main.gopuff.data.entity.order.OrderEntity> active = orders.getActiveOrders().blockingGet();
        assertEquals(1, active.totalCount);
        assertEquals("o-1", active.data.get(0).getId());
        FeedbackService feedback = graph.feedbackServiceProvider.get();
        Feedback question = feedback.getNotAnsweredFeedback().blockingGet();
        assertEquals("o-1", question.orderId);
        feedback.sendAnswer(question.orderId, new AnswerParams(true, question.questionId)).blockingAwait();
        // Once the question is answered, no unanswered feedback is left, which the service reports
        // as 404.
        assertEquals(404, status(() -> feedback.getNotAnsweredFeedback().blockingGet()));
    }

    @Test
    public void trialApiSignsInWithTheSessionAndKeepsTheMixUser() {
        long userId = signIn("+15550940").user.id;
        AddressesService addresses = graph.addressesServiceProvider.get();
        AddressEntity draft = new AddressEntity();
        draft.address = "2 Main St";
        draft.zip = "19104";
        long addressId = addresses.createAddress(draft).blockingGet().id;
        TrialGopuffService service = graph.trialServiceProvider.get();

        // The trial sign-in accepts only the main session's token; any other token gives 401.
        assertEquals(401, status(() -> service.signIn(new TrialSignInParams("forged", "storefront", String.valueOf(userId))).blockingGet()));
        TrialSession session = service.signIn(new TrialSignInParams(sessionManager.authToken, "storefront", String.valueOf(userId))).blockingGet();
        // Mix-user calls need the trial session's own token, so they get 401 until
        // setTrialAuthToken stores it.
        assertEquals(401, status(() -> service.getMixUser().blockingGet()));
        sessionManager.setTrialAuthToken(session.eldenixSession);
        assertEquals("mix-" + userId, service.getMixUser().blockingGet().id);
        assertEquals(addressId, service.updateMixUserAddress(new UpdateMixUserParams(addressId, null)).blockingGet().params.addressId);
        // A card id the backend does not know gives 404.
        assertEquals(404, status(() -> service.updateMixUserCard(new UpdateMixUserParams(null, 99L)).blockingGet()));
        String sent = service.sendHookups(new ReferralCodeParams(Arrays.asList("+15550941", "+15550942"), Collections.emptyList(), "CODE", userId)).blockingGet().message;
        // The server's message counts the two numbers sent to, and each number is given the
        // referral code.
        assertTrue(sent.contains("2"));
        assertEquals("CODE", backend.codeSentTo("+15550942"));
    }

    @Test
    public void jsonRulesDatesWrappingNullsAndParcels() throws Exception {
        UserIdentity identity = moshi.adapter(UserIdentity.class).fromJson("{\"full_name\":\"A B\",\"first_name\":\"A\","
                + "\"last_name\":\"B\",\"birthday\":\"1990-05-17T00:00:00Z\",\"expiration_date\":null,\"gender\":null,\"kind\":\"usdl\"}");
        // The birthday is read as midnight UTC, so the millisecond value does not depend on the
        // device's time zone.
        assertEquals(642902400000L, identity.getBirthday().getTime());
        assertNull(identity.getExpirationDate());
        // When written back, the date carries milliseconds.
        assertTrue(moshi.adapter(UserIdentity.class).toJson(identity).contains("\"birthday\":\"1990-05-17T00:00:00.000Z\""));

        Buffer wrapped = new Buffer();
        // WrapInConverter nests SignInParams under "session" and drops its null phone;
        // SignInWithGoogleParams is written without a wrapper.
        new WrapInConverter<>(moshi.adapter(SignInParams.class), moshi).convert(new SignInParams(null, "1")).writeTo(wrapped);
        // readUtf8 consumes the buffer, so the next converted body starts from empty.
        assertEquals("{\"session\":{\"verification_code\":\"1\"}}", wrapped.readUtf8());
        new WrapInConverter<>(moshi.adapter(SignInWithGoogleParams.class), moshi).convert(new SignInWithGoogleParams("c")).writeTo(wrapped);
        assertEquals("{\"auth_code\":\"c\"}", wrapped.readUtf8());

        try {
            // A null id is rejected with JsonDataException, not read as a default.
            moshi.adapter(AddressEntity.class).fromJson("{\"id\":null}");
            fail();
        } catch (JsonDataException expected) {
        }
        UserProfileEntity profile = moshi.adapter(UserProfileEntity.class).fromJson("{\"id\":5,\"points\":\"many\",\"email\":\"e@x\"}");
        assertEquals(5L, profile.id);
        // A non-numeric points value is read as 0 while the other fields still parse.
        assertEquals(0, profile.points);
        assertEquals("e@x", profile.email);

        AddressEntity address = moshi.adapter(AddressEntity.class).fromJson("{\"id\":3,\"zip\":\"19104\",\"delivery_zone\":"
                + "{\"id\":7,\"name\":\"Center\",\"message\":{\"id\":\"m\",\"title\":\"T\"}}}");
        Parcel parcel = Parcel.obtain();
        address.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading back what was just written.
        parcel.setDataPosition(0);
        AddressEntity copy = AddressEntity.CREATOR.createFromParcel(parcel);
        // The nested delivery zone survives the parcel round trip and compares equal.
        assertEquals(address.deliveryZone, copy.deliveryZone);
        assertEquals("19104", copy.zip);
    }
}
