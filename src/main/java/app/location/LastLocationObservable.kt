/*
 * Emits the fused location provider's last known location once and then completes, as a
 * ContextualSource for RxJava. subscribe requests lastLocation and attaches success and failure
 * listeners that run on the main thread. The success listener emits the location when there is one
 * and completes in either case. The failure listener forwards the exception as an error.
 */
package app.location

import android.location.Location
import app.places.location.ContextualSource
import app.places.location.LocationContext
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import io.reactivex.ObservableEmitter

class LastLocationObservable(locationContext: LocationContext) : ContextualSource<Location>(locationContext) {
    override fun subscribe(emitter: ObservableEmitter<Location>) {
        val client = LocationServices.getFusedLocationProviderClient(context.context)
        val task = client.lastLocation
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LocationSuccessListener(emitter))
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, LocationFailureListener(emitter))
    }

    private class LocationSuccessListener(private val emitter: ObservableEmitter<Location>) : OnSuccessListener<Location> {
        override fun onSuccess(location: Location?) {
            // Both listeners check isDisposed first, so a subscriber that has already gone gets no
            // further events.
            if (emitter.isDisposed) return
            // A null last location, for example when the provider has none cached, yields an empty
            // completion rather than an error.
            if (location != null) emitter.onNext(location)
            emitter.onComplete()
        }
    }

    private class LocationFailureListener(private val emitter: ObservableEmitter<Location>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (emitter.isDisposed) return
            emitter.onError(e)
        }
    }
}
