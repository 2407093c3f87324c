/*
 * Pairs an id with a text phrase, mapped from the JSON keys id and text, with a default for each.
 */
package com.main.gopuff.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandPhrase(
    @Json(name = "id") @JvmField var id: Long = 0L,
    @Json(name = "text") @JvmField var text: String = ""
) {
    /**
     * Unlike AddressEntity, equality requires both id and text to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandPhrase) return false

        if (id != other.id) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Combines both fields with the usual multiply-by-31 step, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String = "BrandPhrase(id=$id, text=$text)"
}
