package com.main.gopuff.data.entity.trial

import e.r.a.Json
import e.r.a.JsonClass

/**
 * id is non-null, so JSON that omits it or holds null is rejected.
 */
@JsonClass(generateAdapter = true)
data class TrialUser(
  @Json(name = "id") var id: String
)
