/*
 * Maps a client token response to a stream of combined payment-method lists. It builds two
 * sources: a PaymentMethodsLoader driven by the token and the view's host activity, and the
 * repository's server-side payment methods. Each source is observed on the io scheduler. The two
 * are joined with combineLatest through PaymentSystemsCombiner, which receives this mapper.
 */
package app.cart.payments;

import androidx.appcompat.app.AppCompatActivity;

import app.account.flow.CardsRefreshConsumer;
import app.account.flow.PaymentMethodRepository;

import com.main.gopuff.data.entity.GetClientTokenResponseEntity;
import com.main.gopuff.data.entity.PaymentMethodEntity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import payment.methods.MethodsListConsumer;
import payment.methods.PaymentMethodsLoader;
import payment.methods.PaymentMethodsSource;

public final class PaymentMethodsMapper<T, R> implements Function {
    public final PaymentPresenter presenter;

    public PaymentMethodsMapper(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    @Override
    public Object apply(Object obj) {
        GetClientTokenResponseEntity getClientTokenResponseEntity = (GetClientTokenResponseEntity) obj;
        Intrinsics.checkNotNullParameter(getClientTokenResponseEntity, "it");
        Observable[] observableArr = new Observable[2];
        Object view = this.presenter.getView();
        // A view must be attached, since the loader needs its host activity; with no view this
        // check throws inside the stream.
        Intrinsics.checkNotNull(view);
        AppCompatActivity activity = ((PaymentView) view).getHostActivity();
        String token = getClientTokenResponseEntity.token;
        Intrinsics.checkNotNull(token);
        PaymentMethodsLoader paymentMethodsLoader = new PaymentMethodsLoader(activity, token);
        Observable doOnNext = Observable.create(new PaymentMethodsSource<>(paymentMethodsLoader)).doOnNext(new MethodsListConsumer<>(paymentMethodsLoader));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "Observable.create<List<P\u2026        }\n        }\n    }");
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        observableArr[0] = doOnNext.observeOn(scheduler);
        PaymentMethodRepository cardsRepository = this.presenter.cardsRepository;
        // The server list is fetched on io, and the card refresh runs on the main thread before
        // the result moves back to io.
        Single<List<PaymentMethodEntity>> paymentMethods = cardsRepository.paymentMethodsService.getPaymentMethods().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new CardsRefreshConsumer(cardsRepository));
        Intrinsics.checkNotNullExpressionValue(paymentMethods, "this.paymentMethodsServi\u2026pdateCards(creditCards) }");
        observableArr[1] = paymentMethods.toObservable().observeOn(scheduler);
        // combineLatest emits only after both sources have emitted at least once, then again
        // whenever either emits. If the server list fails, no combined value arrives.
        return Observable.combineLatest((List) CollectionsKt.arrayListOf(observableArr), new PaymentSystemsCombiner(this)).subscribeOn(scheduler);
    }
}
