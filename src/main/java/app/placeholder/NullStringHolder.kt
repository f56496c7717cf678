/*
 * Holds one read-only string property that is always null.
 */
package app.placeholder

object NullStringHolder {
    val value: String? = null
}
