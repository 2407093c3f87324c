/*
 * Request body for adding a card, which Moshi serializes as {"card": {"nonce": ..., "device_data":
 * ...}}, with both strings required.
 */
package com.main.gopuff.data.entity.request

import app.place.model.PlaceSuggestionBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddNewCardParams(@Json(name = "card") var card: Card) : PlaceSuggestionBase() {

    @JsonClass(generateAdapter = true)
    class Card(
        @Json(name="nonce") var nonce: String,
        @Json(name="device_data") var deviceData: String
    )
}
