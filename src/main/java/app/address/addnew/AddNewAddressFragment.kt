/*
 * Lets the user choose a new address, either by typing into a field that shows place suggestions
 * or by panning a map whose resting centre is looked up. The injected AddressSearchPresenter does
 * the searches and calls back into the view methods here, such as showSuggestions, showLocation,
 * showAddress and setSelectionEnabled. Setup runs in lifecycle order: onAttach builds the
 * permission helper, onCreate injects dependencies, onViewCreated attaches the presenter, builds
 * the list adapter and asks for the map, and onMapReady wires the camera listeners. The suggestion
 * list lives in delegateAdapter and is rebuilt from the text watcher and from showSuggestions,
 * while onDestroyView undoes the watcher, the permission subscription and the presenter
 * attachment.
 */
package app.address.addnew

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MapScreenBinding as FragmentAddNewAddressBinding
import app.logging.PlaceSuggestionEntity as PlaceSuggestion
import app.analytics.event.LaunchEvent as AddressInputFocusedEvent
import app.analytics.event.OrderIdEvent as AddressInputUnfocusedEvent
import app.analytics.event.ApplicationEventManager
import app.analytics.event.NotificationEvent as LocationPermissionGrantedEvent
import app.alert.GoPuffAlertDialog.Builder as GoPuffAlertBuilder
import app.imagepicker.BaseFragment
import app.ui.recycler.address.FooterAdapterDelegate
import app.ui.recycler.address.SuggestionAdapterDelegate
import app.list.adapter.ItemAdapter
import app.list.adapter.ListItem
import app.ui.recycler.ItemClickListener
import app.auth.AuthNavigation as LogInNavigationController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.tbruyelle.rxpermissions2.RxPermissions
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.data.entity.delivery_zone.Message
import com.main.gopuff.presentation.common.activities.BaseActivity
import java.util.Objects
import javax.inject.Inject

