/*
 * Lists the actions a bridge message can name. Moshi maps each snake_case JSON string, such as
 * "select_contacts", to its constant.
 */
package app.bridge

import com.squareup.moshi.Json

enum class BridgeAction {
    @Json(name = "user_info_update")
    UserInfoUpdate,

    @Json(name = "logout")
    Logout,

    @Json(name = "toggle_visibility")
    ToggleVisibility,

    @Json(name = "select")
    Select,

    @Json(name = "open")
    Open,

    @Json(name = "select_contacts")
    SelectContacts,

    @Json(name = "request_geolocation")
    RequestGeolocation,

    @Json(name = "load")
    Load,

    @Json(name = "request")
    Request,

    @Json(name = "login")
    Login,

    @Json(name = "storage")
    Storage,

    @Json(name = "download_image")
    DownloadImage,

    @Json(name = "share")
    Share,

    @Json(name = "log")
    Log,

    @Json(name = "ccpa")
    Ccpa,
}
