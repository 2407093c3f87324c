/*
 * Handles geolocation requests from the event bus by checking fine location permission with
 * RxPermissions, then asking LocationProvider for a single fix whose results go to
 * GeolocationSubscriber. Permission failures become exceptions that reportLocationError maps to
 * LocationError values, which showError sends to the view. locationDisposable holds the current
 * permission chain, and detach disposes it along with pendingDisposable.
 */
package app.feature.geolocation

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.attribution2.LifecycleState
import app.mvp.base.ViewBoundPresenter
import app.places.LocationProvider
import com.google.android.gms.location.LocationRequest
import com.main.gopuff.data.entity.trial.RequestGeolocationEvent
import com.main.gopuff.presentation.cart.geolocation.GeolocationError
import com.main.gopuff.presentation.common.util.AppStateListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocationPresenter(
    private val appStateListener: AppStateListener,
    private val locationProvider: LocationProvider
) : ViewBoundPresenter<GeolocationView>() {

    private var locationDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set from outside this class; its only use here is being disposed in detach.
     */
    @JvmField
    var pendingDisposable: io.reactivex.disposables.Disposable? = null

    override fun register(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestGeolocationEvent(event: RequestGeolocationEvent) {
        // Runs unless the app is in the background and requestInBackground is false; a null flag
        // counts as true, so a background event with requestInBackground null still proceeds.
        if (appStateListener.appState != LifecycleState.BACKGROUND || (event.requestInBackground ?: true)) {
            // Cancels an earlier permission chain so only the latest request can lead to a
            // location fix.
            locationDisposable?.dispose()

            val showPrompt = event.showPrompt
            val activity = view?.viewContext as? FragmentActivity
            // When the view context is not a FragmentActivity, the empty Observable completes
            // without emitting, so neither a location nor an error is reported.
            val shouldWait = activity?.let {
                val requester = RxPermissions(it)

                // Without the permission and without showPrompt it fails with
                // LocationDeniedException, which is reported as PERMISSION_NEVER_REQUESTED.
                if (requester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || showPrompt)
                    requester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                else
                    io.reactivex.Observable.error<Permission>(LocationDeniedException())
            } ?: io.reactivex.Observable.empty<Permission>()

            // A denied permission is thrown as LocationUnavailableException and reaches the error
            // handler, which reports PERMISSION_DENIED.
            locationDisposable = shouldWait.doOnNext { permission ->
                                    if (!permission.granted) {
                                        throw LocationUnavailableException()
                                    }
                                }
                .subscribe({
                                // Asks for exactly one update, at 500 ms intervals.
                                val request = LocationRequest().apply {
                                    setInterval(500L)
                                    setFastestInterval(500L)
                                    setNumUpdates(1)
                                }

                                locationProvider.checkSettingsAndLocate(request)
                                    .subscribe(GeolocationSubscriber(this, view!!))
                            }) { e -> reportLocationError(this, e) }
        }
    }

    companion object {
        @JvmStatic
        fun reportLocationError(presenter: LocationPresenter, error: Throwable) {
            // Any other Throwable returns without showing an error.
            val locationError = when (error) {
                is LocationDeniedException -> LocationError.PERMISSION_NEVER_REQUESTED
                is LocationUnavailableException -> LocationError.PERMISSION_DENIED
                is UnknownLocationException -> LocationError.CANT_GET_LOCATION
                else -> return
            }
            presenter.showError(locationError)
        }
    }

    /**
     * Disposes the pending permission request and location fix so their callbacks do not reach a
     * detached view.
     */
    override fun detach() {
        super.detach()
        locationDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    fun showError(errorMessage: LocationError) {
        view?.updateGeolocation(
            GeolocationError(errorMessage.message, errorMessage.number))
    }
}
