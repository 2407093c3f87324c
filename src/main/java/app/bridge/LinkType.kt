/*
 * Classifies a link as internal, external or purchase, from lower-case JSON names.
 */
package app.bridge

import com.squareup.moshi.Json

enum class LinkType {
    @Json(name = "internal")
    INTERNAL,

    @Json(name = "external")
    EXTERNAL,

    @Json(name = "purchase")
    PURCHASE,
}
