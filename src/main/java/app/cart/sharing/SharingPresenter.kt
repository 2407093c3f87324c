/*
 * Turns sharing events from an EventBus into text shares, gallery saves or Instagram and Snapchat
 * story posts for a bound SharingView. onRequestEvent answers a request for available methods.
 * onShareEvent either runs the event's method or, when none is set, offers the methods the event's
 * data supports. Story shares download assets to internal storage, and saves download to external
 * storage after a permission check, both off the main thread with results back on it. Failures
 * funnel into handleError, and handlers receive events only after register.
 */
package app.cart.sharing

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.account.support.FileDownloader
import app.account.support.InstagramShareHelper
import app.logging.Logger
import app.attribution2.DeepLinkProcessor
import app.attribution2.FilePayload
import app.attribution2.MediaType
import app.cart.sharing.SharingMethodType.InstagramStories
import app.cart.sharing.SharingMethodType.Save
import app.cart.sharing.SharingMethodType.SaveAndShare
import app.cart.sharing.SharingMethodType.Share
import app.cart.sharing.SharingMethodType.SnapchatStories
import app.mvp.base.ViewBoundPresenter
import app.res.dimen.JsonUtils
import com.main.gopuff.R
import com.main.gopuff.data.entity.trial.RequestEvent
import com.main.gopuff.data.entity.trial.SharingEvent
import com.main.gopuff.presentation.cart.sharing.MediaAsset
import com.main.gopuff.presentation.cart.sharing.SharingMethod
import com.main.gopuff.presentation.cart.sharing.SharingMethods
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.InvalidPropertiesFormatException
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UI calls go through the nullable view of ViewBoundPresenter, so most are skipped when no view is
 * bound.
 */
