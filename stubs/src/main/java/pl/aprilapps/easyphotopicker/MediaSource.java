// Small working replacement for EasyImage's picture sources (see EasyImage).
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE,
    GALLERY
}
