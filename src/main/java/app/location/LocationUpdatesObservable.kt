/*
 * Streams fused location updates to an RxJava emitter until the subscription is disposed.
 * subscribe builds a callback that forwards the last location of each result. It then registers a
 * canceller that removes that same callback from the client, and requests updates with the given
 * LocationRequest on the context's looper.
 */
package app.location

import android.location.Location
import app.places.location.ContextualSource
import app.places.location.LocationContext
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import java.lang.ref.WeakReference

class LocationUpdatesObservable(
    private val request: LocationRequest,
    locationContext: LocationContext,
) : ContextualSource<Location>(locationContext) {
    override fun subscribe(emitter: ObservableEmitter<Location>) {
        val callback = LocationUpdateCallback(emitter)
        val client = LocationServices.getFusedLocationProviderClient(context.context)
        // This is set before the request so that disposing the subscription removes exactly the
        // callback instance handed to requestLocationUpdates.
        emitter.setCancellable(LocationUpdateRemover(client, callback))
        client.requestLocationUpdates(request, callback, context.looper)
    }

    private class LocationUpdateCallback(emitter: ObservableEmitter<Location>) : LocationCallback() {
        /**
         * The emitter is held weakly so that the client's reference to the callback does not keep
         * the emitter alive. Once the emitter is collected, results are ignored.
         */
        private val emitterRef = WeakReference(emitter)

        override fun onLocationResult(result: LocationResult?) {
            val emitter = emitterRef.get() ?: return
            if (emitter.isDisposed) return
            // A null result, or one with no last location, is skipped; the stream neither errors
            // nor completes on it.
            val location = result?.lastLocation ?: return
            emitter.onNext(location)
        }
    }

    private class LocationUpdateRemover(
        private val client: FusedLocationProviderClient,
        private val callback: LocationUpdateCallback,
    ) : Cancellable {
        override fun cancel() {
            client.removeLocationUpdates(callback)
        }
    }
}
