/*
 * Downloads a URL with OkHttp and works out a MIME type from response headers or the URL.
 * download() blocks on the network, so callers must keep it off the main thread; the Observable
 * helpers defer their tasks until subscription through fromCallable.
 */
package app.account.support

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class FileDownloader constructor(@JvmField val context: Context) {

    fun download(url: String) : Response {
        // A new client is built on every call, with a two-second connect timeout and OkHttp
        // defaults for everything else.
        val httpClient = OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .build()

        val request = Request.Builder()
                .url(url)
                .build()

        val call = httpClient.newCall(request)
        // execute() blocks the calling thread and throws IOException on network failure.
        val response = call.execute()
        // Only 2xx codes pass. On success the caller owns the response and must close it.
        if (!response.isSuccessful) {
            throw RuntimeException("Unable to download file")
        } else {
            return response
        }
    }

    fun getMimeType(headers: Headers, uri: Uri) : String? {
        // Header names match case-insensitively, and the value is returned as-is, including any
        // charset parameter.
        val contentTypeHeaderValue = headers.find { it.first.lowercase(Locale.getDefault()) == "content-type" }?.second
        // Without the header, the type comes from the URL extension, so a .png URL gives image/png
        // and an unknown extension gives null.
        return if (contentTypeHeaderValue != null) contentTypeHeaderValue else MimeTypeMap.getFileExtensionFromUrl(uri.toString()).let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    }

    /** Downloads into the app's cache folder; emits the file's Uri. */
    fun downloadFileToInternal(url: String): Observable<Uri> = Observable.fromCallable(FileDownloadTask<Uri>(this, url))

    /** Downloads into the shared media collection; emits the new entry's Uri. */
    fun downloadFileToExternal(url: String): Observable<Uri> = Observable.fromCallable(MediaStoreDownloadTask<Uri>(this, url))
}
