/*
 * Declares setting and reading the ringer mode; reading may yield null.
 */
package app.control.api

import app.ringer.model.RingerMode

interface RingerModeController {
    fun setRingerMode(ringerMode: RingerMode)

    fun getRingerMode(): RingerMode?
}
