/*
 * Instances compare equal whenever their classes share a simple name, ignoring all field values.
 */
package app.account.flow

abstract class NamedModel {
    override fun equals(other: Any?): Boolean =
            this::class.java.simpleName == other?.let { it::class.java.simpleName }

    override fun hashCode(): Int = this::class.java.simpleName.hashCode()
}
