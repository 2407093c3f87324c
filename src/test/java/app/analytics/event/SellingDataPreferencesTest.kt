/*
 * Checks, through the application's own graph, that writing a selling-data opt-out into shared
 * preferences stops the AppsFlyer instance the graph provides, and that each change to the stored
 * choice is published to readers.
 */
package app.analytics.event

import app.res.dimen.JsonUtils
import com.main.gopuff.GoPuffApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opting out of selling data (the page's CCPA request) stops AppsFlyer; the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class SellingDataPreferencesTest {
    @Test
    fun optingOutStopsAppsFlyerAndIsKept() {
        val app = RuntimeEnvironment.getApplication() as GoPuffApplication
        val selling = app.component.sellingDataPreferencesProvider.get()
        val appsFlyer = app.component.appsFlyerProvider.get()
        assertFalse(appsFlyer.isStopped)
        // Subscribes before any edit, so the recorded values start with the current state, true,
        // and then follow each later edit in order.
        val seen = selling.sellingDataEnabled.test()
        JsonUtils.edit(selling.sharedPreferences, PutSellingDataEdit(false))
        assertTrue(appsFlyer.isStopped)
        // A new reader starts from what was stored; taking the opt-out back is published.
        SellingDataPreferences(selling.sharedPreferences).sellingDataEnabled.test().assertValues(false)
        // Removing the stored key, rather than writing true, makes the published value true again,
        // which is the third value recorded in seen.
        JsonUtils.edit(selling.sharedPreferences, RemoveSellingDataEdit.INSTANCE)
        seen.assertValues(true, false, true)
    }
}
