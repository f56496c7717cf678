/*
 * Holds one read-only string property that is always null.
 */
package app.placeholder

object SecondaryNullStringHolder {
    val value: String? = null
}
