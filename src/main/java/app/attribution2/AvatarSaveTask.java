/*
 * Resizes an image file into a PNG avatar in the cache directory and returns the file to use. call
 * decodes the source, scales it so its shorter side is 600 pixels, writes it to a uniquely named
 * file under user_avatars and deletes the source. On any failure it returns the original file
 * instead. Both bitmaps are recycled and the stream closed on every path.
 */
package app.attribution2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarSaveTask<V> implements Callable {
    public final File file;
    public final Context context;

    public AvatarSaveTask(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    @Override
    public Object call() {
        Bitmap originalBitmap = null;
        Bitmap scaledBitmap = null;
        FileOutputStream ostream = null;

        try {
            originalBitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath());

            Intrinsics.checkNotNullExpressionValue(originalBitmap, "originalBitmap");

            /*
                scale so that the shorter side becomes 600 pixels, preserving the aspect ratio
             */

            float maxSize = 600f;

            // Example: a 1200x800 image gives ratio 600/800 = 0.75 and a 900x600 result; a smaller
            // 400x300 image is enlarged to 800x600.
            float ratio = maxSize / Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());

            int width = Math.round(ratio * originalBitmap.getWidth());
            int height = Math.round(ratio * originalBitmap.getHeight());

            // finally write the resized avatar and return it

            String fileName = "avatar_" + System.currentTimeMillis();

            File outputDir = new File(
                this.context.getCacheDir(), "user_avatars");

            // mkdirs returns false when the directory already exists, so isDirectory tells an
            // existing directory apart from a failed creation.
            if (!outputDir.mkdirs() && !outputDir.isDirectory()) {
                return this.file;
            }

            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

            // createTempFile adds a generated part to the timestamp prefix, so names stay distinct
            // even within the same millisecond.
            File newFile = File.createTempFile(
                fileName, ".png", outputDir);

            ostream = new FileOutputStream(newFile);

            if (!scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream))
                return this.file;

            // The source is deleted only after the PNG was written; a failed delete is only
            // logged, and the new file is still returned.
            if (!this.file.delete()) {
                Logger.log(Logger.instance,
                    "ImageUtils", "unable to delete original image", null, 4);
            }

            return newFile;
        } catch (Exception e) {
            // A null decode result also ends here, because the check above throws on it.
            return this.file;
        } finally {
            // Runs after every return above, including the early ones.
            try {
                if (originalBitmap != null) {
                    originalBitmap.recycle();
                }

                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }

                if (ostream != null) {
                    ostream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