class AddNewAddressFragment : BaseFragment(), AddressSearchView, OnMapReadyCallback {
    /**
     * Declared nullable, so every use below goes through safe calls and quietly does nothing when
     * it yields null.
     */
    val binding: FragmentAddNewAddressBinding? by app.res.dimen.JsonUtils.viewBinding(this) { fragment: AddNewAddressFragment ->
        FragmentAddNewAddressBinding.bind(fragment.requireView())
    }
    /**
     * Filled by applicationComponent.inject in onCreate, so nothing may touch it before then.
     */
    @Inject
    lateinit var presenter: AddressSearchPresenter
    @Inject
    lateinit var eventManager: ApplicationEventManager
    @Inject
    lateinit var placeSuggestionAdapter: SuggestionAdapterDelegate
    @Inject
    lateinit var footerAdapter: FooterAdapterDelegate
    /**
     * Created in onViewCreated, and both the text watcher and showSuggestions rely on that having
     * already run.
     */
    lateinit var delegateAdapter: ItemAdapter
    /**
     * Assigned in onAttach, before any permission request from onMapReady or the my-location
     * button.
     */
    lateinit var permissions: RxPermissions
    /**
     * Holds the latest permission request subscription so that onDestroyView can dispose it.
     */
    var permissionDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Stays false until the first camera-idle event, which it uses to skip that event's nearby
     * lookup.
     */
    @JvmField
    var mapReady: Boolean = false
    var googleMap: GoogleMap? = null
    val addressTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        // For example, typing "ab" (length 2) hides the provider footer and leaves a single
        // AddressViewType item in the list, while "abc" (length 3) hands the text to the
        // presenter's place search.
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            if (sequence.length > 2) {
                presenter.searchPlaces(sequence.toString())
            } else if (sequence.length < 3) {
                footerAdapter.showProvider = false
                delegateAdapter.items.clear()
                delegateAdapter.notifyDataSetChanged()
                delegateAdapter.addItem(AddressViewType())
            }
            // More than one character inserted at once: move the cursor to the end
            if (count - before > 1) {
                binding?.editTextAddress?.setSelection(sequence.length)
            }
        }
    }

    /**
     * Runs once the map from getMapAsync is available. Every map call wraps RemoteException in
     * RuntimeRemoteException. The lint check is suppressed because isMyLocationEnabled is set
     * here, while the permission request only comes at the end of this method.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        binding?.imageMapTip?.visibility = View.VISIBLE
        googleMap = map
        try {
            map.mapType = 1
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
        googleMap?.let {
            try {
                it.isMyLocationEnabled = true
            } catch (remoteException: RemoteException) {
                throw RuntimeRemoteException(remoteException)
            }
        }
        googleMap?.let {
            // Each time the camera comes to rest, reads the centre target and asks the presenter
            // what is nearby.
            val idleListener = GoogleMap.OnCameraIdleListener {
                val cameraPosition: CameraPosition? = googleMap?.let { current ->
                    try {
                        current.cameraPosition
                    } catch (remoteException: RemoteException) {
                        throw RuntimeRemoteException(remoteException)
                    }
                }
                val target: LatLng = cameraPosition!!.target
                // The first idle event after the map is ready does not trigger a lookup
                if (mapReady) {
                    presenter.searchNearby(target.latitude, target.longitude)
                }
                mapReady = true
            }
            try {
                it.setOnCameraIdleListener(idleListener)
            } catch (remoteException: RemoteException) {
                throw RuntimeRemoteException(remoteException)
            }
        }
        googleMap?.let {
            // Any camera movement disables confirm. In this class, setSelectionEnabled is the only
            // path that turns it back on.
            val moveStartedListener = GoogleMap.OnCameraMoveStartedListener {
                binding?.buttonConfirm?.isEnabled = false
            }
            try {
                it.setOnCameraMoveStartedListener(moveStartedListener)
            } catch (remoteException: RemoteException) {
                throw RuntimeRemoteException(remoteException)
            }
        }
        // Places the camera at fixed coordinates with zoom 17 through moveCameraTo. Because the
        // first idle event only sets mapReady, this start position alone does not trigger a nearby
        // search.
        moveCameraTo(39.949089, -75.167894)
        // Skips the permission prompt once the fragment's state has already been saved.
        if (!isStateSaved) {
            requestLocationPermission()
        }
    }

    /**
     * Shows an alert with the message's title and description. Pressing OK hides the keyboard and
     * moves focus to the root view.
     */
    override fun showDeliveryZone(message: Message) {
        GoPuffAlertBuilder(context!!).apply {
            params.title = message.title
            params.message = message.description
            setPositiveButton(R.string.label_ok) { _, _ ->
                clearAddressFocus()
            }
        }.run {
            create()
            show()
        }
    }

    /**
     * Launches the resolution carried by the exception under request code 101, which
     * onActivityResult matches so that location updates start on RESULT_OK. Any failure while
     * launching is swallowed, and then no prompt appears.
     */
    override fun showLocationError(resolvableException: ResolvableApiException) {
        try {
            val resolution: PendingIntent = resolvableException.resolution
            startIntentSenderForResult(resolution.intentSender, 101, null, 0, 0, 0, null)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Does nothing while googleMap is still null, so showLocation calls that arrive before
     * onMapReady are dropped.
     */
    fun moveCameraTo(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        googleMap?.let {
            val cameraUpdate: CameraUpdate = try {
                val update = CameraUpdateFactory.newLatLngZoom(latLng, 17.0f)
                Objects.requireNonNull(update, "null reference")
                update
            } catch (remoteException: RemoteException) {
                throw RuntimeRemoteException(remoteException)
            }
            try {
                it.moveCamera(cameraUpdate)
            } catch (remoteException: RemoteException) {
                throw RuntimeRemoteException(remoteException)
            }
        }
    }

    /**
     * Replaces the whole list with the suggestions, then appends one FooterDelegate item, whose
     * view type 4 routes it to footerAdapter.
     */
    override fun showSuggestions(suggestions: List<PlaceSuggestion>) {
        with(footerAdapter) {
            showProvider = true
        }
        delegateAdapter.items.clear()
        delegateAdapter.items.addAll(suggestions)
        with(delegateAdapter) {
            notifyDataSetChanged()
            addItem(FooterDelegate())
        }
    }

    /**
     * Casts the application context to GoPuffApplication. Injection has to finish here before
     * onViewCreated attaches the presenter.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val applicationContext = context?.applicationContext
        val applicationComponent = (applicationContext as GoPuffApplication).applicationComponent
        applicationComponent.inject(this)
        // Left null when the REASON_PARAM_KEY argument is absent.
        presenter.source = arguments?.getString(REASON_PARAM_KEY)
    }

    override fun onStart() {
        super.onStart()
        setActivityTitle(arguments?.getString(EXTRA_ACTION_BAR_TITLE) ?: getString(R.string.title_add_new_address))
        (activity as BaseActivity).backInterceptor = object : BaseActivity.BackPressInterceptor {
            override fun shouldInterceptBack(): Boolean {
                val suggestionsVisible = binding?.layoutAddressSuggestionsWrapper?.visibility == 0
                clearAddressFocus()
                return suggestionsVisible
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        presenter.attachView(this)
        placeSuggestionAdapter.selectListener = PlaceSuggestionClickListener(this) as ItemClickListener<PlaceSuggestion>
        footerAdapter.clickListener = FragmentActionClickListener(this)
        delegateAdapter = ItemAdapter().apply {
            // Keys 3 and 4 decide which delegate draws each item, so FooterDelegate's view type
            // has to stay 4.
            registerDelegate(3, placeSuggestionAdapter)
            registerDelegate(4, footerAdapter)
        }
        binding?.recyclerAddressSuggestions?.setHasFixedSize(true)
        binding?.recyclerAddressSuggestions?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerAddressSuggestions?.adapter = delegateAdapter
        binding?.recyclerAddressSuggestions?.addOnScrollListener(AddressScrollListener(this))
        // Seeds the list with one PlaceViewType item before any typing.
        delegateAdapter.addItem(PlaceViewType())

        val mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment
        // Asks for the map; the callback is queued until the map delegate has been created
        mapFragment.getMapAsync(this)
        binding?.let {
            // Gives the map container the tip image that onMapReady later makes visible.
            it.mapContainer.mapTip = it.imageMapTip
        }
        binding?.editTextAddress?.addTextChangedListener(addressTextWatcher)
        // Gaining focus shows the suggestions and hides the my-location button, the confirm button
        // and the map (8 is View.GONE), while losing focus does the reverse. When a user id
        // exists, a focus or unfocus event is posted, and each change re-runs the place search on
        // the current text whatever its length.
        binding?.editTextAddress?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter.userId?.let {
                    presenter.applicationEventManager.eventBus.post(AddressInputFocusedEvent(it.toLong()))
                }
            } else {
                presenter.userId?.let {
                    presenter.applicationEventManager.eventBus.post(AddressInputUnfocusedEvent(it.toLong()))
                }
            }
            val suggestionsVisibility = if (hasFocus) 0 else 8
            binding?.layoutAddressSuggestionsWrapper?.visibility = suggestionsVisibility
            val myLocationVisibility = if (!hasFocus) 0 else 8
            binding?.buttonMyLocation?.visibility = myLocationVisibility
            val confirmVisibility = if (!hasFocus) 0 else 8
            binding?.buttonConfirm?.visibility = confirmVisibility
            val mapVisibility = if (hasFocus) 8 else 0
            binding?.mapContainer?.visibility = mapVisibility
            // Tells the activity to show loading for as long as the field has focus.
            if (activity != null) {
                (activity as LogInNavigationController).setLoading(hasFocus)
            }
            binding?.let {
                presenter.searchPlaces(it.editTextAddress.text.toString())
            }
        }
        binding?.buttonConfirm?.setOnClickListener { _ ->
            binding?.let {
                presenter.onAddAddressClicked(it.editTextApt.text.toString())
            }
        }
        binding?.buttonMyLocation?.setOnClickListener { _ ->
            requestLocationPermission()
        }
    }

    /**
     * Asks for ACCESS_FINE_LOCATION. Only a grant posts the permission event and then starts
     * location updates through the presenter, and a denial does neither.
     */
    fun requestLocationPermission() {
        permissionDisposable = permissions.request("android.permission.ACCESS_FINE_LOCATION")
                .doOnNext { granted: Boolean ->
                    if (granted) {
                        eventManager.eventBus.post(LocationPermissionGrantedEvent())
                    }
                }.subscribe { granted: Boolean ->
                    if (granted) {
                        presenter.requestLocationUpdates()
                    }
                }
    }

    override fun setLoading(display: Boolean) {
        binding?.progressBarParseAddress?.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Returns a fixed screen tag, not the field's text.
     */
    override fun getAddressText(): String {
        return "ADD_NEW_ADDRESS_SCREEN"
    }

    override fun showOutOfZone() {
        if (activity != null && activity is LogInNavigationController) {
            (activity as LogInNavigationController).hideKeyboard()
        }
    }

    override fun showLocation(latitude: Double, longitude: Double) {
        moveCameraTo(latitude, longitude)
    }

    override fun showAddress(address: String) {
        binding?.editTextAddress?.setText(address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Must use the same request code as showLocationError.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.requestLocationUpdates()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the helper from the host activity as soon as the fragment is attached.
        permissions = RxPermissions(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_new_address, container, false)
    }

    /**
     * Undoes what onViewCreated and the permission request set up: the text watcher, the
     * subscription and the presenter's attached view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.editTextAddress?.removeTextChangedListener(addressTextWatcher)
        permissionDisposable?.dispose()
        presenter.detach()
    }

    override fun setSelectionEnabled(enabled: Boolean) {
        binding?.buttonConfirm?.isEnabled = enabled
    }

    /**
     * Hides the keyboard of the address field and asks the root view to take focus.
     */
    private fun clearAddressFocus() {
        hideKeyboard(binding?.editTextAddress)
        binding?.root?.requestFocus()
    }

    /**
     * A scroll of the suggestions hides the keyboard of the field it was typing in.
     */
    fun onScrolled(field: View?) {
        hideKeyboard(field)
    }

    companion object {
        const val REASON_PARAM_KEY = "REASON_PARAM_KEY"
        const val EXTRA_ACTION_BAR_TITLE = "extra_action_bar_title"

        /**
         * Puts the focus, and the keyboard, back on the address field after a suggestion or the
         * footer was tapped.
         */
        @JvmStatic
        fun focusAddressField(fragment: AddNewAddressFragment) {
            // Does nothing when the binding is null.
            fragment.binding?.editTextAddress?.let {
                it.requestFocus()
                fragment.showKeyboard(it)
            }
        }
    }

    class FooterDelegate : ListItem {
        /**
         * Has to match the key under which footerAdapter is registered in onViewCreated.
         */
        override fun getViewType(): Int =
            4
    }
}
