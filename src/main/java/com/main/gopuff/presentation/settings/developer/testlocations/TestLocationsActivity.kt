/*
 * Developer screen listing test locations; tapping one moves the current address into that
 * location's delivery zone. For a zone other than the current address's, it first reuses a saved
 * address in that zone from presenter.addresses. If there is none, or no view is attached, it
 * searches places for the location's address and chains mapping, lookup, saving and reloading
 * steps, each bound to the presenter. The presenter pushes the list and the selection through
 * showLocations and showSelectedLocation, and each call refreshes the whole adapter.
 */
package com.main.gopuff.presentation.settings.developer.testlocations

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import app.client.core.databinding.ActivityTestLocationsBinding
import app.alert.GoPuffAlertDialog.Builder as AlertBuilder
import app.places.AutocompleteFilter
import e.a.a.a.n.f.testlocation.AddressByIdFunction
import e.a.a.a.n.f.testlocation.AddressChangedConsumer
import e.a.a.a.n.f.testlocation.ConsumerAdapter
import e.a.a.a.n.f.testlocation.ReloadAddressesFunction
import e.a.a.a.n.f.testlocation.SaveAddressConsumer
import e.a.a.a.n.f.testlocation.SaveAddressFunction
import e.a.a.a.n.f.testlocation.ShowErrorReference
import e.a.a.a.n.f.testlocation.SuggestionToAddressMapper
import e.a.a.a.n.f.testlocation.TestLocation
import e.a.a.a.n.f.testlocation.TestLocationAdapter
import e.a.a.a.n.f.testlocation.TestLocationPresenter
import e.a.a.a.n.f.testlocation.TestLocationView
import e.a.a.a.n.f.testlocation.UpdateAddressesConsumer
import app.res.dimen.JsonUtils
import javax.inject.Inject

class TestLocationsActivity : BaseActivity(), TestLocationView {

	@Inject
	lateinit var presenter: TestLocationPresenter

	private lateinit var binding: ActivityTestLocationsBinding

	/**
	 * Lazy, so inflation happens on the first read of contentView, and binding is assigned then as
	 * a side effect; binding must not be read earlier.
	 */
	private val contentView by lazy {
		LayoutInflater.from(this@TestLocationsActivity)
				.inflate(R.layout.activity_test_locations, null, false).also { cv -> binding = cv.run(ActivityTestLocationsBinding::bind) }
	}

	/**
	 * The adapter is built with the activity, but this click lambda reads presenter only when a
	 * location is tapped, by which time injection has run.
	 */
	private val adapter = TestLocationAdapter(this) { location ->
		val selectedDeliveryZone = location.deliveryZoneId
		val curAddress = presenter.addressManager.currentAddress
		// Example: a location in zone 7 while the current address is also in zone 7 goes to the
		// already-selected message; a null current address always takes the change path.
		if (curAddress == null || selectedDeliveryZone.toLong() != curAddress.deliveryZoneId) {
			val defaultAddress = presenter.addresses.firstOrNull { location.deliveryZoneId.toLong() == it.deliveryZoneId }
			if (defaultAddress != null) {
				// With a view attached, showMessage returns Unit, so let runs and the lambda
				// returns after the message; a null view skips the let and falls through to the
				// search.
				presenter.addressManager.updateAddress(defaultAddress)
				presenter.highlightSelectedLocation(presenter.addressManager.currentAddress)

				// Without a view the address is looked up again below
				(presenter.view as TestLocationView?)?.showMessage(R.string.alert_address_changed)
						?.let { return@TestLocationAdapter }
			}

			(presenter.view as TestLocationView?)?.setProgressVisible(true)

			// The subscription is handed to the presenter through addDisposable. An error in any
			// step goes to ShowErrorReference via ConsumerAdapter, and AddressChangedConsumer gets
			// the final value. The casts to Function<Any, ObservableSource<Any>> make each step
			// fit flatMap with Any types.
			presenter.addDisposable(presenter.addressesRepository
					.searchPlaces(location.address, null, AutocompleteFilter())
					.flatMap(SuggestionToAddressMapper<Any, Any>(presenter, location) as Function<Any, ObservableSource<Any>>)
					.flatMap(AddressByIdFunction<Any, Any>(presenter) as Function<Any, ObservableSource<Any>>)
					.flatMap(SaveAddressFunction<Any, Any>(presenter) as Function<Any, ObservableSource<Any>>)
					.doOnNext(SaveAddressConsumer<Any>(presenter))
					.flatMap(ReloadAddressesFunction<Any, Any>(presenter) as Function<Any, ObservableSource<Any>>)
					.doOnNext(UpdateAddressesConsumer<Any>(presenter))
					.subscribe(AddressChangedConsumer<Any>(presenter), ConsumerAdapter(ShowErrorReference(presenter))))
		} else {
			(presenter.view as TestLocationView?)?.showMessage(R.string.alert_address_selected)
		}
	}

	override fun getLayoutResId(): Int = View.NO_ID

	override fun createContentView(): View = contentView

	override fun showLocations(locations: List<TestLocation>) {
		adapter.items = locations
		adapter.notifyDataSetChanged()
	}

	override fun showSelectedLocation(selectedLocation: TestLocation) {
		adapter.selectedLocation = selectedLocation
		adapter.notifyDataSetChanged()
	}

	override fun showMessage(messageResID: Int) {
		val builder = AlertBuilder(this)
		builder.setMessage(messageResID)
		builder.setPositiveButton(R.string.btn_ok, null)
		builder.show()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so presenter is already set while the base class
		// sets up.
		appComponent.inject(this)

		super.onCreate(savedInstanceState)

		// Reads binding, so contentView must already have been inflated through createContentView.
		binding.testLocationsRecyclerView.adapter = adapter
		setSupportActionBar(binding.appToolbar.root)
		val backButtonResId = JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId
		binding.appToolbar.root.setNavigationIcon(backButtonResId)

		getString(R.string.btn_test_locations).also(binding.appToolbar.textToolbarTitle::setText)

		// Attached last, after the adapter and toolbar are set up, so the presenter's
		// showLocations and showSelectedLocation calls find the adapter in place.
		presenter.attachView(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with attachView in onCreate.
		presenter.detach()
	}

}
