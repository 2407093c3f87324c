/*
 * Reacts to the image picker dialog for ImagePickerDelegate. Cancelling clears the delegate's
 * callback. Choosing the camera first asks for the camera permission and hands the answer to
 * PermissionResultConsumer, while any other source opens the gallery straight away.
 */
package app.cart.web;

import app.imagepicker.ImagePickerDialog;
import app.attribution2.PhotoSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PermissionCallback implements ImagePickerDialog.Listener {
    public final ImagePickerDelegate presenter;

    public PermissionCallback(ImagePickerDelegate delegate) {
        this.presenter = delegate;
    }

    @Override // app.imagepicker.ImagePickerDialog.Listener
    public void onCancelled() {
        this.presenter.clearCallback();
    }

    @Override // app.imagepicker.ImagePickerDialog.Listener
    public void onSourceSelected(PhotoSource photoSource) {
        Intrinsics.checkNotNullParameter(photoSource, "sources");
        ImagePickerDelegate delegate = this.presenter;
        Objects.requireNonNull(delegate);
        if (photoSource == PhotoSource.CAMERA) {
            // The subscription is kept in permissionDisposable, replacing any earlier one. The
            // camera itself is opened later, in PermissionResultConsumer, once the answer arrives.
            delegate.permissionDisposable = delegate.permissions.request("android.permission.CAMERA")
                    .subscribe(new PermissionResultConsumer<>(delegate));
        } else {
            delegate.easyImage.openGallery(delegate.fragment);
        }
    }
}
