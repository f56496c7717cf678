/*
 * Implements the ringer controller over AudioManager, mapping each RingerMode to the matching
 * AudioManager ringer constant on set, and back on get.
 */
package app.ringer.impl

import android.media.AudioManager
import app.control.api.RingerModeController
import app.ringer.model.RingerMode

class AudioRingerController(private val audioManager: AudioManager) : RingerModeController {
    override fun setRingerMode(ringerMode: RingerMode) {
        // Exhaustive over the enum, so a new RingerMode constant fails to compile until it is
        // mapped here.
        val targetValue = when (ringerMode) {
            RingerMode.SILENT -> AudioManager.RINGER_MODE_SILENT
            RingerMode.VIBRATE -> AudioManager.RINGER_MODE_VIBRATE
            RingerMode.NORMAL -> AudioManager.RINGER_MODE_NORMAL
        }

        audioManager.ringerMode = targetValue
    }

    override fun getRingerMode(): RingerMode? {
        // Any raw value other than the three known constants yields null rather than throwing.
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> RingerMode.SILENT
            AudioManager.RINGER_MODE_VIBRATE -> RingerMode.VIBRATE
            AudioManager.RINGER_MODE_NORMAL -> RingerMode.NORMAL
            else -> null
        }
    }
}
