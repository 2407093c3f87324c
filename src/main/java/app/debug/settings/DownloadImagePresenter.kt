/*
 * Stores a debug screen's chosen image action, image URL and expanded flag through three
 * SharedPreferences delegates and shows them on a bound KeyValueListView. setView lists both
 * actions, refreshes the view and then fills in the saved action and URL. reset clears all three
 * values and repeats the refresh and fill on the view if one is bound.
 */
package app.debug.settings

import android.content.SharedPreferences
import androidx.annotation.IdRes
import app.mvp.base.ViewBoundPresenter
import app.prefs.BooleanPrefDelegate
import app.prefs.EnumPrefDelegate
import app.prefs.StringPrefDelegate
import com.main.gopuff.R
import com.squareup.moshi.Moshi as B

class DownloadImagePresenter(
    val moshi: B,
    sharedPrefs: SharedPreferences
) : ViewBoundPresenter<KeyValueListView>() {

    /**
     * Each action pairs a radio-button id with a label, and only Share sets share to true.
     */
    enum class Action(@IdRes val id: Int, val title: String, val share: Boolean = false) {
        Download(R.id.rb_download, "Download Image"),
        Share(R.id.rb_share, "Share Image", share = true)
    }

    private val actions = listOf(Action.Download, Action.Share)

    private val selectedActionPref = EnumPrefDelegate(sharedPrefs)
    private val stringPrefDelegate = StringPrefDelegate(sharedPrefs)
    private val booleanPrefDelegate = BooleanPrefDelegate(sharedPrefs)
    var selectedAction by selectedActionPref
    var imageUrl by stringPrefDelegate
    var expanded by booleanPrefDelegate

    override fun setView(view: KeyValueListView) {
        super.setView(view)
        view.showEntries(actions)
        view.refresh()
        view.updateEntry(selectedAction, imageUrl)
    }

    fun reset() {
        selectedAction = null
        imageUrl = null
        expanded = false
        // view is nullable here, so with no view bound the preferences are still cleared but
        // nothing is redrawn.
        view?.refresh()
        view?.updateEntry(selectedAction, imageUrl)
    }
}
