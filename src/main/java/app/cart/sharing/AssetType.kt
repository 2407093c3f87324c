/*
 * Media kinds for shared assets, each with its JSON name as typeName.
 */
package app.cart.sharing

import com.squareup.moshi.Json

enum class AssetType(val typeName: String) {
  @Json(name = "image") Image("image"),
  @Json(name = "video") Video("video")
}
