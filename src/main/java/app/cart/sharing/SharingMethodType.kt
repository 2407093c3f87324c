/*
 * Ways to share content, each serialized under its JSON name, which typeName repeats for the
 * sharing_method log parameter.
 */
package app.cart.sharing

import com.squareup.moshi.Json

enum class SharingMethodType(val typeName: String) {
  @Json(name = "instagram_stories") InstagramStories("instagram_stories"),
  @Json(name = "snapchat_stories") SnapchatStories("snapchat_stories"),
  @Json(name = "save") Save("save"),
  @Json(name = "save_and_share") SaveAndShare("save_and_share"),
  @Json(name = "share") Share("share")
}
