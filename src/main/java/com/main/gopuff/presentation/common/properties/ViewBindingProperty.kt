/*
 * Exposes a view binding as a delegated property that viewBinder creates on first read and binding
 * caches. That first read also registers an observer on the lifecycle owner, which on destroy
 * unregisters itself and posts a BindingCleaner for this property to the main thread.
 */
package com.main.gopuff.presentation.common.properties

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.prefs.BindingCleaner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Property that holds view binding kotlin property
 */
abstract class ViewBindingProperty<R : Any, T : ViewBinding>(private val viewBinder: (R) -> T?) {

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    @JvmField
    var binding: T? = null
    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    /**
     * If viewBinder throws, null is returned and nothing is cached, so the next read tries again.
     */
    operator fun getValue(thisRef: R, property: KProperty<*>): T? =
        binding ?: try {
            getLifecycleOwner(thisRef).lifecycle.addObserver(lifecycleObserver)
            viewBinder(thisRef).also { binding = it }
        } catch (e: Exception) {
            null
        }

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(lifecycleObserver)
            mainHandler.post(BindingCleaner(this@ViewBindingProperty))
        }
    }
}
