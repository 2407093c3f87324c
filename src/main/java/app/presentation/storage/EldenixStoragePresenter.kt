/*
 * Runs storage operations from page events through StorageEventCallable and reports each result to
 * the StorageView by operation type. The callable runs on subscription with no scheduler set, and
 * the subscription is held through addDisposable. Failures become StorageError values: code 1 for
 * a missing field, 2 for any other exception and 3 for an event that could not be parsed.
 */
package app.presentation.storage

import app.bridge.StorageOperation.ValueDelete as DELETE
import app.bridge.StorageOperation.ValueExists as EXISTS
import app.bridge.StorageOperation.ValueGet as RETRIEVE
import app.bridge.StorageOperation.ValueSet as SET
import app.eldenix.storage.MissingFieldException
import app.eldenix.storage.EldenixErrorFormatter
import app.eldenix.storage.StorageEventCallable
import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.data.entity.trial.StorageEvent
import com.main.gopuff.data.entity.trial.StorageEventParsingError
import com.main.gopuff.data.storage.StorageError
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EldenixStoragePresenter(private val eldenixStorageManager: EldenixErrorFormatter) :
        ViewBoundPresenter<StorageView>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageEvent(event: StorageEvent) {
        addDisposable(Observable.fromCallable(StorageEventCallable(eldenixStorageManager, event))
                .subscribe({ result ->
                    val updatedResponse: MutableMap<String, Any> = result.toMutableMap()

                    event.uuid?.let { uuid -> updatedResponse["uuid"] = uuid }

                    when (event.eventType) {
                        SET -> view?.notifyValueSet(updatedResponse)
                        RETRIEVE -> view?.notifyValueRetrieved(updatedResponse)
                        DELETE -> view?.notifyValueDeleted(updatedResponse)
                        EXISTS -> view?.notifyValueExists(updatedResponse)
                    }
                }, { exception ->
                    view?.notifyStorageOperationFailed(when (exception) {
                        is MissingFieldException -> StorageError(1, exception.message!!, event.eventType, event.uuid, event.valueBundle)
                        else -> StorageError(2, "Operation not supported")
                    })

                }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageEventParsingError(error: StorageEventParsingError) = view?.notifyStorageOperationFailed(StorageError(3, "Parsing error"))

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }
}
