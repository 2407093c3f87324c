package com.main.gopuff.util

/** The text without its leading and trailing whitespace. */
fun CharSequence?.trimmed(): String? = this?.trim()?.toString()
