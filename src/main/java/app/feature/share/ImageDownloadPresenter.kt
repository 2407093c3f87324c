/*
 * Saves an image on DownloadImageEvent, then either shares its Uri or tells the user it was saved.
 * On Android 9 and below it first asks for write storage permission; on later versions it proceeds
 * as if granted. The download runs off the main thread, and the subscription is kept in the base
 * presenter's disposables.
 */
package app.feature.share

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.account.support.FileDownloader
import app.account.support.MediaStoreDownloadTask
import app.mvp.base.ViewBoundPresenter
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.DownloadImageEvent
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageDownloadPresenter(private val mediaManager: FileDownloader) :
    ViewBoundPresenter<ShareView>() {
    override fun register(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: org.greenrobot.eventbus.EventBus) {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadImageEvent(event: DownloadImageEvent) {
        (view?.viewContext as? FragmentActivity)?.also { activity ->
            val permissions: io.reactivex.Observable<Permission> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // requestEach emits one Permission result, and only a granted one leads to the
                // download.
                RxPermissions(activity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                io.reactivex.Observable.just(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, true))
            }
            addDisposable(
                permissions.flatMap { permission: Permission ->
                    if (permission.granted) {
                        // MediaStoreDownloadTask runs on the IO scheduler, and its Uri is
                        // delivered on the main thread, where the view is touched.
                        io.reactivex.Observable.fromCallable(MediaStoreDownloadTask<Uri>(mediaManager, event.url))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    } else {
                        // A denied permission emits nothing, so neither a message nor an error is
                        // shown.
                        io.reactivex.Observable.empty()
                    }
                }.subscribe({ uri ->
                    if (event.share) {
                        view?.shareImage(uri)
                    } else {
                        view?.showMessage(
                            view?.viewContext?.getString(R.string.message_image_saved, "Image")
                        )
                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    // Download or permission errors print a stack trace and show a generic failure
                    // message.
                    view?.showMessage(view?.viewContext?.getString(R.string.error_image_downloading))
                }
            )
        }
    }
}