class SharingPresenter(
    private val mediaManager: FileDownloader,
    private val snapchatCreativeManager: DeepLinkProcessor,
    private val instagramSharingManager: InstagramShareHelper
    ) : ViewBoundPresenter<SharingView>() {

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRequestEvent(event: RequestEvent) {
    // request for the available social sharing methods
    if (event.type.ordinal == 4) {
      // Only events whose type ordinal is 4 get a reply; the order is fixed, Instagram appears
      // only when the helper supports stories, and Snapchat is always offered.
      val sharingMethods = mutableListOf<SharingMethod>()
      sharingMethods.add(SharingMethod(Share, "Standard sharing"))
      sharingMethods.add(SharingMethod(SaveAndShare, "Save to gallery and share"))
      sharingMethods.add(SharingMethod(Save, "Save to gallery"))
      if (instagramSharingManager.canShareToStory())
        sharingMethods.add(SharingMethod(InstagramStories, "Instagram story"))
      sharingMethods.add(SharingMethod(SnapchatStories, "Snapchat story"))

      view?.showSocialSharingMethods(SharingMethods(sharingMethods))
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShareEvent(event: SharingEvent) {
    // Every SharingMethodType has a branch and each returns, so the code below runs only when the
    // event names no method.
    event.method?.let { method ->
      when (method) {
        InstagramStories -> {
          shareToInstagramStory(event)
          return
        }
        SnapchatStories -> {
          shareToSnapchatStory(event)
          return
        }
        Save -> {
          view?.setProgressVisible(true)
          // Downloads the single media asset to external storage behind the permission check,
          // handing results to callback objects cast to function types.
          shareAssetsWithPermission(
              mediaAssets = listOf(event.data.mediaAsset),
              successCallback = SaveMediaCallback(this, event) as (List<Uri>) -> Unit,
              errorCallback = SaveMediaErrorHandler(this, event) as (Throwable) -> Unit
          )
          return
        }
        SaveAndShare -> {
          view?.setProgressVisible(true)
          shareAssetsWithPermission(
              mediaAssets = listOf(event.data.mediaAsset),
              successCallback = ShareMediaCallback(this, event) as (List<Uri>) -> Unit,
              errorCallback = ShareMediaErrorHandler(this, event) as (Throwable) -> Unit
          )
          return
        }
        Share -> {
          shareText(event)
          return
        }
      }
    }

    // The offer follows the data: Instagram needs a media asset, Instagram metadata and helper
    // support; Snapchat needs a media asset and Snapchat metadata; Share needs any of media asset,
    // text or url. An event with only text offers just Share.
    val sharingMethods = arrayListOf<SharingMethod>()

    if (event.data.mediaAsset != null) {
      if (event.data.metadata?.instagram != null && instagramSharingManager.canShareToStory()) {
        sharingMethods.add(SharingMethod(InstagramStories, "Instagram story"))
      }
    }

    if (event.data.mediaAsset != null) {
      if (event.data.metadata?.snapchat != null) {
        sharingMethods.add(SharingMethod(SnapchatStories, "Snapchat story"))
      }
    }

    if (event.data.mediaAsset != null || event.data.text != null || event.data.url != null) {
      sharingMethods.add(SharingMethod(Share, "Standard sharing"))
    }

    if (sharingMethods.isNotEmpty()) {
      view?.showSharingMethods(sharingMethods, event)
    } else {
      // Reported with a null method, so the log carries no sharing_method.
      handleError(InvalidPropertiesFormatException("At least one of 'text', 'url', 'media_asset' fields shouldn't be empty"), null)
    }
  }

  /**
   * Common failure path: prints the trace, hides progress, shows the same image-download message
   * whatever the cause, and logs sharing_method when a type is given.
   */
  fun handleError(exception: Throwable, sharingMethodType: SharingMethodType?) {
    exception.printStackTrace()

    view?.setProgressVisible(false)
    view?.showMessage(view?.viewContext?.getString(R.string.error_image_downloading))

    Logger.logError(exception, getSharingParams(sharingMethodType))
  }

  private fun shareText(event: SharingEvent) {
    // Joins text, url and asset url with spaces, skipping nulls, then trims the ends: text "Hi",
    // no url and asset url "a.png" give "Hi  a.png" with two inner spaces.
    view?.shareText(StringBuilder().apply {
      event.data.text?.let { append(it) }
      append(" ")
      event.data.url?.let { append(it) }
      append(" ")
      event.data.mediaAsset?.url?.let { append(it) }
    }.toString().trim())

    // event.method may be null when reached through shareWithMethod, leaving sharing_method out of
    // the log.
    Logger.logEvent("sharing", "Sharing text",
        buildSharingSuccessParams(event.method)
    )
  }

  private fun shareToInstagramStory(event: SharingEvent) {
    // The background falls back to the event's media asset; the sticker has no fallback and may be
    // null.
    val backgroundAsset = event.data.metadata?.instagram?.backgroundAsset ?: event.data.mediaAsset
    val stickerAsset = event.data.metadata?.instagram?.stickerAsset
    val topBackgroundColor = event.data.metadata?.instagram?.topBackgroundColor
    val bottomBackgroundColor = event.data.metadata?.instagram?.bottomBackgroundColor

    view?.setProgressVisible(true)

    // Results keep list order, so index 0 is the background and 1 the sticker; an asset without
    // url yields Uri.EMPTY, whose path gives no content Uri and so a null Instagram asset.
    downloadAndShare(
        mediaAssets = listOf(backgroundAsset, stickerAsset),
        successCallback = { filePaths ->
          val backgroundUri = filePaths[0]
          val stickerUri = filePaths[1]

          view?.setProgressVisible(false)

          val instagramBackground = createInstagramAsset(backgroundUri.path?.let { toFileContentUri(it) }, backgroundAsset)

          val instagramSticker = createInstagramAsset(stickerUri.path?.let { toFileContentUri(it) }, stickerAsset)

          instagramSharingManager.share(
              instagramBackground,
              instagramSticker,
              topBackgroundColor,
              bottomBackgroundColor
          )

          Logger.logEvent("sharing", "Sharing instagram story",
              buildSharingSuccessParams(event.method)
          )
        },
        errorCallback = { handleError(it, event.method) }
    )
  }

  private fun shareToSnapchatStory(event: SharingEvent) {
    // Unlike Instagram, the background is always the event's media asset.
    val backgroundAsset = event.data.mediaAsset
    val stickerAsset = event.data.metadata?.snapchat?.stickerAsset
    val caption = event.data.metadata?.snapchat?.caption
    val attachmentUrl = event.data.metadata?.snapchat?.attachmentUrl

    view?.setProgressVisible(true)

    downloadAndShare(
        mediaAssets = listOf(backgroundAsset, stickerAsset),
        successCallback = { filePaths ->
          val backgroundUri = filePaths[0]
          val stickerUri = filePaths[1]

          view?.setProgressVisible(false)

          try {
            // The sticker path is passed only when a sticker asset exists; a throw from share
            // skips the success log and goes to handleError.
            snapchatCreativeManager.share(
                createSnapchatAsset(backgroundUri, backgroundAsset),
                stickerUri.takeIf { stickerAsset != null }?.path,
                caption,
                attachmentUrl
            )

            Logger.logEvent("sharing", "Sharing snapchat story",
                buildSharingSuccessParams(event.method))
          } catch (e: Exception) {
            handleError(e, event.method)
          }
        },
        errorCallback =  { handleError(it, event.method) }
    )
  }

  fun getMimeType(mediaAsset: MediaAsset) =
      mediaAsset.mediaType.toString().lowercase(Locale.ROOT) + "/*"

  /**
   * Null for an empty or missing path; otherwise requireNotNull throws if mediaAsset is null.
   */
  private fun createSnapchatAsset(contentUri: Uri, mediaAsset: MediaAsset?): FilePayload? {
    val filePath = contentUri.path

    return if (!filePath.isNullOrEmpty())
      FilePayload(when(requireNotNull(mediaAsset).mediaType) { AssetType.Image -> MediaType.IMAGE; AssetType.Video -> MediaType.VIDEO }, contentUri.path!!)
    else null
  }

  /**
   * A non-null content Uri only arises from a downloaded asset, so requireNotNull holds on that
   * path.
   */
  private fun createInstagramAsset(contentUri: Uri?, mediaAsset: MediaAsset?): InstagramShareHelper.MediaAsset? {
    return if (contentUri != null) InstagramShareHelper.MediaAsset(contentUri, getMimeType(requireNotNull(mediaAsset)))
    else null
  }

  /**
   * Each asset maps to exactly one source, the download or a single Uri.EMPTY, so combined results
   * keep one slot per asset.
   */
  private fun downloadAsset(asset: MediaAsset?, download: (String) -> Observable<Uri>): Observable<Uri> = if (asset?.url != null)
    download(asset.url) ?: Observable.just(Uri.EMPTY)
  else Observable.just(Uri.EMPTY)

  /**
   * Downloads the assets to internal storage and passes their Uris in the same order;
   * an asset without url yields Uri.EMPTY.
   **/
  private fun downloadAndShare(
      mediaAssets: List<MediaAsset?>,
      successCallback: (List<Uri>) -> Unit,
      errorCallback: (Throwable) -> Unit
  ) {
    // combineLatest emits only after every source has emitted, as a list in source order; work
    // runs on io, callbacks on the main thread, and the presenter tracks the disposable.
    addDisposable(Observable.combineLatest(mediaAssets.map { asset ->
      downloadAsset(asset, mediaManager::downloadFileToInternal)
    }) { filePaths -> filePaths.map { it as Uri } }
        .subscribeOn(Schedulers.io())
        .observeOn(mainThread())
        .subscribe(
            successCallback,
            errorCallback
        )
    )
  }

  /**
   * Without an attached FragmentActivity, or when the permission is denied, errorCallback runs.
   */
  private fun shareAssetsWithPermission(
      mediaAssets: List<MediaAsset?>,
      successCallback: (List<Uri>) -> Unit,
      errorCallback: (Throwable) -> Unit
  ) {
    val assetDownloads = mediaAssets.map { asset ->
      downloadAsset(asset, mediaManager::downloadFileToExternal)
    }

    (view?.viewContext as? FragmentActivity)?.let { activity ->
      addDisposable((if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        RxPermissions(activity).requestEach(WRITE_EXTERNAL_STORAGE)
      else Observable.just(Permission(WRITE_EXTERNAL_STORAGE, true)))
          .flatMap { permission ->
            if (permission.granted) {
              // Reached only after a granted result: on API 28 and below via a runtime request, on
              // newer versions via a pre-built granted Permission.
              Observable.combineLatest(assetDownloads) { filePaths -> filePaths.map { it as Uri } }
                  .subscribeOn(Schedulers.io())
            } else Observable.error<List<Uri>>(SecurityException("Storage permission not granted"))
          }
          .subscribeOn(Schedulers.io())
          .observeOn(mainThread())
          .subscribe(successCallback, errorCallback)
      )
    } ?: errorCallback(IllegalStateException("No FragmentActivity attached"))
  }

  /**
   * The list shown by onShareEvent offers only Share, Instagram and Snapchat, so the two save
   * types have no action here.
   */
  fun shareWithMethod(sharingMethod: SharingMethod, event: SharingEvent) {
    when (sharingMethod.method) {
      Share -> shareText(event)
      InstagramStories -> shareToInstagramStory(event)
      SnapchatStories -> shareToSnapchatStory(event)
      Save -> {}
      SaveAndShare -> {}
    }
  }

  private fun getSharingParams(sharingMethod: SharingMethodType?): Map<String, String> =
      if (sharingMethod != null)
          mapOf(Pair("sharing_method", sharingMethod.typeName))
      else hashMapOf()

  /**
   * Adds sharing_method onto the params JsonUtils.eventParams returns for sharing_success; a null
   * type adds nothing.
   */
  fun buildSharingSuccessParams(sharingMethod: SharingMethodType?) =
      (JsonUtils.eventParams("sharing_success")).apply {
        putAll(getSharingParams(sharingMethod))
      }

  /**
   * An empty path gives null; otherwise view must be bound, since it is dereferenced with !!.
   */
  private fun toFileContentUri(file: String) =
      if (file.isNotEmpty()) FileProvider.getUriForFile(view!!.viewContext, "com.main.gopuff.fileprovider", File(file))
      else null

  override fun register(eventBus: EventBus) {
    eventBus.register(this)
  }

  override fun unregister(eventBus: EventBus) {
    eventBus.unregister(this)
  }
}
