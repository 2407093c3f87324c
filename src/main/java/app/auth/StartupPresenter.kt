/*
 * Chooses which startup screen an attached AddressEditView shows, based on the stored session, the
 * loaded user profile and saved addresses. On attach it either shows the welcome screen or loads
 * the profile, whose validation result picks the next step: a screen, an address rebuilt from a
 * cached maps result, a trial sign-in, or a lookup of the current address or the first address
 * page. Each observer's errors go through a fresh ErrorHandler, where 401 posts a screen-view
 * event and logs out, other errors fall through to the presenter's shared matcher, and progress is
 * hidden afterwards. The sessionRestored flag limits the check to once per attachment.
 */
package app.auth

import app.account.flow.AddressFromApiResult
import app.account.flow.AddressRepository
import app.account.flow.AuthRepository
import app.account.flow.TrialSessionConsumer
import app.account.support.AddressPreferences
import app.account.support.SessionManager
import app.analytics.event.ApplicationEventManager
import app.analytics.event.ScreenViewEvent
import app.attribution2.CodeMatcherFactory
import app.attribution2.ServerErrorPredicate
import app.auth.prefs.NetworkManager
import com.workable.errorhandler.Action
import com.workable.errorhandler.ErrorHandler
import app.eldenix.storage.EldenixStorage
import app.mvp.BaseView
import app.mvp.base.BasePresenter.SingleViewObserver
import app.mvp.base.ViewBoundPresenter
import app.res.dimen.JsonUtils
import app.timing.EventTimer
import app.validation.BlankFieldValidator
import app.validation.BlankSecondFieldValidator
import app.validation.CompositeValidator
import app.validation.ZeroValueValidator
import com.main.gopuff.data.entity.AddressEntity
import com.main.gopuff.data.entity.PageCollectionEntity
import com.main.gopuff.data.entity.UserProfileEntity
import com.main.gopuff.data.entity.google_maps_api.GoogleMapsApiResult
import com.main.gopuff.data.entity.request.user.TrialSignInParams
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StartupPresenter(
        private val usersRepository: AuthRepository,
        @JvmField val addressesRepository: AddressRepository,
        private val sessionManager: SessionManager,
        @JvmField val addressManager: AddressPreferences,
        private val networkManager: NetworkManager,
        @JvmField val applicationEventManager: ApplicationEventManager,
        @JvmField val eldenixStorage: EldenixStorage,
        private val moshi: Moshi
) : ViewBoundPresenter<AddressEditView>() {

    // Set once the session check has run for an attached view; cleared on detach.
    private var sessionRestored: Boolean = false

    override fun setView(view: AddressEditView) {
        super.setView(view)

        // Setting the view again while attached must not rerun the session check or restart the
        // timer.
        if (sessionRestored) return

        if (sessionManager.hasSession().not()) {
            view.showWelcome()
        } else {
            // The timer starts before restoreSession so the measured span covers the profile load.
            EventTimer.start("EVENT_SESSION_RESTORED")
            restoreSession()
        }

        sessionRestored = true
    }

    /**
     * Clearing the flag first lets the next attach run the session check again.
     */
    override fun detach() {
        sessionRestored = false
        super.detach()
    }

    fun restoreSession() {
        // Requires an attached view; view!! throws if none is set.
        usersRepository.loadUserProfile()
                .subscribe(UserProfileObserver(this, view!!))
    }


    fun loadAddresses() {
        // Only page 1 is requested, and only its first item is used below.
        addressesRepository.getAddresses(1)
                .subscribe(AddressPageObserver(this, view!!))
    }

    inner class AddressPageObserver(
            private val presenter: StartupPresenter,
            view: BaseView
    ) : SingleViewObserver<PageCollectionEntity<AddressEntity>>(view) {

        override fun onSuccess(value: PageCollectionEntity<AddressEntity>) {
            val items = value.data
            // A null or empty page sends the user to address entry; otherwise the first address
            // becomes the current one in preferences before the phone step is shown.
            if (items.isNullOrEmpty()) {
                presenter.view?.showAddressInput()
            } else {
                val firstAddress = items[0]
                presenter.addressManager.updateAddress(firstAddress)
                presenter.view?.showPhoneInput()
            }
        }

        override fun onError(e: Throwable) {
            // Binding Int through CodeMatcherFactory is what lets on(401) match the error's code
            // rather than a class.
            val matcher = ErrorHandler.createIsolated().apply {
                bindClass(Int::class.javaObjectType, CodeMatcherFactory.INSTANCE)
                on(401, AddressErrorHandler(0,this@AddressPageObserver))
                otherwise(AddressErrorHandler(1,this@AddressPageObserver))
                always(AddressErrorHandler(2,this@AddressPageObserver))
            }
            matcher.handle(e)
        }

        /**
         * kind picks the action: 0 for a 401, 1 for any other error, 2 for the step that runs
         * after either.
         */
        inner class AddressErrorHandler(private val kind: Int, private val owner: StartupPresenter.AddressPageObserver): Action {
            override fun execute(error: Throwable, factory: ErrorHandler) {
                when (kind) {
                    0 -> owner.presenter.postProfileEvent()
                    1 -> {
                        // Non-401 errors are passed on to the presenter-level matcher, so they are
                        // sorted into server errors versus other failures there.
                        val matcher = owner.presenter.matcher
                        matcher.handle(error)
                    }
                    2 -> owner.presenter.view?.setProgressVisible(false)
                }
            }
        }
    }

    /**
     * Shared by both observers: errors matching ServerErrorPredicate open address search, any
     * others show the address error, and progress is hidden in every case.
     */
    @JvmField val matcher = ErrorHandler.createIsolated().apply {
        on(ServerErrorPredicate.INSTANCE,
                FlowErrorHandler(0,this@StartupPresenter))
        otherwise(FlowErrorHandler(1,this@StartupPresenter))
        always(FlowErrorHandler(2,this@StartupPresenter))
    }

    class FlowErrorHandler(private val kind: Int, private val owner: StartupPresenter): Action {
        override fun execute(error: Throwable, factory: ErrorHandler) {
            when (kind) {
                0 -> owner.view?.openAddressSearch()
                1 -> owner.view?.showAddressError()
                2 -> owner.view?.setProgressVisible(false)
            }
        }
    }

    inner class UserProfileObserver(
            @JvmField val presenter: StartupPresenter,
            view: BaseView
    ) : SingleViewObserver<UserProfileEntity>(view) {

        override fun onSuccess(value: UserProfileEntity) {
            val validator = CompositeValidator()
            val validationResult = validator.validate(value)

            if (validationResult.isValid.not()) {
                // Only the first validation error decides the branch; an error that is none of
                // these three instances leaves the view unchanged.
                when (validationResult.errors[0]) {
                    BlankSecondFieldValidator.BlankSecondFieldError.INSTANCE -> {
                        presenter.view?.showProgress()
                    }
                    BlankFieldValidator.BlankFieldError.INSTANCE -> {
                        presenter.view?.showTitle()
                    }
                    ZeroValueValidator.ZeroValueError.INSTANCE -> {
                        // The "address" preference, when present, holds a GoogleMapsApiResult
                        // serialized as JSON.
                        val hasCachedAddress = with(presenter.eldenixStorage) { preferences.contains("address") }

                        if (hasCachedAddress) {
                            // The cast assumes the stored value is a String; any other type throws
                            // ClassCastException.
                            val value = presenter.eldenixStorage.getValue("address") as String
                            val addressEntity = JsonUtils.fromJson(value, presenter.moshi, GoogleMapsApiResult::class.java)
                            presenter.addressesRepository
                                    .run {
                                        // The conversion runs on the io scheduler and results are
                                        // delivered on the main thread; each result is then mapped
                                        // through AddressNameMapper before AddressObserver
                                        // receives it.
                                        Observable.fromCallable(AddressFromApiResult(this, addressEntity))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                    }
                                    .flatMap(AddressNameMapper(presenter))
                                    .subscribe(AddressObserver(presenter, presenter.view!!))
                        } else {
                            // Without a cached maps result there is nothing to rebuild from, so
                            // the user enters an address manually.
                            presenter.view?.showAddressInput()
                        }
                    }
                }
            } else {
                // A valid profile with no trial session must get one before any address work.
                if (presenter.sessionManager.hasTrialSession().not()) {
                    presenter.view?.setProgressVisible(true)
                    val repository = presenter.usersRepository
                    val session = repository.sessionManager
                    // Signs in with the session's token and user id plus the fixed "storefront"
                    // value; TrialSessionConsumer handles the success value, and ignoreElement
                    // turns the call into a completion signal for AddressSaveObserver.
                    repository.applySingleSchedulers(
                            repository.trialService.signIn(TrialSignInParams(session.authToken, "storefront", session.userId)))
                            .doOnSuccess(TrialSessionConsumer(repository))
                            .ignoreElement()
                            .subscribe(AddressSaveObserver(this@UserProfileObserver, presenter.view!!))
                } else {
                    // When offline, the address error is shown without any repository call.
                    if (presenter.networkManager.isConnected().not()) {
                        presenter.view?.showAddressError()
                    } else {
                        val address = presenter.addressManager.getCurrentAddress()
                        // A stored current address is refreshed by id; otherwise the first address
                        // page is loaded and its first entry stored.
                        if (address != null) {
                            presenter.addressesRepository
                                    .getAddressById(address.id)
                                    .subscribe(AddressSaveObserver2(presenter, presenter.view!!))
                        } else {
                            presenter.loadAddresses()
                        }
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            // The stack trace is printed before routing, so every error is logged, including those
            // handled as 401.
            e.printStackTrace()

            // The same routing as AddressPageObserver.onError: 401 to postProfileEvent, everything
            // else to the presenter matcher, progress hidden afterwards.
            val matcher = ErrorHandler.createIsolated().apply {
                bindClass(Int::class.javaObjectType, CodeMatcherFactory.INSTANCE)
                on(401, UserErrorHandler(0, this@UserProfileObserver))
                otherwise(UserErrorHandler(1, this@UserProfileObserver))
                always(UserErrorHandler(2, this@UserProfileObserver))
            }
            matcher.handle(e)
        }

        inner class UserErrorHandler(private val kind: Int, private val owner: StartupPresenter.UserProfileObserver): Action {
            override fun execute(error: Throwable, factory: ErrorHandler) {
                when (kind) {
                    0 -> owner.presenter.postProfileEvent()
                    1 -> {
                        val matcher = owner.presenter.matcher
                        matcher.handle(error)
                    }
                    2 -> owner.presenter.view?.setProgressVisible(false)
                }
            }
        }

    }

    /**
     * The event is posted only when a cached profile exists, and it needs an attached view with a
     * non-null address input or the !! calls throw; logout runs whether or not a profile was
     * cached.
     */
    fun postProfileEvent() {
        usersRepository.getCachedProfile()?.run {
            applicationEventManager.eventBus.post(ScreenViewEvent(id, view!!.getAddressInput()!!))
        }
        usersRepository.logout()
    }
}
