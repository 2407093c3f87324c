/*
 * Shows the user's saved addresses in a RecyclerView, built from view-type delegates for the add
 * button, address rows and a progress row. Paging and data loading live in the presenter's
 * dataSource. onViewCreated attaches this view, the data callback and a user-params subscription,
 * then cancels any stale load and either refreshes or shows a connection error. onDestroyView
 * undoes the attachment by restoring the frozen page, cancelling the request, removing the
 * callback and clearing paginatedView. The presenter's isViewResumed and hasPendingUpdate flags
 * defer address refreshes until the fragment is resumed.
 */
package com.main.gopuff.presentation.addresses

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.addnew.AddNewAddressClickListener
import app.address.addnew.AddressEventConsumer
import app.address.addnew.AddressListPagingListener
import app.address.addnew.AddressPresenter
import app.address.addnew.AddressRefreshRunnable
import app.address.addnew.AddressSelectListener
import app.address.addnew.AddressView
import app.address.addnew.CurrentAddressAdapter
import app.address.addnew.FooterViewType
import app.address.addnew.RemoveAddressClickListener
import app.alert.GoPuffAlertDialog
import app.list.adapter.ProgressDelegate
import app.mvp.base.BasePresenter.ConnectionState
import app.imagepicker.BaseFragment
import app.res.dimen.JsonUtils
import app.ui.recycler.AddItemButtonDelegate
import app.ui.recycler.ItemClickListener
import app.ui.recycler.address.AddressAdapterDelegate
import com.main.gopuff.R
import com.main.gopuff.data.entity.AddressEntity
import com.main.gopuff.databinding.FragmentAddressListBinding
import com.main.gopuff.presentation.common.activities.BaseToolBarActivity
import javax.inject.Inject

class AddressListFragment : BaseFragment(), AddressView {

  @Inject
  lateinit var presenter: AddressPresenter

  @Inject
  lateinit var addressesAdapter: AddressAdapterDelegate
  var addNewItem: AddItemButtonDelegate? = null

  /**
   * This adapter belongs to the fragment instance, so it outlives each view; onViewCreated clears
   * it before filling it again.
   */
  private val listAdapter = CurrentAddressAdapter()

  /**
   * The binding is nullable and is only touched through safe calls, so a missing view is a no-op
   * rather than a crash.
   */
  val binding: FragmentAddressListBinding? by JsonUtils.viewBinding(this) { fragment: AddressListFragment ->
    FragmentAddressListBinding.bind(fragment.requireView())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    appComponent.injectAddressListFragment(this)
    presenter.addressExtra = arguments?.getString("REASON_PARAM_KEY")
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_address_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? BaseToolBarActivity)?.setToolbarVisible(true)

    val layoutManager = LinearLayoutManager(activity)
    binding?.recyclerAddresses?.setHasFixedSize(true)
    binding?.recyclerAddresses?.layoutManager = layoutManager

