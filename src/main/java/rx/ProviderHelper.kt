/*
 * Adapts Play Core tasks to RxJava: each subscription adds a success and a failure listener to the
 * task, and the first to fire ends the stream with a value, completion or error.
 */
@file:JvmName("ProviderHelper")

package rx

import com.google.android.play.core.tasks.Task
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** A Play Core task as a Single: its result, or its failure. */
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    addOnSuccessListener { emitter.onSuccess(it) }
    addOnFailureListener { emitter.onError(it) }
}

/**
 * Emits the task's one result and then completes.
 */
fun <T : Any> Task<T>.toObservable(): Observable<T> = toSingle().toObservable()

fun Task<*>.toCompletable(): Completable = Completable.create { emitter ->
    addOnSuccessListener { emitter.onComplete() }
    addOnFailureListener { emitter.onError(it) }
}
