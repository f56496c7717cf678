/*
 * Checks the two ringer controllers against Robolectric's AudioManager and NotificationManager.
 * Modes must map both ways to the platform constants. Policy access is read from the manager and
 * requested by opening its settings screen.
 */
package app.ringer.impl

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import app.ringer.model.RingerMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingerTest {
    /**
     * Robolectric's application, whose system services are shadows that the test can set and read.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun setsAndReadsEachRingerMode() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val controller = AudioRingerController(audioManager)
        val platformValues = mapOf(
            RingerMode.SILENT to AudioManager.RINGER_MODE_SILENT,
            RingerMode.VIBRATE to AudioManager.RINGER_MODE_VIBRATE,
            RingerMode.NORMAL to AudioManager.RINGER_MODE_NORMAL
        )
        // Setting each mode must leave its platform constant on the manager.
        for ((mode, platformValue) in platformValues) {
            controller.setRingerMode(mode)
            assertEquals(platformValue, audioManager.ringerMode)
        }
        // The reverse direction: a constant set straight on the manager must read back as its
        // mode.
        for ((mode, platformValue) in platformValues) {
            audioManager.ringerMode = platformValue
            assertEquals(mode, controller.getRingerMode())
        }
    }

    @Test
    fun tellsPolicyAccessAndRequestsItInSettings() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val controller = NotificationPolicyController(notificationManager)
        // The shadow lets the test pick the grant, so both answers are checked.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(false)
        assertFalse(controller.isPolicyAccessGranted())
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)
        assertTrue(controller.isPolicyAccessGranted())

        controller.requestPolicyAccess(context)
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, intent.action)
        // The intent is started from an application context rather than an activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK on it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
