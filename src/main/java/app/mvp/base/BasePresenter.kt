/*
 * Shared base for presenters that collects Rx subscriptions in a CompositeDisposable and routes
 * errors through a lazily built ErrorHandler. The inner observer classes tie these together: each
 * adds its subscription through addDisposable and sends each failure to handleError with its view.
 */
package app.mvp.base

import app.attribution2.CodeMatcherFactory
import app.attribution2.ServerErrorPredicate
import app.error.PlaceErrorParser
import app.mvp.BaseView
import com.workable.errorhandler.ErrorHandler
import java.io.IOException
import unnamed.ErrorCallbackAction
import unnamed.ErrorMessageHandler

abstract class BasePresenter {
    @JvmField
    protected var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var errorMatcher: ErrorHandler? = null

    /**
     * Starts at IDLE; nothing in this class changes it.
     */
    var connectionState = ConnectionState.IDLE
    @JvmField
    val helper = PlaceErrorParser()

    fun addDisposable(disposable: io.reactivex.disposables.Disposable?) {
        // a disposed container is replaced before adding
        if (disposables.isDisposed) {
            // Adding to a disposed CompositeDisposable disposes the new item at once, so a fresh
            // container keeps later subscriptions alive.
            disposables = io.reactivex.disposables.CompositeDisposable()
        }
        // A null disposable throws here.
        disposables.add(disposable!!)
    }

    fun handleError(
        baseView: BaseView,
        error: Throwable
    ) {
        error.printStackTrace()

        // The matcher is built once, from the first baseView and its context; later calls reuse
        // those handlers even when passed a different view.
        if (errorMatcher == null) {
            val context = baseView.viewContext

            val newMatcher = ErrorHandler.createIsolated()
            System.out.println("Create matcher factory")
            // Binding Int to CodeMatcherFactory lets the numeric keys below act as matchers on the
            // error.
            newMatcher.bindClass(Int::class.javaObjectType, CodeMatcherFactory.INSTANCE)
            newMatcher.on(401, ErrorCallbackAction(0, baseView))
            newMatcher.on(404, ErrorMessageHandler(0, baseView, context))
            newMatcher.on(422, app.mvp.base.ErrorMessageHandler(this, context, baseView))

            val serverErrorAction = ErrorMessageHandler(1, baseView, context)
            newMatcher.on(ServerErrorPredicate.INSTANCE, serverErrorAction)

            newMatcher.on(
                IOException::class.java,
                ErrorMessageHandler(2, baseView, context)
            )

            val otherwiseAction = ErrorMessageHandler(3, baseView, context)
            // otherwise runs only when no earlier matcher applied, while always runs for every
            // handled error.
            newMatcher.otherwise(otherwiseAction)

            val alwaysAction = ErrorCallbackAction(1, baseView)
            newMatcher.always(alwaysAction)

            errorMatcher = newMatcher
        }
        val matcher = errorMatcher!!
        matcher.handle(error)
    }

    /**
     * Subclasses supply onSuccess; onSubscribe and onError go through the enclosing presenter.
     */
    abstract inner class SingleViewObserver<T>(protected val view: BaseView) : io.reactivex.SingleObserver<T> {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            addDisposable(d)
        }

        override fun onError(error: Throwable) {
            handleError(view, error)
        }
    }

    abstract inner class CompletableViewObserver(protected val view: BaseView) : io.reactivex.CompletableObserver {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            addDisposable(d)
        }

        override fun onError(error: Throwable) {
            handleError(view, error)
        }
    }

    abstract inner class ViewObserver<T>(protected val view: BaseView) : io.reactivex.Observer<T> {

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            addDisposable(d)
        }

        override fun onError(error: Throwable) {
            handleError(view, error)
        }

        /**
         * Completion is ignored, so subclasses need only onNext.
         */
        override fun onComplete() {
            // do nothing
        }
    }

    enum class ConnectionState {
        ERROR,
        DISCONNECTED,
        IDLE
    }
}
