/*
 * Callable that downloads a URL through FileDownloader and stores the body as a new entry in the
 * shared MediaStore, returning the entry's Uri. It picks the video or images collection from the
 * MIME type and inserts a row named after the URL's last path segment. It then writes the bytes
 * through the content resolver. Above API 28 the row is marked pending until writing is done. It
 * blocks on network and storage, so it belongs off the main thread.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class MediaStoreDownloadTask<V> implements Callable<Uri> {
    public final FileDownloader downloader;
    public final String url;

    public MediaStoreDownloadTask(FileDownloader fileDownloader, String url) {
        this.downloader = fileDownloader;
        this.url = url;
    }

    public final Uri call() throws IOException {
        FileDownloader fileDownloader = this.downloader;
        String url = this.url;
        Response response = fileDownloader.download(url);
        okhttp3.Headers mediaType = response.headers();
        Uri downloadUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(downloadUri, "Uri.parse(url)");
        String mimeType = fileDownloader.getMimeType(mediaType, downloadUri);
        ContentResolver contentResolver = fileDownloader.context.getContentResolver();
        // This stays true only above API 28, where is_pending is set on insert and must be cleared
        // afterwards.
        boolean pending = true;
        // Videos go to the video collection, everything else to the images collection.
        Uri uri = !(mimeType == null || mimeType.length() == 0) && kotlin.text.StringsKt.startsWith(mimeType, "video", false) ?
                Build.VERSION.SDK_INT > 28 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                Build.VERSION.SDK_INT > 28 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Example: a URL ending in /media/clip.mp4 gets the display name clip.mp4, while a URL
        // with no path gives a null name.
        Uri displayUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(displayUri, "Uri.parse(url)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayUri.getLastPathSegment());
        // API 29 and later use the "external_primary" volume and the is_pending flag. Older levels
        // use the legacy EXTERNAL_CONTENT_URI collections without the flag.
        if (Build.VERSION.SDK_INT > 28) {
            contentValues.put("is_pending", (Integer) 1);
        }
        contentValues.put("mime_type", mimeType);
        // When the provider refuses the row, insert returns null and the task ends with a
        // RuntimeException before the body is read.
        Uri inserted = contentResolver.insert(uri, contentValues);
        if (inserted == null) {
            throw new RuntimeException("Unable to download file");
        } else if (Build.VERSION.SDK_INT <= 28) {
            pending = false;
        }
        OutputStream outputStream = contentResolver.openOutputStream(inserted);
        try {
            if (outputStream != null) {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                // bytes() loads the whole body into memory before writing, so memory use grows
                // with the file size.
                outputStream.write(body.bytes());
            }
            // Setting is_pending back to 0 makes the item visible to other apps. This runs only
            // after the write returned.
            if (pending) {
                contentValues.clear();
                contentValues.put("is_pending", (Integer) 0);
                contentResolver.update(inserted, contentValues, null, null);
            }
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(outputStream, th);
            throw th;
        }
        // On the normal path, the stream is closed and any close error propagates before the Uri
        // is returned.
        kotlin.io.CloseableKt.closeFinally(outputStream, null);
        return inserted;
    }
}
