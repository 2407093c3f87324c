/*
 * Adapts a Kotlin lambda to Callable, as Single.fromCallable needs.
 */
package app.attribution2

import java.util.concurrent.Callable

class TaskCallable<T>(private val task: () -> T): Callable<T>{
    override fun call(): T {
        return task.invoke()
    }
}
