/*
 * Receives the camera permission answer for ImagePickerDelegate. A granted answer opens the camera
 * for a photo; a denied one calls clearCallback instead, the same step taken when the picker is
 * cancelled.
 */
package app.cart.web;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultConsumer<T> implements Consumer<Boolean> {
    public final ImagePickerDelegate owner;

    public PermissionResultConsumer(ImagePickerDelegate delegate) {
        this.owner = delegate;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean bool) {
        Boolean bool2 = bool;
        // A null answer fails here rather than being read as denied.
        Intrinsics.checkNotNullExpressionValue(bool2, "granted");
        if (bool2.booleanValue()) {
            ImagePickerDelegate delegate = this.owner;
            delegate.easyImage.openCameraForImage(delegate.fragment);
            return;
        }
        this.owner.clearCallback();
    }
}
