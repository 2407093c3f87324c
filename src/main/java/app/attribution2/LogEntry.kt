package app.attribution2

/**
 * Sealed, so a when over entries can be exhaustive without else.
 */
sealed class LogEntry {
    object EmptyEntry : LogEntry()
    object FlushEntry : LogEntry()
    data class Write(val tag: String, val message: String) : LogEntry()
}
