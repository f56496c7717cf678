/*
 * Declares checking and requesting the notification policy access permission.
 */
package app.control.api

import android.content.Context

interface NotificationPolicyAccess {
    fun isPolicyAccessGranted(): Boolean

    fun requestPolicyAccess(context: Context)
}
