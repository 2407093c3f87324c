package app.presentation.storage;

import static org.junit.Assert.assertEquals;

import com.main.gopuff.data.entity.trial.StorageEvent;
import com.main.gopuff.data.entity.trial.StorageEventParsingError;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.auth.RecordingView;
import app.bridge.StorageOperation;
import app.eldenix.storage.EldenixErrorFormatter;
import app.eldenix.storage.EldenixStorage;

/** W10: the web page's key-value storage requests, answered through the presenter registered on the bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageBridgeTest {

    @Test
    public void valuesAreSetReadAndDeletedAndBadRequestsReported() {
        EventBus bus = new EventBus();
        RecordingView page = new RecordingView();
        EldenixStoragePresenter presenter = new EldenixStoragePresenter(
                new EldenixErrorFormatter(new EldenixStorage(RuntimeEnvironment.getApplication())));
        presenter.setView(page);
        presenter.register(bus);

        bus.post(new StorageEvent(null, StorageOperation.ValueSet, "u1", Collections.singletonMap("cart", "3 items"), null, null));
        assertEquals("onValueSet {cart=3 items, uuid=u1}", page.last());
        bus.post(new StorageEvent(null, StorageOperation.ValueDelete, "u2", null, null, Arrays.asList("cart", "none")));
        assertEquals("onValueDelete {cart=3 items, none=null, uuid=u2}", page.last());
        bus.post(new StorageEvent(null, StorageOperation.ValueExists, "u3", null, "cart", null));
        assertEquals("onValueExists {cart=false, uuid=u3}", page.last());

        bus.post(new StorageEvent(null, StorageOperation.ValueGet, "u4", null, null, null));
        assertEquals("onStorageOperationFailed 1", page.last());
        bus.post(new StorageEventParsingError());
        assertEquals("onStorageOperationFailed 3", page.last());
    }
}
