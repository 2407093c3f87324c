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
abstract class ViewBindingProperty(private val viewBinder: (Any) -> ViewBinding?) {

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private var binding: ViewBinding? = null
    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    internal abstract fun getLifecycleOwner(thisRef: Any): LifecycleOwner

    operator fun getValue(thisRef: Any, property: KProperty<*>): ViewBinding? =
        binding ?: try {
            // A failed bind returns null without caching, so the next read tries again.
            getLifecycleOwner(thisRef).lifecycle.addObserver(lifecycleObserver)
            viewBinder(thisRef).also { binding = it }
        } catch (e: Exception) {
            null
        }

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(lifecycleObserver)
            // The cleaner is posted to the main looper, so it runs after the current onDestroy
            // dispatch returns rather than during it.
            mainHandler.post(BindingCleaner(this@ViewBindingProperty))
        }
    }
}
