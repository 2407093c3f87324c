/*
 * Builds one Creative Kit content object from the optional media file, then sets the sticker,
 * caption and link on it and sends it through the API in a single call.
 */
package app.attribution2

import android.content.Context
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import com.snapchat.kit.sdk.creative.models.SnapVideoContent
import java.io.File

/**
 * Shares to Snapchat through Snap's Creative Kit: a photo or video (or the live camera when there
 * is none), with an optional sticker, caption and attachment link.
 */
class DeepLinkProcessor(
    private val context: Context,
    private val snapCreativeKitApi: SnapCreativeKitApi,
    private val snapMediaFactory: SnapMediaFactory
) {
    fun share(media: FilePayload?, stickerPath: String?, caption: String?, url: String?) {
        // This when is an expression with no else branch, so it compiles only while MediaType has
        // exactly IMAGE and VIDEO; a new value needs its own branch here.
        val content = when (media?.contentType) {
            null -> SnapLiveCameraContent()
            MediaType.IMAGE -> SnapPhotoContent(snapMediaFactory.getSnapPhotoFromFile(File(media.filePath)))
            MediaType.VIDEO -> SnapVideoContent(snapMediaFactory.getSnapVideoFromFile(File(media.filePath)))
        }
        // The sticker is set only when a path is given, while caption and url are assigned even
        // when they are null.
        stickerPath?.let { content.snapSticker = snapMediaFactory.getSnapStickerFromFile(File(it)) }
        content.captionText = caption
        content.attachmentUrl = url
        snapCreativeKitApi.send(content)
    }
}
