/*
 * Wraps a possibly null value, and of is the only way to build one.
 */
package app.util

class Optional<T> private constructor(val value: T?) {
    companion object {

        fun <T> of(o: T?): Optional<T> {
            return o?.let { Optional(it) } ?: Optional(null)
        }

    }
}
