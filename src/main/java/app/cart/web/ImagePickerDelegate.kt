/*
 * Connects an EasyImage picker to one pending ValueCallback of URIs. The caller stores the
 * callback in filePathCallback and starts the picker through easyImage, asking for permissions
 * first if needed. Whichever of the three EasyImage.Callbacks methods the picker then calls
 * answers the stored callback once and clears it, so a later result cannot reach an old callback.
 */
package app.cart.web

import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class ImagePickerDelegate (
        private val fragmentManager: FragmentManager,
        @JvmField val fragment: Fragment,
        private val activity: FragmentActivity
) : EasyImage.Callbacks {
    @JvmField val easyImage: EasyImage
    @JvmField val permissions: RxPermissions
    /**
     * Null when nothing is waiting. A picker result that arrives then is dropped by the safe
     * calls.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    @JvmField var permissionDisposable: Disposable? = null

    init {
        easyImage = EasyImage.Builder(activity.applicationContext).build()
        permissions = RxPermissions(activity)
    }

    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
        // Each picked file becomes a file URI, in the order given, so two picked files give an
        // array of two URIs.
        val imageUris = imageFiles.asSequence().map { Uri.fromFile(it.file) }.toList()
                .toTypedArray()
        filePathCallback?.onReceiveValue(imageUris)
        filePathCallback = null
    }

    override fun onCanceled(source: MediaSource) {
        clearCallback()
    }

    override fun onImagePickerError(error: Throwable, source: MediaSource) {
        clearCallback()
    }

    fun clearCallback() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }
}
