/*
 * Keeps a cached pair of address id and payment id for the trial mix user in step with the current
 * address and the selected card, and publishes the resulting parameters on userParamsRelay. The
 * constructor seeds that state, then starts both feeds. Address changes arrive through
 * onSharedPreferenceChanged, and card changes arrive through CardSelectionHandler and
 * MixUserCardUpdater, all of which read and write the same mixUserState. Changes made by the web
 * page come through updatePaymentId and addressId, which only touch the cache.
 */
package app.account.support;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.account.flow.AddressRepository;
import app.account.flow.PaymentMethodRepository;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.trial.MixUserInfo;
import com.main.gopuff.data.entity.trial.UpdateMixUserParams;
import com.main.gopuff.data.entity.trial.UserAddressParams;
import com.main.gopuff.data.source.api.TrialGopuffService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Objects;

@SuppressLint("CheckResult")
public final class MixUserSync implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PublishRelay<TaggedParam> userParamsRelay;
    public final AddressRepository addressesRepository;
    /**
     * Created with a default value in the constructor, so getValue returns that value or a later
     * one.
     */
    public BehaviorRelay<MixUserInfo> mixUserState;
    public final TrialGopuffService trialService;
    public final PaymentMethodRepository cardsRepository;
    public final SessionManager sessionManager;
    public final AddressPreferences addressManager;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (this.sessionManager.hasTrialSession()) {
            // Only the current_address key matters here, and the match is case-sensitive because
            // ignoreCase is false.
            if (kotlin.text.StringsKt.equals(key, "current_address", false)) {
                MixUserInfo info = this.mixUserState.getValue();
                Long storedAddressId = info != null ? Long.valueOf(info.addressId) : null;
                AddressEntity address = this.addressManager.getCurrentAddress();
                // The server is called only when the ids differ; Objects.equals treats two nulls
                // as equal, so having neither state nor address skips the call.
                if (!Objects.equals(storedAddressId, address != null ? Long.valueOf(address.id) : null)) {
                    AddressEntity current;
                    this.trialService.updateMixUserAddress(new UpdateMixUserParams((current = this.addressManager.getCurrentAddress()) != null
                            ? Long.valueOf(current.id) : null, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {
                        @Override
                        public void accept(Object value) {
                            UserAddressParams userParams = (UserAddressParams) value;
                            MixUserInfo info = MixUserSync.this.mixUserState.getValue();
                            if (info != null) {
                                // The address id comes from the server reply, and the cached
                                // payment id is kept.
                                MixUserSync.this.mixUserState.accept(info.copy(userParams.params.addressId, info.paymentId));
                            }

                            PublishRelay<TaggedParam> relay = MixUserSync.this.userParamsRelay;
                            AddressEntity address = MixUserSync.this.addressManager.getCurrentAddress();
                            // The reason is read from the address that is current when the reply
                            // arrives, which may differ from the address that was sent.
                            String reason = address != null ? address.reason : null;
                            relay.accept(new TaggedParam(userParams, reason));
                        }
                    }, SyncErrorLogger.instance);
                }
            }
        } else {
            // Without a trial session no server call is made: any preference change, whatever its
            // key, publishes the current address locally with an empty first argument and leaves
            // the cache untouched.
            AddressEntity address = this.addressManager.getCurrentAddress();
            if (address != null) {
                long addressId = address.id;
                AddressEntity current;
                this.userParamsRelay.accept(new TaggedParam(new UserAddressParams("", new UserAddressParams.Params(addressId)),
                        (current = this.addressManager.getCurrentAddress()) != null ? current.reason : null));
            }
        }

    }

    public MixUserSync(AddressPreferences addressManager, PaymentMethodRepository cardsRepository, AddressRepository addressesRepository, SessionManager sessionManager, TrialGopuffService trialGopuffService) {
        this.addressManager = addressManager;
        this.cardsRepository = cardsRepository;
        this.addressesRepository = addressesRepository;
        this.sessionManager = sessionManager;
        this.trialService = trialGopuffService;
        AddressEntity address;
        // With no current address the state starts at address id 0; the card id is the last used
        // card from the card preferences.
        MixUserInfo info = new MixUserInfo((address = addressManager.getCurrentAddress()) != null ? address.id : 0L,
                cardsRepository.cardsPrefs.getLastUsedCardId());
        this.mixUserState = BehaviorRelay.createDefault(info);
        this.userParamsRelay = PublishRelay.create();
        // Registration comes after both relays exist, because either callback may read
        // mixUserState and userParamsRelay.
        addressManager.prefs.registerListener(this);
        cardsRepository.selectedCard.subscribe(new CardSelectionHandler(this));
    }

    /** A mix user exists once the web shop's session does. */
    public final boolean hasMixUser() {
        return this.sessionManager.hasTrialSession();
    }

    /** The web page moved the mix user to another card: the cached state follows it. */
    public final void updatePaymentId(long paymentId) {
        MixUserInfo info = this.mixUserState.getValue();
        // Keeps the cached address id, or uses 0 when there is no state, and publishes nothing on
        // userParamsRelay.
        this.mixUserState.accept(new MixUserInfo(info != null ? info.addressId : 0L, paymentId));
    }

    /** The web page moved the mix user to another address: the cached state follows it. */
    public final void addressId(long addressId) {
        MixUserInfo info = this.mixUserState.getValue();
        // Keeps the cached payment id, or uses 0 when there is none; like updatePaymentId, it
        // skips the server and the relay.
        this.mixUserState.accept(new MixUserInfo(addressId, info != null ? info.paymentId : 0L));
    }
}
