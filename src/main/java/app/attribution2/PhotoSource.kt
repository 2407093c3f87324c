/*
 * Two-value enumeration recording whether a photo came from gallery or camera.
 */
package app.attribution2

enum class PhotoSource {
    GALLERY,
    CAMERA
}
