/*
 * Backs a developer settings card that edits a list of key/value rows and an expanded flag, both
 * held through delegates built on the given SharedPreferences, with the list stored as JSON
 * through Moshi. The init block seeds one empty row when nothing is stored, and the `!!` reads
 * below depend on that; setView needs a StorageKeyValueView, and refreshView sets the last row's
 * delete flag before it sends the rows to that view.
 */
package com.main.gopuff.presentation.settings.developer.web

import android.content.SharedPreferences
import app.mvp.BaseView
import app.mvp.base.ViewBoundPresenter
import app.prefs.BooleanPrefDelegate
import app.prefs.JsonPrefDelegate
import app.debug.settings.StorageKeyValueView
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveToStorageActionPresenter(
  val moshi: Moshi,
  sharedPrefs: SharedPreferences
) : ViewBoundPresenter<BaseView>() {

  /**
   * The properties are mutable so refreshView can set canDeleteCurrent in place, and
   * generateAdapter makes Moshi use the generated adapter class for this model.
   */
  @JsonClass(generateAdapter = true)
  data class KeyValueModel(var key: String? = null, var value: String? = null, var canDeleteCurrent: Boolean = false)

  private val expandedStore = BooleanPrefDelegate(sharedPrefs)

  var expanded by expandedStore

  private val type = Types.newParameterizedType(List::class.java, KeyValueModel::class.java)

  private val keyValueStore = JsonPrefDelegate<List<KeyValueModel>>(sharedPrefs, moshi, type)

  override fun setView(view: BaseView) {
    val devView = view as StorageKeyValueView
    super.setView(devView)
    devView.refresh()
    refreshView()
  }

  fun filterNonEmptyModels(): List<KeyValueModel> {
    // Drops rows whose key is null or empty: rows keyed "a", "" and null leave only "a".
    return keyValueModels!!.filterNot { it.key.isNullOrEmpty() }
  }

  fun resetState() {
    expanded = false
    keyValueModels = listOf(KeyValueModel())
    (getView() as StorageKeyValueView?)?.refresh()
    refreshView()
  }

  private var keyValueModels: List<KeyValueModel>? by keyValueStore

  // The rows as the card's widget reads and edits them.
  fun getKeyValueModels2(): List<KeyValueModel>? = keyValueModels

  @JvmName("replaceKeyValueModels")
  fun setKeyValueModels(models: List<KeyValueModel>) {
    keyValueModels = models
  }

  /**
   * This block must stay below the keyValueModels declaration, because the property's delegate
   * field is assigned in declaration order.
   */
  init {
    if (keyValueModels == null) keyValueModels = listOf(KeyValueModel())
  }

  fun refreshView() {
    // Only the last row is set: with 3 rows it gets true, and with 1 row it gets false.
    keyValueModels!!.lastOrNull()?.canDeleteCurrent = keyValueModels!!.size > 1
    (getView() as StorageKeyValueView?)?.showStorageItems(keyValueModels!!)
  }
}
