/*
 * Drives the test-location screen. On attachView it shows the fixed test locations, highlights the
 * one whose delivery zone matches the current address, shows progress and starts a paged load of
 * every saved address. AddressesOnSubscribe keeps requesting pages until an empty one arrives,
 * then emits everything it collected. The result replaces the presenter's addresses, and a failure
 * hides progress and shows a message.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.account.support.AddressPreferences;
import app.account.flow.AddressRepository;
import app.addresses.paging.PageCollectionLoader;
import app.addresses.paging.PageListener;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;

public final class TestLocationPresenter extends ViewBoundPresenter {
    /**
     * The latest full address list; handleGetAddressesResult replaces its contents as a whole
     * after each load.
     */
    public final List<AddressEntity> addresses;
    public final AddressPreferences addressManager;
    public final AddressRepository addressesRepository;
    public final PageCollectionLoader<AddressEntity> dataSource;
    public final List<TestLocation> testLocations;

    /* Loads pages until an empty page arrives, then emits all collected addresses. */
    public static final class AddressesOnSubscribe implements ObservableOnSubscribe<List<AddressEntity>> {
        /**
         * Collects the pages from every callback of this instance, and this same list object is
         * the one handed to onNext.
         */
        public final List<AddressEntity> addresses = new ArrayList();
        public final PageCollectionLoader<AddressEntity> dataSource;

        public AddressesOnSubscribe(PageCollectionLoader<AddressEntity> pageCollectionLoader) {
            Intrinsics.checkNotNullParameter(pageCollectionLoader, "dataSource");
            this.dataSource = pageCollectionLoader;
        }

        @Override
        public void subscribe(ObservableEmitter<List<AddressEntity>> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            PageListener pageListener = new PageListener() {
                @Override
                public void onLoaded(Object obj) {
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "data");
                    // Pages are added before the empty check, so the empty final page adds nothing
                    // and each earlier page is included once.
                    AddressesOnSubscribe.this.addresses.addAll(list);
                    // An empty page marks the end: for example, pages of 10, 10 and 0 items emit
                    // one list of 20. Otherwise the next page is requested, and this same listener
                    // receives it.
                    if (list.isEmpty()) {
                        emitter.onNext(AddressesOnSubscribe.this.addresses);
                        emitter.onComplete();
                    } else {
                        AddressesOnSubscribe.this.dataSource.request();
                    }
                }

                @Override
                public void onLoading() {
                }

                @Override
                public void onError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    emitter.onError(error);
                }
            };
            PageCollectionLoader<AddressEntity> loader = this.dataSource;
            // The listener is registered before the refresh call at the end of subscribe, so the
            // callback for the first page is not missed.
            if (!loader.listeners.contains(pageListener)) {
                loader.listeners.add(pageListener);
            }
            // RxJava runs this cancellable on dispose and also after onComplete or onError, so
            // after every load the listener is removed and the loader is emptied, with its page
            // index set to 0 and its total count to -1.
            emitter.setCancellable(new Cancellable() {
                @Override
                public final void cancel() {
                    PageCollectionLoader<AddressEntity> listenerOwner = AddressesOnSubscribe.this.dataSource;
                    listenerOwner.listeners.remove(pageListener);
                    PageCollectionLoader<AddressEntity> resetLoader = AddressesOnSubscribe.this.dataSource;
                    resetLoader.items.clear();
                    resetLoader.pageIndex = 0;
                    resetLoader.totalCount = -1;
                    resetLoader.invalidate();
                }
            });
            // Starts the load with an empty Bundle; later pages come from request() in onLoaded.
            this.dataSource.refresh(new Bundle());
        }
    }

    public TestLocationPresenter(AddressPreferences addressPreferences, AddressRepository addressRepository, PageCollectionLoader<AddressEntity> pageCollectionLoader) {
        Intrinsics.checkNotNullParameter(addressPreferences, "addressManager");
        Intrinsics.checkNotNullParameter(addressRepository, "addressesRepository");
        Intrinsics.checkNotNullParameter(pageCollectionLoader, "dataSource");
        this.addressManager = addressPreferences;
        this.addressesRepository = addressRepository;
        this.dataSource = pageCollectionLoader;
        this.testLocations = TestLocations.testLocations;
        this.addresses = new ArrayList();
    }

    /**
     * Hides progress when a view is attached, then copies the list into addresses, clearing it
     * first so that the presenter holds only the latest result.
     */
    public static final void handleGetAddressesResult(TestLocationPresenter testLocationPresenter, List<? extends AddressEntity> list) {
        TestLocationView testLocationView = (TestLocationView) testLocationPresenter.getView();
        if (testLocationView != null) {
            testLocationView.setProgressVisible(false);
        }
        testLocationPresenter.addresses.clear();
        testLocationPresenter.addresses.addAll(list);
    }

    /**
     * The error is shown through showTitle, and a null message falls back to the generic error
     * string; nothing happens when no view is attached.
     */
    public static final void showError(TestLocationPresenter testLocationPresenter, Throwable error) {
        TestLocationView testLocationView = (TestLocationView) testLocationPresenter.getView();
        if (testLocationView != null) {
            testLocationView.setProgressVisible(false);
            String message = error.getMessage();
            if (message == null) {
                message = testLocationView.getViewContext().getString(R.string.web_view_general_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "viewContext.getString(R.…ew_general_error_message)");
            }
            testLocationView.showTitle(message);
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        TestLocationView testLocationView = (TestLocationView) baseView;
        Intrinsics.checkNotNullParameter(testLocationView, "view");
        super.attachView(testLocationView);
        testLocationView.showLocations(this.testLocations);
        highlightSelectedLocation(this.addressManager.getCurrentAddress());
        TestLocationView testLocationView2 = (TestLocationView) getView();
        if (testLocationView2 != null) {
            testLocationView2.setProgressVisible(true);
        }
        Observable<List<AddressEntity>> loadAddresses = loadAddresses();
        // The subscription is registered through addDisposable; ConsumerAdapter turns the two
        // function references into the success consumer and the error consumer.
        addDisposable(loadAddresses.subscribe(new ConsumerAdapter(new HandleResultReference(this)), new ConsumerAdapter(new ShowErrorHandler(this))));
    }

    public final Observable<List<AddressEntity>> loadAddresses() {
        // Each call builds a new Observable with its own AddressesOnSubscribe; the subscribe work,
        // including the refresh call, runs on the io scheduler, and results arrive on the Android
        // main thread.
        return Observable.create(new AddressesOnSubscribe(this.dataSource)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Picks the first test location whose deliveryZoneId equals the address's; for example, an
     * address in zone 192 selects BRC Test. A null address, a zone with no match or a missing view
     * leaves the screen unchanged.
     */
    public final void highlightSelectedLocation(AddressEntity addressEntity) {
        if (addressEntity != null) {
            TestLocation testLocation = null;
            for (TestLocation candidate : this.testLocations) {
                if (candidate.deliveryZoneId == addressEntity.getDeliveryZoneId()) {
                    testLocation = candidate;
                    break;
                }
            }
            if (testLocation != null) {
                TestLocationView testLocationView = (TestLocationView) getView();
                if (testLocationView != null) {
                    testLocationView.showSelectedLocation(testLocation);
                }
            }
        }
    }
}
