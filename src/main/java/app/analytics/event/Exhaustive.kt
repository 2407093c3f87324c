package app.analytics.event

/** Makes a `when` over a sealed set an expression, so that the compiler checks it covers every case. */
val <T> T.exhaustive: T
    get() = this
