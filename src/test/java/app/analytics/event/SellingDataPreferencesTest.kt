package app.analytics.event

import android.app.Application
import app.res.dimen.JsonUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellingDataPreferencesTest {
    @Test
    fun optingOutAndBackInIsPublished() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0)
        val selling = SellingDataPreferences(prefs)
        val seen = selling.sellingDataEnabled.test()
        JsonUtils.edit(prefs, PutSellingDataEdit(false))
        JsonUtils.edit(prefs, RemoveSellingDataEdit.INSTANCE)
        seen.assertValues(true, false, true)
        // A new reader starts from what was stored.
        JsonUtils.edit(prefs, PutSellingDataEdit(false))
        SellingDataPreferences(prefs).sellingDataEnabled.test().assertValues(false)
    }
}
