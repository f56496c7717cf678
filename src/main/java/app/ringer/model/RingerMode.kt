/*
 * Lists the three ringer modes, each with a fixed integer code.
 */
package app.ringer.model

enum class RingerMode(val code: Int) {
    NORMAL(0),
    SILENT(1),
    VIBRATE(2),
}
