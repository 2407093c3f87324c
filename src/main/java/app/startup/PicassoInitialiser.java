package app.startup;

import U0.F;

import android.content.Context;
import android.os.Handler;
import android.os.StatFs;

import com.main.gopuff.GoPuffApplication;

import e.r.b.A;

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
        F.a builder = new F.a();
        Intrinsics.checkNotNullParameter(builder, "$this$enableTls12");
        // The cache directory is created first because StatFs needs an existing path.
        File cacheDir = this.context.getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Disk cache sized at 2% of the filesystem, clamped between 5 MB and 50 MB.
        long size;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // Block count is widened to long before multiplying, so large filesystems cannot
            // overflow int. Example: 32 GB gives 640 MB, clamped to 50 MB. A 200 MB filesystem
            // gives 4 MB, raised to 5 MB.
            size = (long) statFs.getBlockCount();
            size *= (long) statFs.getBlockSize();
            size /= (long) 50;
        } catch (IllegalArgumentException ignored) {
            // StatFs rejects an unusable path with IllegalArgumentException, and the 5 MB floor is
            // used.
            size = 5242880;
        }
        size = Math.max(Math.min(size, 52428800), 5242880);
        builder.k = new U0.d(file, size);
        F client = new F(builder);
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        e.j.a.a downloader = new e.j.a.a(client);
        e.r.b.m cache = new e.r.b.m(applicationContext);
        e.r.b.v executorService = new e.r.b.v();
        e.r.b.t.f requestTransformer = e.r.b.t.f.a;
        A stats = new A(cache);
        Handler handler = e.r.b.t.o;
        e.r.b.i dispatcher = new e.r.b.i(applicationContext, executorService, handler, downloader, cache, stats);
        e.r.b.t picasso = new e.r.b.t(applicationContext, dispatcher, cache, null, requestTransformer, null, stats, null, false, false);
        // Only one instance may be installed per process. A second initialise call builds a new
        // instance, then throws IllegalStateException here.
        synchronized (e.r.b.t.class) {
            if (e.r.b.t.p_2 != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            e.r.b.t.p_2 = picasso;
        }
    }
}
