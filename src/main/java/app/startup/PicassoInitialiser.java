/*
 * Replaces Picasso's global singleton with one whose downloads go through an OkHttp client backed
 * by a disk cache in a picasso-cache folder under the app cache directory. The cache size is
 * derived from the total size of the filesystem and then clamped. Picasso.setSingletonInstance
 * throws when a singleton already exists, so this must run once and before anything calls
 * Picasso.get.
 */
package app.startup;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.os.Handler;
import android.os.StatFs;

import com.main.gopuff.GoPuffApplication;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PicassoInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;

    public PicassoInitialiser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialise() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Intrinsics.checkNotNullParameter(builder, "$this$enableTls12");
        File cacheDir = this.context.getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Disk cache sized at 2% of the filesystem, clamped between 5 MB and 50 MB.
        long size;
        // The total is the block count times the block size, both widened to long so the product
        // cannot overflow int. For example, a 32 GB volume divided by 50 gives about 655 MB before
        // clamping.
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            size = (long) statFs.getBlockCount();
            size *= (long) statFs.getBlockSize();
            size /= (long) 50;
        } catch (IllegalArgumentException ignored) {
            size = 5242880;
        }
        // For example, 655 MB is cut to 52428800 bytes, while a 100 MB volume gives 2 MB, which is
        // raised to 5242880 bytes.
        size = Math.max(Math.min(size, 52428800), 5242880);
        builder.cache(new Cache(file, size));
        OkHttpClient client = builder.build();
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        Picasso.setSingletonInstance(new Picasso.Builder(applicationContext).downloader(new OkHttp3Downloader(client)).build());
    }
}
