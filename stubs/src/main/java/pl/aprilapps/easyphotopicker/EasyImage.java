// Small working replacement for the EasyImage photo picker: opens the camera or the gallery from a
// fragment and turns the activity result into image files in the app's cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    static final int CAMERA_REQUEST = 34961;
    static final int GALLERY_REQUEST = 34962;

    public interface Callbacks {
        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onImagePickerError(Throwable error, MediaSource source);

        void onCanceled(MediaSource source);
    }

    private final Context context;

    EasyImage(Context context) {
        this.context = context;
    }

    public void openCameraForImage(Fragment fragment) {
        // No EXTRA_OUTPUT is given, so the camera returns only the small thumbnail bitmap it puts
        // in the "data" extra, which handleActivityResult saves as the picture. EasyImage gives
        // the camera an output file instead and hands back the full-size photo.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, GALLERY_REQUEST);
    }

    /** Results of other requests are left alone. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        MediaSource source = requestCode == CAMERA_REQUEST ? MediaSource.CAMERA_IMAGE
                : requestCode == GALLERY_REQUEST ? MediaSource.GALLERY : null;
        if (source == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            File file = File.createTempFile("easyimage", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (source == MediaSource.CAMERA_IMAGE) {
                    // Without an output file the camera returns its picture as a bitmap extra.
                    Bundle extras = data != null ? data.getExtras() : null;
                    Bitmap bitmap = extras != null ? (Bitmap) extras.get("data") : null;
                    if (bitmap == null) {
                        throw new IOException("The camera returned no picture");
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    Uri uri = data != null ? data.getData() : null;
                    if (uri == null) {
                        throw new IOException("The gallery returned no picture");
                    }
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, source);
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public EasyImage build() {
            return new EasyImage(context);
        }
    }
}
