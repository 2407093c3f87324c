/*
 * Sealed log entry kinds: empty and flush singletons, plus a tag-message pair.
 */
package app.attribution2

sealed class LogEntry {
    object EmptyEntry : LogEntry()
    object FlushEntry : LogEntry()
    data class TaggedMessage(@JvmField val tag: String, @JvmField val message: String) : LogEntry()
}
