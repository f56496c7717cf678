/*
 * Checks and requests notification policy access through NotificationManager, acting only on API
 * 23 (M) and later.
 */
package app.ringer.impl

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.control.api.NotificationPolicyAccess

class NotificationPolicyController(private val notificationManager: NotificationManager) : NotificationPolicyAccess {
    override fun isPolicyAccessGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.isNotificationPolicyAccessGranted
        } else {
            // Below M this permission does not exist, so access is reported as granted.
            true
        }
    }

    override fun requestPolicyAccess(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // NEW_TASK lets startActivity work when the given context is not an Activity; below M
            // nothing is started.
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
