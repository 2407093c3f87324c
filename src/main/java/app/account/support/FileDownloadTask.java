package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import U0.K;
import U0.L;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Downloads the url into the app cache directory and returns a file Uri pointing at it.
 */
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
        K response = fileDownloader.download(url);
        U0.A mediaType = response.g;
        Uri downloadUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(downloadUri, "Uri.parse(url)");
        String mimeType = fileDownloader.getMimeType(mediaType, downloadUri);
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // The name is tmp_ plus the current millis plus an extension mapped from the MIME type,
        // e.g. tmp_123.png, with no extension when none maps.
        File file = new File(fileDownloader.context.getCacheDir(), "tmp_" + System.currentTimeMillis() + (extensionFromMimeType != null ? "." + extensionFromMimeType : ""));
        V0.h sink = o.a.a.a.Z.m.p0.c.i(o.a.a.a.Z.m.p0.c.b0(file, false, 1, null));
        L body = response.h;
        Intrinsics.checkNotNull(body);
        ((V0.u) sink).W(body.source());
        V0.u bufferedSink = (V0.u) sink;
        // Flushed and closed before the Uri is returned, so the file is complete when the caller
        // reads it.
        bufferedSink.flush();
        bufferedSink.close();
        Uri fromFile = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(fromFile, "Uri.fromFile(downloadedFile)");
        return fromFile;
    }
}
