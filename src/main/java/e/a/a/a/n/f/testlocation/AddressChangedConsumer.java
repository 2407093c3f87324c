/*
 * Rx consumer that tells the presenter's view to show the address-changed alert, whatever list it
 * receives.
 */
package e.a.a.a.n.f.testlocation;

import com.main.gopuff.R;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class AddressChangedConsumer<T> implements Consumer {
    public final TestLocationPresenter presenter;

    public AddressChangedConsumer(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        TestLocationView testLocationView = (TestLocationView) this.presenter.getView();
        // The view is null while no view is attached to the presenter, and then the alert is
        // dropped.
        if (testLocationView != null) {
            testLocationView.showMessage(R.string.alert_address_changed);
        }
    }
}