    addNewItem = AddItemButtonDelegate(AddNewAddressClickListener(this), R.string.button_add_new)
    addressesAdapter.selectListener = AddressSelectListener(this) as ItemClickListener<AddressEntity>
    addressesAdapter.removeListener = RemoveAddressClickListener(this) as ItemClickListener<AddressEntity>
    // Clearing here stops items left over from an earlier view from showing up twice when the view
    // is recreated.
    listAdapter.items.clear()
    listAdapter.notifyDataSetChanged()
    // view types: 5 - add button, 3 - address, 2 - progress
    listAdapter.registerDelegate(5, addNewItem!!)
    listAdapter.registerDelegate(3, addressesAdapter)
    listAdapter.registerDelegate(2, ProgressDelegate())
    listAdapter.addItem(FooterViewType())
    binding?.recyclerAddresses?.adapter = listAdapter
    binding?.recyclerAddresses?.addOnScrollListener(AddressListPagingListener(layoutManager, this, layoutManager))
    presenter.paginatedView = this
    val dataSource = presenter.dataSource
    val dataCallback = presenter.dataCallback
    // The guard keeps repeated view creation from registering the same callback twice.
    // onDestroyView removes it again.
    if (!dataSource.listeners.contains(dataCallback)) {
      dataSource.listeners.add(dataCallback)
    }
    presenter.addressView = this
    // The current address is marked selected right away, before any page loads.
    val currentAddress = presenter.addressManager.getCurrentAddress()
    if (currentAddress != null) {
      showAddress(currentAddress)
    }
    // The subscription goes into the presenter's disposables, so the presenter owns its lifetime.
    presenter.addDisposable(presenter.webCartManager.userParamsRelay
        .subscribe(AddressEventConsumer<Any>(presenter)))
    presenter.paginatedView!!.setRefreshing(true)
    // A load still running from an earlier view is cancelled, and the page index is rolled back
    // when frozenPageIndex is not -1, so the refresh starts from a consistent page.
    if (dataSource.loading) {
      val restoredPage = dataSource.frozenPageIndex
      if (restoredPage != -1) {
        dataSource.pageIndex = restoredPage
        dataSource.frozenPageIndex = -1
      }
      dataSource.requestBehavior.cancel()
      dataSource.loading = false
    }
    val state: ConnectionState
    // When offline, no refresh is started: the spinner and progress row are hidden, the connection
    // error becomes the title, and the state is recorded as DISCONNECTED.
    if (presenter.networkManager.isConnected()) {
      presenter.dataSource.refresh(presenter.viewState)
      state = ConnectionState.IDLE
    } else {
      val paginatedView = presenter.paginatedView
      paginatedView!!.setRefreshing(false)
      paginatedView.setEmptyVisible(false)
      paginatedView.showTitle(paginatedView.viewContext.getString(R.string.error_message_connection_problem))
      state = ConnectionState.DISCONNECTED
    }
    presenter.connectionState = state
  }


  override fun showEmptyState() {
    showTitle(getString(R.string.message_empty_orders))
  }

  /**
   * The loop walks backwards so each removal only shifts indices that have already been checked.
   * For example, with address rows at indices 1 and 2, it removes 2 and then 1.
   */
  override fun hideItems() {
    var length = listAdapter.items.size
    while (--length >= 0) {
      if (listAdapter.items[length].viewType == 3) {
        listAdapter.items.removeAt(length)
        listAdapter.notifyItemRemoved(length)
      }
    }
  }


  override fun showItems(data: List<AddressEntity>) {
    listAdapter.addItems(data)
  }

  override fun setRefreshing(isShow: Boolean) {
    binding?.layoutProgressViewFish?.visibility = if (isShow) View.VISIBLE else View.GONE
  }

  /**
   * After the chosen address is marked, a back press leaves the list screen.
   */
  override fun showCurrentAddress(currentAddress: AddressEntity) {
    showAddress(currentAddress)
    activity?.onBackPressed()
  }

  override fun onResume() {
    super.onResume()
    presenter.isViewResumed = true
    // The flag is cleared before posting so the refresh is queued only once. The Handler post runs
    // it after onResume returns.
    if (presenter.hasPendingUpdate) {
      presenter.hasPendingUpdate = false
      presenter.addressManager.getCurrentAddress()?.let {
        Handler().post(AddressRefreshRunnable(it, presenter))
      }
    }
  }

  override fun onPause() {
    super.onPause()
    presenter.isViewResumed = false
  }

  /**
   * Restoring frozenPageIndex and cancelling the request leave the shared dataSource ready for the
   * next view's refresh.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    val dataSource = presenter.dataSource
    val restoredPage = dataSource.frozenPageIndex
    if (restoredPage != -1) {
      dataSource.pageIndex = restoredPage
      dataSource.frozenPageIndex = -1
    }
    val requestBehavior = dataSource.requestBehavior
    requestBehavior.cancel()
    dataSource.loading = false

    val dataCallback = presenter.dataCallback
    dataSource.listeners.remove(dataCallback)
    presenter.paginatedView = null
  }

  override fun showAddress(address: AddressEntity) {
    addressesAdapter.selectedAddress = address
    listAdapter.currentAddress = address
    listAdapter.notifyDataSetChanged()
  }

  /**
   * False removes the last progress row, searching from the end, and does nothing if there is
   * none. True appends the shared progress item.
   */
  override fun setEmptyVisible(show: Boolean) {
    if (!show) {
      var index = -1
      for (i in listAdapter.items.size - 1 downTo 0) {
        if (listAdapter.items[i].viewType == 2) {
          index = i
          break
        }
      }
      if (index != -1) {
        listAdapter.items.removeAt(index)
        listAdapter.notifyItemRemoved(index)
      }
    } else {
      listAdapter.addItem(ProgressDelegate.progressItem)
    }
  }

  override fun onAddressDeleted(deletedAddress: AddressEntity) {
    // The lookup uses the items' equality, so an address that is no longer listed is ignored.
    val index = listAdapter.items.indexOf(deletedAddress)
    if (index != -1) {
      listAdapter.items.removeAt(index)
      listAdapter.notifyItemRemoved(index)
    }
  }

  override fun showDeleteError(address: AddressEntity) {
    val index = listAdapter.items.indexOf(address)
    if (index != -1) {
      // Putting the address back at its index and rebinding restores that row's normal state after
      // a failed delete.
      listAdapter.items[index] = address
      listAdapter.notifyItemChanged(index)
    }
  }

  companion object {
    fun newInstance(args: Bundle?): Fragment {
      // The toolbar title is only set when arguments exist; AddressesActivity always passes a
      // non-null Bundle.
      if (args != null) {
        args.putInt("extra_action_bar_title_res", R.string.title_addresses)
      }
      val fragment = AddressListFragment()
      fragment.arguments = args
      return fragment
    }
  }

  override fun confirmZoneChange(title: String, message: String, finalAction: () -> Unit) {
    context?.let {
      val builder = GoPuffAlertDialog.Builder(it)
      // Pressing OK can be followed by a dismiss, so the flag makes finalAction run only once,
      // whichever of the two fires first. With no context, no dialog is shown and finalAction is
      // not called.
      var actionRun = false
      builder.params.run {
        cancelable = true
        this.title = title
        this.message = message
        builder.setPositiveButton(R.string.btn_ok) { _, _ ->
          if (!actionRun) {
            actionRun = true
            finalAction()
          }
        }
        dismissListener = DialogInterface.OnDismissListener {
          if (!actionRun) {
            actionRun = true
            finalAction()
          }
        }
      }
      builder.create().show()
    }

  }


}
