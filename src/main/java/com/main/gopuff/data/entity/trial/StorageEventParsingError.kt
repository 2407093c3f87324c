package com.main.gopuff.data.entity.trial

import com.squareup.moshi.JsonClass

/**
 * Posted when a storage message from the web shop can't be parsed.
 */
@JsonClass(generateAdapter = true)
class StorageEventParsingError
