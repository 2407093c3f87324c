/*
 * Callable that downloads a URL through FileDownloader and writes the response body to a new file
 * in the app cache directory. It returns a file Uri for that file. Because it blocks on network
 * and disk, it belongs on a background thread.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileDownloadTask<V> implements Callable<Uri> {
    public final FileDownloader downloader;
    public final String url;

    public FileDownloadTask(FileDownloader fileDownloader, String url) {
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
        // getMimeType receives both the response headers and the parsed URL.
        String mimeType = fileDownloader.getMimeType(mediaType, downloadUri);
        // An unrecognised or null MIME type gives a null extension, and the file then gets no
        // suffix.
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // Name example: at time 1234 with image/png, the file is tmp_1234.png, and with no
        // extension it is tmp_1234.
        File file = new File(fileDownloader.context.getCacheDir(), "tmp_" + System.currentTimeMillis() + (extensionFromMimeType != null ? "." + extensionFromMimeType : ""));
        okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file));
        ResponseBody body = response.body();
        // A response without a body throws here, so the call fails before any data is written.
        Intrinsics.checkNotNull(body);
        // writeAll streams the whole body into the buffered sink. The flush and close that follow
        // push the buffered bytes to disk before the Uri is handed out.
        sink.writeAll(body.source());
        okio.BufferedSink bufferedSink = sink;
        bufferedSink.flush();
        bufferedSink.close();
        Uri fromFile = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(fromFile, "Uri.fromFile(downloadedFile)");
        return fromFile;
    }
}
